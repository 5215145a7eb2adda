// Stand-in for Bloody Bits' BloodSprayEntity: a drop of blood that leaves its owner's eyes and falls.
package com.cravencraft.bloodybits.entity.custom;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BloodSprayEntity extends Entity {
    public Entity owner;

    public BloodSprayEntity(EntityType<? extends BloodSprayEntity> type, Level level) {
        super(type, level);
    }

    public BloodSprayEntity(EntityType<? extends BloodSprayEntity> type, LivingEntity owner, Level level) {
        this(type, level);
        this.owner = owner;
        m_146884_(owner.m_146892_());
    }
}
