/*
 * Generic render layer that draws the model again with the headless texture, for humanoid entities
 * that implement Beheadable and whose shouldHideHead returns true. AnimationPlayer.isHumanoid is
 * checked first. An entity failing either check gets no extra draw, and its base rendering is left
 * as it is.
 */
package net.belnonex.client.layers.biped.vanilla;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.belnonex.interfaces.Beheadable;
import net.belnonex.my_method.AnimationPlayer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HeadLessLayer<T extends LivingEntity, M extends EntityModel<T>>
        extends RenderLayer<T, M> {
    public HeadLessLayer(RenderLayerParent<T, M> renderer) {
        super(renderer);
    }

    /**
     * This is an instance field, so each layer object creates its own ResourceLocation. It is set
     * before the constructor body runs, even though it is declared after the constructor.
     */
    private final ResourceLocation HEADLESS_TEXTURE = new ResourceLocation(
            "bloody_execution:textures/layers/headless.png");

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                       T entity, float limbSwing, float limbSwingAmount,
                       float partialTick, float ageInTicks,
                       float netHeadYaw, float headPitch) {

        // 只在人形实体中渲染
        if (!AnimationPlayer.isHumanoid(entity)) return;

        // 检查实体是否有无头标记
        if (!(entity instanceof Beheadable)
                || !((Beheadable) entity).shouldHideHead()) return;

        // 用无头纹理再渲染一遍整个模型
        VertexConsumer headVertexConsumer = buffer.m_6299_(
                RenderType.m_110458_(HEADLESS_TEXTURE));

        // Uses the packed light given to the layer and full white color with alpha 1, so the
        // headless texture's own pixels decide what appears over the base pass.
        this.m_117386_().m_7695_(poseStack, headVertexConsumer, packedLight,
                OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 1.0F);
    }
}
