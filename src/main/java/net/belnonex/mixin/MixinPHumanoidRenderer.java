/*
 * Attaches a head-less layer to every Epic Fight humanoid renderer once its constructor finishes.
 * The layer is a PatchedHeadLessLayer built from the constructor's mesh and the ALEX mesh. It is
 * registered against the vanilla HeadLessLayer class that MobRendererMixin adds to mob renderers.
 */
package net.belnonex.mixin;

import net.belnonex.client.layers.biped.patched.PatchedHeadLessLayer;
import net.belnonex.client.layers.biped.vanilla.HeadLessLayer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.api.client.model.Meshes;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.client.renderer.patched.entity.PHumanoidRenderer;
import yesman.epicfight.client.renderer.patched.entity.PatchedLivingEntityRenderer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mixin(PHumanoidRenderer.class)
public class MixinPHumanoidRenderer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends HumanoidModel<E>, AM extends HumanoidMesh> {

    @Inject(method = "<init>",at = @At("TAIL"))
    private void addHeadLessLayer(HumanoidMesh mesh, CallbackInfo ci) {
        // The double cast through Object is needed because the mixin class is not a renderer
        // subtype at compile time.
        var thiz = (PatchedLivingEntityRenderer<?,?,?,?>) (Object) this;
        thiz.addPatchedLayer(HeadLessLayer.class, new PatchedHeadLessLayer<>(mesh, Meshes.ALEX));
    }
}
