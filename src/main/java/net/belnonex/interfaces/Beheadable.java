/*
 * Default behavior for mobs that can lose their head. Every default casts this to LivingEntity, so
 * an implementer that is not a LivingEntity fails with ClassCastException. Two values, the
 * hidden-head flag and an owner number, live under keys the implementer supplies and are saved and
 * loaded through MyEntityData. Setting the flag to true creates the separate head entity, plays
 * sounds and bursts blood sprays and chunks. The two update-tick methods add sprays aimed from the
 * last attacker's m_20154_ vector. Every spawn joins a shared BloodyBitsUtils list that evicts its
 * oldest entry once the config cap is reached.
 */
package net.belnonex.interfaces;

import com.cravencraft.bloodybits.config.CommonConfig;
import com.cravencraft.bloodybits.entity.custom.BloodChunkEntity;
import com.cravencraft.bloodybits.entity.custom.BloodSprayEntity;
import com.cravencraft.bloodybits.network.BloodyBitsPacketHandler;
import com.cravencraft.bloodybits.network.messages.EntityMessage;
import com.cravencraft.bloodybits.registries.EntityRegistry;
import com.cravencraft.bloodybits.sounds.BloodyBitsSounds;
import com.cravencraft.bloodybits.utils.BloodyBitsUtils;

import java.util.Random;

