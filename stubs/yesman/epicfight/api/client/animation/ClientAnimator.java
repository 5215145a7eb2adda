// Stand-in for Epic Fight's ClientAnimator: one animation player, the biped's living animations, and the
// death animation played when the entity dies.
package yesman.epicfight.api.client.animation;

import yesman.epicfight.api.animation.AnimationPlayer;
import yesman.epicfight.api.animation.Animator;
import yesman.epicfight.api.animation.LivingMotion;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ClientAnimator extends Animator {
    private final AnimationPlayer player = new AnimationPlayer();
    protected LivingMotion currentMotion = LivingMotions.IDLE;

    public ClientAnimator(LivingEntityPatch<?> entitypatch) {
        this.entitypatch = entitypatch;
        livingAnimations.put(LivingMotions.IDLE, Animations.BIPED_IDLE);
        livingAnimations.put(LivingMotions.DEATH, Animations.BIPED_DEATH);
    }

    /**
     * convertTime is ignored here and the animation switches at once, whereas Epic Fight's
     * animator blends into it over that time.
     */
    @Override
    public void playAnimation(StaticAnimation animation, float convertTime) {
        player.setPlayAnimation(animation);
    }

    @Override
    public AnimationPlayer getPlayerFor(DynamicAnimation animation) {
        return player;
    }

    public void playDeathAnimation() {
        playAnimation(livingAnimations.get(LivingMotions.DEATH), 0.0F);
        currentMotion = LivingMotions.DEATH;
    }
}
