// Stand-in for Epic Fight's PatchedLayer: what stands in for a vanilla render layer on an animated mesh.
package yesman.epicfight.client.renderer.patched.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class PatchedLayer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends EntityModel<E>, L extends RenderLayer<E, M>> {
    public abstract void renderLayer(T entitypatch, E entity, L vanillaLayer, PoseStack pose, MultiBufferSource buffers, int light, float partialTicks);
}
