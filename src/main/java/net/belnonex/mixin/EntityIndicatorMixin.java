/*
 * Creates an ExecutableIndicator whenever EntityIndicator's static init runs, ahead of init's own
 * body.
 */
package net.belnonex.mixin;

import net.belnonex.client.gui.epicfight.ExecutableIndicator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.client.gui.EntityIndicator;

@Mixin(value = EntityIndicator.class, remap = false)
public class EntityIndicatorMixin {
    @Inject(method = "init",at = @At("HEAD"))
    private static void addExecutableIndicator(CallbackInfo ci) {
        // The instance is not stored, so any effect it has must come from its constructor.
        new ExecutableIndicator();

    }

}
