// Stand-in for Minecraft's Entity: id, position, motion with gravity over a flat floor at y = 0, facing,
// box, ticking, synced data, NBT hooks, team, persistent data and Forge capabilities.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.network.PlayMessages;

/**
 * Every entity answers the spawn-packet call with Forge's spawn message here, whereas vanilla
 * entities send their own add-entity packet, and capabilities are gathered by posting the attach
 * event straight from the constructor.
 */
public abstract class Entity {
    private static int nextId = 1;
    protected int id = nextId++;
    private final EntityType<?> type;
    public Level f_19853_;
    public int f_19797_;
    public final RandomSource f_19796_ = new RandomSource();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, noGravity, removed;
    public PlayerTeam team;
    private final CompoundTag persistentData = new CompoundTag();
    private final Map<Capability<?>, Object> capabilities = new HashMap<>();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        m_8097_();
        MinecraftForge.EVENT_BUS.post(new AttachCapabilitiesEvent<>(this, capabilities));
    }

    public int m_19879_() { return id; }
    public EntityType<?> m_6095_() { return type; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public Vec3 m_20184_() { return motion; }
    public float m_146908_() { return yRot; }
    public float m_20206_() { return type.height; }
    public boolean m_20096_() { return onGround; }
    public void m_20242_(boolean noGravity) { this.noGravity = noGravity; }
    public boolean m_6084_() { return !removed; }
    public boolean m_213877_() { return removed; }
    public void m_146870_() { removed = true; }
    public Level m_9236_() { return f_19853_; }
    public SynchedEntityData m_20088_() { return f_19804_; }
    /**
     * Always false here, whereas Minecraft returns the entity's invulnerable flag.
     */
    public boolean m_20147_() { return false; }
    public PlayerTeam m_5647_() { return team; }
    public CompoundTag getPersistentData() { return persistentData; }
    public MinecraftServer m_20194_() { return f_19853_.m_7654_(); }
    public CommandSourceStack m_20203_() { return new CommandSourceStack(this, false, 0); }
    public Packet<?> m_5654_() { return new PlayMessages.SpawnEntity(this); }
    public boolean m_142065_() { return m_6084_(); }
    public boolean m_142066_() { return !m_20147_() && m_142065_(); }
    public String m_20078_() { return type.toString(); }
    protected void m_8097_() {}
    public void m_7380_(CompoundTag tag) {}
    public void m_7378_(CompoundTag tag) {}
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public void m_146922_(float yRot) { this.yRot = yRot; }

    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }
    public float m_20192_() { return type.height * 0.85F; }
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public float m_20270_(Entity other) { return (float) Math.sqrt(m_20238_(other.m_20182_())); }
    public double m_20238_(Vec3 pos) { return m_20182_().m_82557_(pos); }

    public AABB m_20191_() {
        double half = type.width / 2;
        return new AABB(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor.apply(this);
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
        yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        f_19853_.playSound(this, sound, volume, pitch);
    }

    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return LazyOptional.of((T) capabilities.get(capability));
    }

    public void m_8119_() {
        f_19797_++;
        // Gravity of 0.08 is applied with no air drag, whereas Minecraft applies it in
        // LivingEntity's travel and also scales motion by 0.98.
        if (!noGravity && !onGround) motion = motion.m_82520_(0, -0.08, 0);
        m_6034_(x + motion.f_82479_, y + motion.f_82480_, z + motion.f_82481_);
        onGround = y <= 0;
        if (onGround) {
            y = 0;
            motion = Vec3.f_82478_;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + id;
    }
}
