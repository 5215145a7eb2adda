// Stand-in for Minecraft's DefaultAttributes: the attributes of each living entity type, Forge's added ones included.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class DefaultAttributes {
    public static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>(Map.of(
            EntityType.PLAYER, Mob.m_21552_().m_22265_(), EntityType.ZOMBIE, Mob.m_21552_().m_22265_()));

    public static AttributeSupplier m_22297_(EntityType<?> type) {
        return SUPPLIERS.get(type);
    }
}
