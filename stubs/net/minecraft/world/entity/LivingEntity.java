// Stand-in for Minecraft's LivingEntity: health from the type's attributes, hurt (Forge's damage event, the
// last damage source kept for 40 ticks, knockback from the attacker, death at 0; the body stays), effects and equipment.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.util.RandomSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

/**
 * Hurting posts only LivingDamageEvent and skips invulnerability ticks and armour, unlike
 * Minecraft, which posts LivingAttackEvent and LivingHurtEvent first.
 */
public abstract class LivingEntity extends Entity {
    private float health;
    private DamageSource lastDamageSource;
    private int lastDamageTick;
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        health = m_21233_();
    }

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(health, m_21233_())); }
    public int m_21234_() { return 0; }
    public RandomSource m_217043_() { return f_19796_; }
    /**
     * Always replaces the stored effect and returns false when one existed, whereas Minecraft
     * keeps the stronger effect and returns true when it updates.
     */
    public boolean m_7292_(MobEffectInstance effect) { return effects.put(effect.effect(), effect) == null; }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }
    public ItemStack m_21120_(InteractionHand hand) { return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }

    public float m_21233_() {
        AttributeSupplier attributes = DefaultAttributes.m_22297_(m_6095_());
        return attributes == null ? 20.0F : (float) attributes.m_22245_(Attributes.f_22276_);
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    public DamageSource m_21225_() {
        if (f_19797_ - lastDamageTick > 40) lastDamageSource = null;
        return lastDamageSource;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (!m_6084_() || MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, source, amount))) return false;
        lastDamageSource = source;
        lastDamageTick = f_19797_;
        health = Math.max(0, health - amount);
        if (source.m_7639_() != null) m_147240_(0.4, source.m_7639_().m_20185_() - m_20185_(), source.m_7639_().m_20189_() - m_20189_());
        if (health <= 0) MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
        return true;
    }

    public void m_147240_(double strength, double x, double z) {
        if (MinecraftForge.EVENT_BUS.post(new LivingKnockBackEvent(this))) return;
        double length = Math.max(1.0E-4, Math.sqrt(x * x + z * z));
        // Sets vertical speed to 0.4 and drops current motion, whereas Minecraft halves motion and
        // scales by knockback resistance.
        m_20334_(-x / length * strength, 0.4, -z / length * strength);
    }
}