import net.belnonex.entity.EntityForHeadLessEntity;
import net.belnonex.init.MyEntities;
import net.belnonex.my_method.AnimationPlayer;
import net.belnonex.utils.MyEntityData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.PacketDistributor;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public interface Beheadable {
    /**
     * Every accessor below uses these keys, so they need to be the ones whose defaults this entity
     * defined.
     */
    MyEntityData.Keys<?> getBuxinDataKeys();

    default Random random() {return new Random();}

    default SynchedEntityData getData() {return ((LivingEntity) this).m_20088_();}
    default void setOwnerForHeadLess(int num) {
        getData().m_135381_(getBuxinDataKeys().OWNER_FOR_HEAD_LESS, num);
    }
    default int getOwnerForHeadLess() {
        return getData().m_135370_(getBuxinDataKeys().OWNER_FOR_HEAD_LESS);
    }

    default int getTotalArrowCount() {
        return ((LivingEntity) this).m_21234_();
    }

    /**
     * Stores the flag first, then, only on true, spawns the head entity, plays two sounds and
     * calls createBloodExplosion. Each true call repeats all of that even if the head was already
     * hidden; false only clears the flag.
     */
    default void setShouldHideHead(boolean shouldHideHead) {
        getData().m_135381_(getBuxinDataKeys().SHOULD_HIDE_HEAD, shouldHideHead);
        if (shouldHideHead) {
            LivingEntity livingEntity = (LivingEntity) this;
            // 生成实体
            EntityForHeadLessEntity entity = new EntityForHeadLessEntity(MyEntities.ENTITY_FOR_HEAD_LESS_ENTITY.get(), livingEntity.m_9236_());
            entity.create(livingEntity);

            // Picks one of two sound names with even odds: the base blade hit, or the same name
            // with _rush_last added.
            AnimationPlayer.play_sound(livingEntity, "epicfight:entity.hit.blade" + (random().nextBoolean() ? "_rush_last" : ""), 2.0F, 1.0F);
            // Pitch is 1 / (r * 0.2 + 0.9) for r in [0, 1), so it runs from about 0.91 to 1.11; r
            // = 0.5 gives 1.0. createBloodExplosion then plays a second sound at the configured
            // volume.
            livingEntity.m_5496_(BloodyBitsSounds.BODY_EXPLOSION.get(), 3.0F, 1.0F / (livingEntity.m_217043_().m_188501_() * 0.2F + 0.9F));
            createBloodExplosion();
        }
    }
    default boolean shouldHideHead() {return getData().m_135370_(getBuxinDataKeys().SHOULD_HIDE_HEAD);}
    /**
     * Forwards the value unchanged: true hides the head and runs the beheading effects.
     */
    default void setHeadVisible(boolean shouldHideHead) {setShouldHideHead(shouldHideHead);}


    /**
     * Saving and loading use the same key set, so a value written here is the one read back below.
     */
    default void writeBuxinData(CompoundTag tag) {
        MyEntityData.write(tag, getData(), getBuxinDataKeys());
    }
    default void readBuxinData(CompoundTag tag) {
        MyEntityData.read(tag, getData(), getBuxinDataKeys());
    }
    /**
     * Ignores reason; the check depends only on the level and this entity's position from
     * m_20183_.
     */
    default boolean checkBuxinSpawnRules(LevelAccessor accessor, MobSpawnType reason) {
        return MyEntityData.checkSpawnRules(accessor, ((LivingEntity) this).m_20183_());
    }

    /**
     * Like createBloodSprayOnHead, but each spray starts at a point built from the target's three
     * coordinates instead of the head, and the random spread in x and z is smaller. damageCount
     * sets the spray count, capped at 20; zero or a negative value spawns none.
     */
    default void createBloodSprayOnHeadForHead(LivingEntity target, LivingEntity attacker, int damageCount) {
        int value =  Math.min(20, damageCount);

        for(int i = 0; i < value; ++i) {
            // At most one entry is evicted per spray. The oldest, at index 0, is removed from the
            // world by m_146870_ and from the list before the new spray is added.
            if (BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.size() >= CommonConfig.maxSpatters()) {
                BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.get(0).m_146870_();
                BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.remove(0);
            }

            BloodSprayEntity bloodSpray = new BloodSprayEntity(EntityRegistry.BLOOD_SPRAY.get(), target, target.f_19853_);
            BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.add(bloodSpray);

            bloodSpray.m_146884_(new Vec3(target.m_20185_(), target.m_20186_(), target.m_20189_()));

            Vec3 attackerPos;
            // A null attacker falls back to the target's own m_20154_ vector.
            if (attacker != null) attackerPos = attacker.m_20154_();
            else attackerPos = target.m_20154_();
            // Worked x example: m_20154_ x = -0.8 and a random product of 0.2 give xPos = -0.6.
            // That is not above 0, so with random 0.4 and value 3 (spread 0.3) it becomes -0.5,
            // scaled by 0.175 to -0.0875.
            double xPos = attackerPos.f_82479_ + Math.random() * Math.random();
            double yPos = -attackerPos.f_82480_ + Math.random() * 1.0;
            double zPos = attackerPos.f_82481_ + Math.random() * Math.random();
            // spreadRate grows with the spray count and is subtracted only on the non-positive
            // branch, pushing those sprays further negative; 20 sprays shift them by 2.0.
            double spreadRate = value * 0.1;
            xPos = xPos > 0.0 ? xPos - Math.random() : xPos + Math.random() - spreadRate;
            zPos = zPos > 0.0 ? zPos - Math.random() : zPos + Math.random() - spreadRate;
            bloodSpray.m_20334_(xPos * 0.175, yPos * 0.3, zPos * 0.175);
            target.f_19853_.m_7967_(bloodSpray);
            // Tells every client tracking the new spray, sending the spray and target ids, once
            // the server has added it to the world.
            BloodyBitsPacketHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> {
                return bloodSpray;
            }), new EntityMessage(bloodSpray.m_19879_(), target.m_19879_()));
        }
    }

    /**
     * damageCount sets the spray count, capped at 20. The Epic Fight patch is looked up once
     * before the loop and reused for every spray.
     */
    default void createBloodSprayOnHead(LivingEntity target, LivingEntity attacker, int damageCount) {
        int value =  Math.min(20, damageCount);
        LivingEntityPatch<?> entityPatch = EpicFightCapabilities.getEntityPatch(target, LivingEntityPatch.class);

        for(int i = 0; i < value; ++i) {
            if (BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.size() >= CommonConfig.maxSpatters()) {
                BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.get(0).m_146870_();
                BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.remove(0);
            }

            BloodSprayEntity bloodSpray = new BloodSprayEntity(EntityRegistry.BLOOD_SPRAY.get(), target, target.f_19853_);
            BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.add(bloodSpray);

            // EPIC FIGHT：放在头部关节上
            if (entityPatch != null) {
                Joint joint = entityPatch.getArmature().searchJointByName("Head");
                // With a patch but no joint named Head, nothing sets the position here, so the
                // spray keeps the position it had on construction.
                if (joint != null) {
                    bloodSpray.m_146884_(AnimationPlayer.getJointPosition(target, new Vec3f(0, 0, 0), joint, 0F, 0.0));
                }
            }
            else {
                // Without an Epic Fight patch, the spray starts at the target's m_146892_
                // position.
                bloodSpray.m_146884_(target.m_146892_());
            }

            Vec3 attackerPos;
            if (attacker != null) attackerPos = attacker.m_20154_();
            else attackerPos = target.m_20154_();
            // Wider than the ForHead variant: x and z add up to 2.5 times a product of two
            // randoms, and y adds Math.random times nextDouble(1.25), so up to 1.25.
            double xPos = attackerPos.f_82479_ + Math.random() * Math.random() * 2.5;
            double yPos = -attackerPos.f_82480_ + Math.random() * random().nextDouble(1.25);
            double zPos = attackerPos.f_82481_ + Math.random() * Math.random() * 2.5;
            double spreadRate = value * 0.1;
            xPos = xPos > 0.0 ? xPos - Math.random() : xPos + Math.random() - spreadRate;
            zPos = zPos > 0.0 ? zPos - Math.random() : zPos + Math.random() - spreadRate;
            bloodSpray.m_20334_(xPos * 0.175, yPos * 0.3, zPos * 0.175);
            target.f_19853_.m_7967_(bloodSpray);
            BloodyBitsPacketHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> {
                return bloodSpray;
            }), new EntityMessage(bloodSpray.m_19879_(), target.m_19879_()));
        }
    }

    /**
     * Acts only for a Beheadable entity whose own head is hidden, on the server, and checks the
     * entity passed in, not this. The attacker is m_7640_ if it is a LivingEntity, otherwise
     * m_7639_ if it is one. With neither, or with no last damage source, nothing spawns.
     */
    default void spawnBloodEffectsOnUpdateTick(LivingEntity entity, int attackDamage) {
        if (entity instanceof Beheadable buxin) {
            // Sprays are spawned and sent to clients by the server alone.
            if (!buxin.shouldHideHead() || entity.f_19853_.m_5776_()) return;
            // 获取最后一次攻击的伤害来源
            DamageSource lastDamageSource = entity.m_21225_();
            if (lastDamageSource == null) return;

            // 尝试获取伤害来源实体（直接或间接攻击者）
            Entity attacker = null;
            if (lastDamageSource.m_7640_() instanceof LivingEntity) {
                attacker = lastDamageSource.m_7640_();
            } else if (lastDamageSource.m_7639_() instanceof LivingEntity) {
                attacker = lastDamageSource.m_7639_();
            }

            // 在实体位置生成血液特效
            if (attacker != null) {
                createBloodSprayOnHead(entity, (LivingEntity) attacker, attackDamage);
            }
        }
    }

    /**
     * Same attacker lookup as spawnBloodEffectsOnUpdateTick, but no hidden head is required. It
     * calls createBloodSprayOnHeadForHead, so sprays start at the target's coordinates.
     */
    default void spawnBloodEffectsOnUpdateTickForHead(LivingEntity entity, int attackDamage) {
        if (!(entity instanceof Beheadable) || entity.f_19853_.m_5776_()) return;
        // 获取最后一次攻击的伤害来源
        DamageSource lastDamageSource = entity.m_21225_();
        if (lastDamageSource == null) return;

        // 尝试获取伤害来源实体（直接或间接攻击者）
        Entity attacker = null;
        if (lastDamageSource.m_7640_() instanceof LivingEntity) {
            attacker = lastDamageSource.m_7640_();
        } else if (lastDamageSource.m_7639_() instanceof LivingEntity) {
            attacker = lastDamageSource.m_7639_();
        }

        // 在实体位置生成血液特效
        if (attacker != null) {
            createBloodSprayOnHeadForHead(entity, (LivingEntity) attacker, attackDamage);
        }
    }

    /**
     * 斩首时的血液爆炸特效
     */
    private void createBloodExplosion() {
        LivingEntity entity = (LivingEntity) this;

        // Example: an m_82309_ of 0.6 gives 6 bursts, and 2.5 gives 25, capped to 20. The cast
        // truncates, so 0.09 gives none.
        int maxBloodChunks = (int) Math.min(20, entity.m_20191_().m_82309_() * 10);  // 根据自身体积控制血液特效数量
        double[] angle;
        String name;
        // The name chooses the sound below. A toString containing Player maps to player; any other
        // entity uses its m_20078_ string. The name is then matched against
        // CommonConfig.solidEntities.
        if (this.toString().contains("Player")) {
            name = "player";
        }
        else {
            name = entity.m_20078_();
        }
        for(int i = 0; i < maxBloodChunks; ++i) {
            if (BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.size() >= CommonConfig.maxSpatters()) {
                BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.get(0).m_146870_();
                BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.remove(0);
            }

            BloodSprayEntity bloodSpray = new BloodSprayEntity(EntityRegistry.BLOOD_SPRAY.get(), entity, entity.f_19853_);
            BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.add(bloodSpray);
            // Each spray gets a fresh random three-axis velocity, and the chunk spawned in the
            // same step reuses it, so both fly together.
            angle = new double[]{BloodyBitsUtils.getRandomAngle(0.5), BloodyBitsUtils.getRandomAngle(0.5), BloodyBitsUtils.getRandomAngle(0.5)};
            bloodSpray.m_20334_(angle[0], angle[1], angle[2]);
            entity.f_19853_.m_7967_(bloodSpray);
            BloodyBitsPacketHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> {
                return bloodSpray;
            }), new EntityMessage(bloodSpray.m_19879_(), entity.m_19879_()));
            // Chunks spawn only when the config enables them. They use their own list and
            // maxChunks cap, with the same evict-oldest step as sprays.
            if (CommonConfig.showBloodChunks()) {
                if (BloodyBitsUtils.BLOOD_CHUNK_ENTITIES.size() >= CommonConfig.maxChunks()) {
                    BloodyBitsUtils.BLOOD_CHUNK_ENTITIES.get(0).m_146870_();
                    BloodyBitsUtils.BLOOD_CHUNK_ENTITIES.remove(0);
                }

                BloodChunkEntity bloodChunk = new BloodChunkEntity(EntityRegistry.BLOOD_CHUNK.get(), entity, entity.f_19853_, 0.0F);
                BloodyBitsUtils.BLOOD_CHUNK_ENTITIES.add(bloodChunk);
                bloodChunk.m_20334_(angle[0], angle[1], angle[2]);
                entity.f_19853_.m_7967_(bloodChunk);
                BloodyBitsPacketHandler.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> {
                    return bloodChunk;
                }), new EntityMessage(bloodChunk.m_19879_(), entity.m_19879_()));
            }
        }
        float volume = (float) CommonConfig.bloodExplosionVolume();
        // Listed solid entities get the SoundEvents sound instead of the body explosion; the pitch
        // formula matches the one in setShouldHideHead.
        if (CommonConfig.solidEntities().contains(name)) {
            entity.m_5496_(SoundEvents.f_11708_, volume, 1.0F / (new Random().nextFloat() * 0.2F + 0.9F));
        } else {
            entity.m_5496_(BloodyBitsSounds.BODY_EXPLOSION.get(), volume, 1.0F / (new Random().nextFloat() * 0.2F + 0.9F));
        }
    }
}
