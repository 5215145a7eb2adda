/*
 * Registers the mod's two execution animations with Epic Fight. registerAnimations files build
 * under the mod ID, and build creates the attacker's action animation and the victim's long-hit
 * animation. Both blend in over 0.05 on the biped armature.
 */
package net.belnonex.gameaseet;

import net.belnonex.BloodyExecutionMod;
import net.belnonex.gameaseet.parents.HeadLessUnderAttackAnimations;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.animation.types.ActionAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;
import yesman.epicfight.gameasset.Armatures;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MyAnimations {
    // 处决者的动画
    public static StaticAnimation HEADLESS_ATTACK_ONE_HAND_SWORD;
    // 被处决者的动画
    public static HeadLessUnderAttackAnimations HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD;

    @SubscribeEvent
    public static void registerAnimations(AnimationRegistryEvent event) {
        // The static fields stay null until the registered build is called, so they must not be
        // read before then.
        event.getRegistryMap().put(BloodyExecutionMod.MODID, MyAnimations::build);
    }

    private static void build() {
        HEADLESS_ATTACK_ONE_HAND_SWORD = new ActionAnimation(0.05F, "biped/headless_attack_one_hand_sword", Armatures.BIPED);
        HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD = new HeadLessUnderAttackAnimations(0.05F, "biped/headless_under_attack_one_hand_sword", Armatures.BIPED);
    }
}
