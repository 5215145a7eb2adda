/*
 * Gives Player the same Beheadable wiring that MobMixin gives mobs, using its own static key set
 * built for Player.class. Synced defaults are registered at the start of defineSynchedData. On
 * save and load, the compound tag goes to writeBuxinData and readBuxinData.
 * spawnBloodEffectsOnUpdateTick runs at the head of each tick with the same argument, 3.
 */
package net.belnonex.mixin;

import net.belnonex.interfaces.Beheadable;
import net.belnonex.utils.MyEntityData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin implements Beheadable {
    /**
     * Shared by every player and returned from getBuxinDataKeys for the Beheadable defaults.
     */
    private static final MyEntityData.Keys<Player> DATA = new MyEntityData.Keys<>(Player.class);

    @Override
    public MyEntityData.Keys<?> getBuxinDataKeys() {
        return DATA;
    }

    @Inject(method = "defineSynchedData", at = @At("HEAD"))
    private void defineHeadLessData(CallbackInfo ci) {
        var thiz = (Player)(Object)this;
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
        var self = (Player) (Object) this;
        spawnBloodEffectsOnUpdateTick(self, 3);
    }
}
