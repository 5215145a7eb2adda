// Stand-in for Epic Fight's PHumanoidRenderer: the renderer of humanoids on an animated humanoid mesh.
package yesman.epicfight.client.renderer.patched.entity;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.client.mesh.HumanoidMesh;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class PHumanoidRenderer<E extends LivingEntity, T extends LivingEntityPatch<E>, M extends HumanoidModel<E>, AM extends HumanoidMesh> extends PatchedLivingEntityRenderer<E, T, M, AM> {
    public PHumanoidRenderer(AM mesh) {
        super(mesh);
    }
}
