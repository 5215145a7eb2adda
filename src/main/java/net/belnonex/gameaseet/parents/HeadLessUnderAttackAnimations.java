package net.belnonex.gameaseet.parents;

import yesman.epicfight.api.animation.types.LongHitAnimation;
import yesman.epicfight.api.model.Armature;

/**
 * The executed entity's animation. As a long hit, it keeps playing in place of the death animation.
 */
public class HeadLessUnderAttackAnimations extends LongHitAnimation {
    public HeadLessUnderAttackAnimations(float convertTime, String path, Armature armature) {
        super(convertTime, path, armature);
    }
}
