// Stand-in for Minecraft's Player: the methods the mod's mixin hooks into, and creative mode.
package net.minecraft.world.entity.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Creative mode is a plain field here, not read from a game mode.
 */
public abstract class Player extends LivingEntity {
    public boolean creative;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public boolean m_7500_() { return creative; }
    @Override
    protected void m_8097_() { super.m_8097_(); }
    @Override
    public void m_7380_(CompoundTag tag) { super.m_7380_(tag); }
    @Override
    public void m_7378_(CompoundTag tag) { super.m_7378_(tag); }
    @Override
    public void m_8119_() { super.m_8119_(); }
}
