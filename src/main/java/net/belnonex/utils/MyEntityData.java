/*
 * Adds two synced values to an entity, a head-hiding flag and an integer owner field, and stores
 * them in NBT; it also has a fluid-based spawn check. A Keys object made for an entity class sets
 * up both defaults through defineDefaults, and write and read then move the same two values
 * through fixed tag names.
 */
package net.belnonex.utils;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

/**
 * 处理新增属性
 */
public final class MyEntityData {
    public static final class Keys<T extends LivingEntity> {
        public final EntityDataAccessor<Boolean> SHOULD_HIDE_HEAD;
        public final EntityDataAccessor<Integer> OWNER_FOR_HEAD_LESS;

        public Keys(Class<T> clazz) {
            SHOULD_HIDE_HEAD = SynchedEntityData.m_135353_(clazz, EntityDataSerializers.f_135035_);
            OWNER_FOR_HEAD_LESS =  SynchedEntityData.m_135353_(clazz, EntityDataSerializers.f_135028_);
        }

        /**
         * Both values must be defined here before write or read touches them.
         */
        public void defineDefaults(SynchedEntityData entityData){
            entityData.m_135372_(SHOULD_HIDE_HEAD, false);
            // -1 is the owner default; write stores it unchanged.
            entityData.m_135372_(OWNER_FOR_HEAD_LESS, -1);
        }
    }
    public static void write(CompoundTag nbt, SynchedEntityData synchedEntityData, Keys<?> keys) {
        nbt.m_128379_("ShouldHideHeadModel", synchedEntityData.m_135370_(keys.SHOULD_HIDE_HEAD));
        nbt.m_128405_("OwnerForHeadLess", synchedEntityData.m_135370_(keys.OWNER_FOR_HEAD_LESS));
    }

    // 1 = byte tag, 3 = int tag
    public static void read(CompoundTag nbt, SynchedEntityData synchedEntityData, Keys<?> keys) {
        // A missing tag, or one of another type, leaves the current value in place, such as the
        // default.
        if (nbt.m_128425_("ShouldHideHeadModel", 1)) synchedEntityData.m_135381_(keys.SHOULD_HIDE_HEAD,nbt.m_128471_("ShouldHideHeadModel"));
        if (nbt.m_128425_("OwnerForHeadLess", 3)) synchedEntityData.m_135381_(keys.OWNER_FOR_HEAD_LESS,nbt.m_128451_("OwnerForHeadLess"));
    }


    public static boolean checkSpawnRules(LevelAccessor world, BlockPos pos) {
        // True only when neither pos nor pos.m_7495_() holds fluid in FluidTags.f_13131_.
        return !world.m_6425_(pos).m_205070_(FluidTags.f_13131_) && !world.m_6425_(pos.m_7495_()).m_205070_(FluidTags.f_13131_);
    }


    /**
     * Private so this holder of static helpers is never instantiated.
     */
    private MyEntityData() {

    }
}
