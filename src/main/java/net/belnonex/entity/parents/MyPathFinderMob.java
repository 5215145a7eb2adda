/*
 * Base pathfinding mob built on the Beheadable defaults. m_8097_ registers its DATA keys with the
 * synced data, and those same keys back the hidden-head flag. Blood sprays run at the start of
 * each m_8119_ call, and m_7380_ and m_7378_ write and read the keyed values.
 */
package net.belnonex.entity.parents;

import net.belnonex.interfaces.Beheadable;
import net.belnonex.utils.MyEntityData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class MyPathFinderMob extends PathfinderMob implements Beheadable {
    // 用MyEntityData进行参数控制
    private static final MyEntityData.Keys<MyPathFinderMob> DATA = new MyEntityData.Keys<>(MyPathFinderMob.class);
    @Override
    public MyEntityData.Keys<?> getBuxinDataKeys() {
        return DATA;
    }

    // 实体构造
    protected MyPathFinderMob(EntityType<? extends MyPathFinderMob> type, Level level) {
        super(type, level);
    }


    // 不同实体的生成规则
    @Override
    public boolean m_5545_(LevelAccessor level, MobSpawnType reason) {
        // The && short-circuits, so the super check is skipped whenever checkBuxinSpawnRules
        // fails; that check ignores reason.
        return checkBuxinSpawnRules(level, reason) && super.m_5545_(level, reason);
    }

    @Override
    public void m_8119_() {
        // This runs before super.m_8119_ on every call. It does nothing on the client or unless the
        // head is hidden, and passes 3 so each call adds min(20, 3) = 3 sprays.
        this.spawnBloodEffectsOnUpdateTick(this, 3);
        super.m_8119_();
    }

    // 无头时不再被视为敌人
    public boolean m_142066_() {
        // A hidden head makes this false, whatever the other two checks return.
        return !m_20147_() && m_142065_() && !shouldHideHead();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        DATA.defineDefaults(this.f_19804_);
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // The Beheadable keys go into the same tag after the parent's data; m_7378_ reads them
        // back in the same order.
        writeBuxinData(tag);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        readBuxinData(tag);
    }
}
