/*
 * Cancels every cancelable knockback event for all living entities, not only this mod's mobs, so
 * none of them is pushed back.
 */
package net.belnonex.handler;

import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ForgeEvent {
    @SubscribeEvent
    public static void onKnockback(LivingKnockBackEvent event) {
        if (event.isCancelable()) {
            event.setCanceled(true);  // 防止击退
        }
    }
}
