/*
 * Adds a render layer for EntityForHeadLessEntity that draws the model returned by m_117386_ a
 * second time with the blood texture, after the parent's base pass. It has no conditions, so every
 * head drawn by a renderer holding this layer gets the overlay.
 */
package net.belnonex.client.layers.biped.vanilla;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.belnonex.entity.EntityForHeadLessEntity;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class BloodyLayer extends RenderLayer<EntityForHeadLessEntity, PlayerModel<EntityForHeadLessEntity>> {
    /**
     * The field is static, so every instance shares one texture location in the bloody_execution
     * namespace.
     */
    private static final ResourceLocation TEX =
            new ResourceLocation("bloody_execution", "textures/layers/blood.png");

    public BloodyLayer(RenderLayerParent<EntityForHeadLessEntity, PlayerModel<EntityForHeadLessEntity>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buf, int light,
                       EntityForHeadLessEntity entity,
                       float limbSwing, float limbSwingAmount,
                       float partialTick, float age,
                       float headYaw, float headPitch) {

        PlayerModel<EntityForHeadLessEntity> model = this.m_117386_();
        VertexConsumer vc = buf.m_6299_(RenderType.m_110458_(TEX));
        // All four color and alpha arguments are 1, so the texture is drawn untinted at its own
        // alpha; the packed light passed in is reused unchanged.
        model.m_7695_(pose, vc, light, OverlayTexture.f_118083_, 1F, 1F, 1F, 1F);
    }
}
