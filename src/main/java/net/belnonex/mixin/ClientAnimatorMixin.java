/*
 * Replaces Epic Fight's client-side death-animation start with a version that can keep a running
 * long-hit animation. The original playDeathAnimation is always cancelled. If the current
 * animation is already a death animation, nothing else happens. Otherwise the DEATH living
 * animation is played unless a long-hit is being kept, and the current motion is set to DEATH in
 * both cases.
 */
package net.belnonex.mixin;

import net.belnonex.interfaces.Beheadable;
import net.belnonex.my_method.AnimationPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.LongHitAnimation;
import yesman.epicfight.api.client.animation.ClientAnimator;

@Mixin(value = ClientAnimator.class, remap = false)
public class ClientAnimatorMixin {

    @Inject(method = "playDeathAnimation",at = @At("HEAD"),cancellable = true)
    private void replaceDeathAnimation(CallbackInfo ci){
        ci.cancel();

        var self = (ClientAnimator) (Object) this;
        var animatorAccessor = (AnimatorAccessor) this;
        var clientAccessor = (ClientAnimatorAccessor) this;
        // A missing IS_DEATH_ANIMATION property counts as false, so ordinary animations take this
        // branch.
        if(!self.getPlayerFor(null).getAnimation().getProperty(AnimationProperty.ActionAnimationProperty.IS_DEATH_ANIMATION).orElse(false)) {
            // A long-hit animation is kept unless the entity is Beheadable and
            // shouldHideHead() is false.
            if (!(AnimationPlayer.getAnimation(animatorAccessor.livingEntityPatch()) instanceof LongHitAnimation) || (animatorAccessor.livingEntityPatch().getOriginal() instanceof Beheadable beheadable && !beheadable.shouldHideHead())) {
                self.playAnimation(animatorAccessor.livingAnimations().get(LivingMotions.DEATH), 0.0F);
            }
            // This runs even when the long-hit animation is kept and DEATH is not played.
            clientAccessor.setCurrentMotion(LivingMotions.DEATH);
        }

    }
}
