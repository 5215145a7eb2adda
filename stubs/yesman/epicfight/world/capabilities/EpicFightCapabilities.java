// Stand-in for Epic Fight's EpicFightCapabilities: the capability that holds an entity's patch.
package yesman.epicfight.world.capabilities;

import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.capabilities.Capability;
import yesman.epicfight.world.capabilities.entitypatch.EntityPatch;

public class EpicFightCapabilities {
    public static final Capability<EntityPatch<?>> CAPABILITY_ENTITY = new Capability<>();

    public static <T extends EntityPatch<?>> T getEntityPatch(Entity entity, Class<T> type) {
        return entity == null ? null : entity.getCapability(CAPABILITY_ENTITY).resolve().filter(type::isInstance).map(type::cast).orElse(null);
    }
}
