/*
 * Makes every Mob Beheadable and wires its data into the mob's lifecycle. At the start of
 * defineSynchedData, the shared key set registers its defaults. On save and load, the compound tag
 * is passed to the Beheadable write and read methods. Each tick begins with a call to
 * spawnBloodEffectsOnUpdateTick. PlayerMixin repeats this for players, which are not Mobs.
 */
package net.belnonex.mixin;

import net.belnonex.interfaces.Beheadable;
import net.belnonex.utils.MyEntityData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public class MobMixin implements Beheadable {
    /**
     * One static key set is shared by every Mob, and getBuxinDataKeys hands it to the
     * Beheadable defaults.
     */
    private static final MyEntityData.Keys<Mob> DATA = new MyEntityData.Keys<>(Mob.class);

    @Override
    public MyEntityData.Keys<?> getBuxinDataKeys() {
        return DATA;
    }

    @Inject(method = "defineSynchedData", at = @At("HEAD"))
    private void defineHeadLessData(CallbackInfo ci) {
        var thiz = (Mob)(Object)this;
        // Because this runs at HEAD, these defaults are registered before the mob's own synced
        // data.
        DATA.defineDefaults(thiz.m_20088_());
    }

    @Inject(method = "addAdditionalSaveData", at = @At("HEAD"))
    private void writeHeadLessData(CompoundTag pCompound, CallbackInfo ci) {
        writeBuxinData(pCompound);
    }

    @Inject(method = "readAdditionalSaveData", at = @At("HEAD"))
    private void readHeadLessData(CompoundTag pCompound, CallbackInfo ci) {
        readBuxinData(pCompound);
    }
    @Inject(method = "tick",at = @At("HEAD"))
    private void onTick(CallbackInfo ci) {
        Mob thiz = (Mob)(Object)this;
        spawnBloodEffectsOnUpdateTick(thiz, 3);
    }
}
