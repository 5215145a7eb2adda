// Stand-in for Minecraft's DamageSource: a mob's attack, with the attacking entity.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Entity entity;

    private DamageSource(Entity entity) {
        this.entity = entity;
    }

    public static DamageSource m_19370_(LivingEntity attacker) {
        return new DamageSource(attacker);
    }

    public Entity m_7640_() { return entity; }
    public Entity m_7639_() { return entity; }
}
