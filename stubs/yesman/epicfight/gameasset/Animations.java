// Stand-in for Epic Fight's Animations: the empty animation and the biped's idle and death animations.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.animation.types.LongHitAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;

public class Animations {
    public static final DynamicAnimation DUMMY_ANIMATION = new DynamicAnimation();
    public static final StaticAnimation BIPED_IDLE = new StaticAnimation(0.1F, "biped/living/idle", Armatures.BIPED);
    public static final StaticAnimation BIPED_DEATH = new LongHitAnimation(0.16F, "biped/living/death", Armatures.BIPED)
            .addProperty(AnimationProperty.ActionAnimationProperty.IS_DEATH_ANIMATION, true);
}
