// Stand-in for Bloody Bits' BloodChunkEntity: a chunk of flesh, thrown like a drop of blood.
package com.cravencraft.bloodybits.entity.custom;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BloodChunkEntity extends BloodSprayEntity {
    public BloodChunkEntity(EntityType<? extends BloodChunkEntity> type, Level level) {
        super(type, level);
    }

    public BloodChunkEntity(EntityType<? extends BloodChunkEntity> type, LivingEntity owner, Level level, float damage) {
        super(type, owner, level);
    }
}
