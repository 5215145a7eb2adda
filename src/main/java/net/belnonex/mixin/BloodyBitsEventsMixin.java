/*
 * Turns off the Bloody Bits damage handler by cancelling every call to bloodOnEntityDamage at
 * HEAD, so its body never runs.
 */
package net.belnonex.mixin;

import com.cravencraft.bloodybits.events.BloodyBitsEvents;

import net.minecraftforge.event.entity.living.LivingDamageEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BloodyBitsEvents.class)
public class BloodyBitsEventsMixin
{
	@Inject(method = "bloodOnEntityDamage",at = @At("HEAD"),cancellable = true,remap = false)
	private static void hide(LivingDamageEvent event, CallbackInfo ci) {
		// Cancelling at HEAD skips the whole method, whatever the event holds.
		ci.cancel();
	}
}
