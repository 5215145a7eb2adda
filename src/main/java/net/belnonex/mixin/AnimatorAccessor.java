/*
 * Exposes two private fields of Epic Fight's Animator: its owning entity patch and its map from
 * living motion to animation. Other mixins cast an animator to this interface to read them.
 */
package net.belnonex.mixin;

import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

@Mixin(value = Animator.class, remap = false)
public interface AnimatorAccessor {
    @Accessor("entitypatch")
    LivingEntityPatch<?> livingEntityPatch();
    @Accessor("livingAnimations")
    Map<LivingMotion, StaticAnimation> livingAnimations();
}
