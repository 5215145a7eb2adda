// Stand-in for Epic Fight's LocalPlayerPatch: the patch of the client's own player.
package yesman.epicfight.client.world.capabilites.entitypatch.player;

import net.minecraft.client.player.LocalPlayer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class LocalPlayerPatch extends LivingEntityPatch<LocalPlayer> {
    public LocalPlayerPatch(LocalPlayer original) {
        super(original);
    }
}
