/*
 * Redraws a beheaded entity's Epic Fight humanoid mesh with the headless texture, as an extra
 * layer pass. Only entities that are rendered as humanoids, implement Beheadable and report
 * shouldHideHead true get the pass. Every other entity returns before anything is drawn.
 */
package net.belnonex.client.layers.biped.patched;

import com.mojang.blaze3d.vertex.PoseStack;

import net.belnonex.client.layers.biped.vanilla.HeadLessLayer;
import net.belnonex.interfaces.Beheadable;
import net.belnonex.my_method.AnimationPlayer;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.layer.PatchedLayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * HeadLessLayer on Epic Fight's animated mesh: draws the mesh again with the headless texture.
 */
@OnlyIn(Dist.CLIENT)
public class PatchedHeadLessLayer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends EntityModel<E>>
        extends PatchedLayer<E, T, M, HeadLessLayer<E, M>> {
    private static final ResourceLocation HEADLESS_TEXTURE = new ResourceLocation("bloody_execution:textures/layers/headless.png");
    private final HumanoidMesh mesh;
    private final HumanoidMesh slimMesh;

    /**
     * The slim mesh is used only for client players whose m_108564_ returns "slim", and every
     * other entity gets mesh.
     */
    public PatchedHeadLessLayer(HumanoidMesh mesh, HumanoidMesh slimMesh) {
        this.mesh = mesh;
        this.slimMesh = slimMesh;
    }

    @Override
    public void renderLayer(T entitypatch, E entity, HeadLessLayer<E, M> vanillaLayer, PoseStack poseStack,
                            MultiBufferSource buffer, int packedLight, float partialTicks) {
        // isHumanoid asks the client's renderer dispatcher, which matches this layer being
        // client-only.
        if (!AnimationPlayer.isHumanoid(entity)) return;
        if (!(entity instanceof Beheadable buxin) || !buxin.shouldHideHead()) return;
        // 细手臂的皮肤用ALEX网格
        HumanoidMesh drawn = entity instanceof AbstractClientPlayer player && "slim".equals(player.m_108564_()) ? slimMesh : mesh;
        // The whole chosen mesh is drawn again into the buffer for a render type built from
        // HEADLESS_TEXTURE.
        drawn.draw(poseStack, buffer.m_6299_(RenderType.m_110458_(HEADLESS_TEXTURE)));
    }
}
