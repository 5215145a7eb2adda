// Stand-in for Epic Fight's PatchedLivingEntityRenderer: draws the mesh with the entity's texture, then, for
// each of the vanilla renderer's layers that has a patched counterpart, that counterpart.
package yesman.epicfight.client.renderer.patched.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.layer.PatchedLayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class PatchedLivingEntityRenderer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends EntityModel<E>, AM extends HumanoidMesh> {
    public final Map<Class<?>, PatchedLayer<?, ?, ?, ?>> patchedLayers = new HashMap<>();
    protected final AM mesh;

    protected PatchedLivingEntityRenderer(AM mesh) {
        this.mesh = mesh;
    }

    public void addPatchedLayer(Class<?> originalLayerClass, PatchedLayer<?, ?, ?, ?> patchedLayer) {
        patchedLayers.put(originalLayerClass, patchedLayer);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void render(E entity, T entitypatch, LivingEntityRenderer<E, M> renderer, MultiBufferSource buffers, PoseStack pose, int light, float partialTicks) {
        MultiBufferSource.BufferSource.drawing(buffers, "mesh");
        // The mesh is drawn without any joint pose here, unlike Epic Fight's renderer, which first
        // poses it from the entity's current animation.
        mesh.draw(pose, buffers.m_6299_(RenderType.m_110458_(renderer.m_5478_(entity))));
        for (RenderLayer<E, M> layer : renderer.f_115291_) {
            PatchedLayer patched = patchedLayers.get(layer.getClass());
            if (patched == null) continue;
            MultiBufferSource.BufferSource.drawing(buffers, patched);
            patched.renderLayer(entitypatch, entity, layer, pose, buffers, light, partialTicks);
        }
    }
}
