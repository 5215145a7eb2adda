// Stand-in for Minecraft's Mob: the methods the mod's mixin hooks into, spawn rules and attributes.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

/**
 * Default attributes hold only health and speed, whereas Minecraft's mob set also has follow
 * range, armour and knockback.
 */
public abstract class Mob extends LivingEntity {
    protected int f_21364_ = 5;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22279_, 0.7);
    }

    public void m_21530_() { persistenceRequired = true; }
    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) { return true; }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData spawnData, CompoundTag dataTag) {
        return spawnData;
    }

    @Override
    protected void m_8097_() { super.m_8097_(); }
    @Override
    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); }
    @Override
    public void m_7378_(CompoundTag tag) { super.m_7378_(tag); }
    @Override
    public void m_8119_() { super.m_8119_(); }
}
