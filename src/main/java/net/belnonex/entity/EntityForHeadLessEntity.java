/*
 * Mob that stands in for a severed head. create builds one at the source entity's head joint,
 * copies its head armor and team, records the source's id as owner and throws it backwards to one
 * side. m_6469_ refuses once f_19797_ passes 10. m_8119_ calls m_146870_ once f_19797_ passes 20
 * with no owner, or passes 105 in any case, and spawns a blood effect on every call. The client
 * renderer uses the owner id to pick the head's skin.
 */
package net.belnonex.entity;

import net.belnonex.entity.parents.MyPathFinderMob;
import net.belnonex.init.MyEntities;
import net.belnonex.my_method.AnimationPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class EntityForHeadLessEntity extends MyPathFinderMob {
    private final ItemStack stack;

    public EntityForHeadLessEntity(EntityType<? extends MyPathFinderMob> entityType, Level level) {
        super(entityType, level);
        this.stack = new ItemStack(Items.f_42500_);
        this.f_21364_ = 0;
        this.m_20242_(false);
        this.m_21530_();
    }


    /**
     * Runs only on a server level; on a client it returns without spawning anything. The head is
     * placed at the source's Epic Fight head joint when AnimationPlayer finds one, and at
     * m_146892_ otherwise.
     */
    public void create(LivingEntity sourceEntity) {
        if (!(sourceEntity.m_9236_() instanceof ServerLevel world)) return;
        EntityForHeadLessEntity entity = new EntityForHeadLessEntity(MyEntities.ENTITY_FOR_HEAD_LESS_ENTITY.get(), world);
        // This runs before spawning, while f_19797_ is still 0, so the override below passes it to
        // the superclass.
        entity.m_6469_(DamageSource.m_19370_(sourceEntity), 1.0f);
        LivingEntityPatch<?> livingEntityPatch = EpicFightCapabilities.getEntityPatch(sourceEntity, LivingEntityPatch.class);
        Joint joint = AnimationPlayer.getHeadJoint(livingEntityPatch);
        Vec3 pos = joint != null
                ? AnimationPlayer.getJointPosition(sourceEntity, new Vec3f(0, 0, 0), joint, 0.0f, 0)
                : sourceEntity.m_146892_();
        entity.m_146884_(pos);
        entity.copyData(sourceEntity);
        entity.setOwnerForHeadLess(sourceEntity.m_19879_()); // 记录归属

        float yRot = sourceEntity.m_146908_();

        // ===== 左 / 右 =====
        boolean left = sourceEntity.m_217043_().m_188499_();
        // 随机朝身后两侧之一抛出
        float offsetAngle = left ? 135f : -135f;
        // Worked example: yRot 0 with left true gives launchYaw 135, so mx and mz are both about
        // -0.707; with horizontalSpeed 0.4 the motion is roughly (-0.28, 0.4, -0.28).
        float launchYaw = yRot + offsetAngle;

        double rad = Math.toRadians(launchYaw);

        // Minecraft yaw 向量公式
        double mx = -Math.sin(rad);
        double mz =  Math.cos(rad);

        // The random extra comes from this object's random(), while the side choice above uses the
        // source's random.
        double horizontalSpeed = 0.25 + this.random().nextDouble(0.3);
        double verticalSpeed = 0.4;

        entity.m_20334_(
                mx * horizontalSpeed,
                verticalSpeed,
                mz * horizontalSpeed
        );

        world.m_7967_(entity);
    }

    /**
     * Only the HEAD slot is copied, and only when its stack is non-empty and holds an ArmorItem;
     * other slots and other head items are ignored. The value stored through m_8061_ is the
     * stack's m_41777_ result.
     */
    public void copyEquipment(LivingEntity source) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot == EquipmentSlot.HEAD) {
                ItemStack stack = source.m_6844_(slot);
                if (!stack.m_41619_() && (stack.m_41720_() instanceof ArmorItem)) {
                    this.m_8061_(slot, stack.m_41777_());
                }
            }
        }
    }

    public void copyData(LivingEntity source) {
        copyEquipment(source);
        joinSameTeam(source);
    }

    /**
     * A source with no team leaves the head without one. Otherwise the head runs a team join
     * command built from the team's m_5758_ value through AnimationPlayer.entity_use_command.
     */
    public void joinSameTeam(LivingEntity source) {
        if (source.m_5647_() == null) {
            return;
        }
        String teamName = source.m_5647_().m_5758_();
        // 把实体加入队伍
        AnimationPlayer.entity_use_command(this, "/team join " + teamName);
    }

    /**
     * This constructor only sets stack; the other calls made in the first constructor are not
     * repeated here.
     */
    public EntityForHeadLessEntity(PlayMessages.SpawnEntity spawnEntity, Level level) {
        super(MyEntities.ENTITY_FOR_HEAD_LESS_ENTITY.get(), level);
        this.stack = new ItemStack(Items.f_42500_);
    }

    @Override
    public boolean m_142066_() {
        return false;
    }


    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // While f_19797_ is 10 or less the call goes to super; from 11 on it returns false and
        // super is never reached.
        return !(f_19797_ > 10) && super.m_6469_(source, amount);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Example: with owner -1, m_146870_ is called once f_19797_ reaches 21; with an owner set,
        // it waits until 106. The blood call below still runs in the same call.
        if ((this.getOwnerForHeadLess() == -1 && this.f_19797_ > 20) || f_19797_ > 105) {
            this.m_146870_();
        }
        spawnBloodEffectsOnUpdateTickForHead(this, 3);
    }

    @Override
    public @Nullable SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The head deals 2.0 to itself from its own damage source before the superclass setup
        // runs, and the f_19797_ guard in m_6469_ applies to it.
        this.m_6469_(DamageSource.m_19370_(this), 2.0f);
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    @Override
    public @NotNull Packet<?> m_5654_() {
        // Uses Forge's entity spawning packet so the client can construct this modded entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
    /**
     * Starts from Mob.m_21552_ and overrides two attributes, setting one to 0 and the other to 5.
     */
    public static AttributeSupplier.Builder createAttributes(){
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder =  builder.m_22268_(Attributes.f_22279_, 0);
        builder = builder.m_22268_(Attributes.f_22276_, 5);
        return builder;
    }
}
