// Stand-in for Epic Fight's Animator.
package yesman.epicfight.api.animation;

import java.util.HashMap;
import java.util.Map;

import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class Animator {
    protected final Map<LivingMotion, StaticAnimation> livingAnimations = new HashMap<>();
    protected LivingEntityPatch<?> entitypatch;

    public abstract void playAnimation(StaticAnimation animation, float convertTime);
    public abstract AnimationPlayer getPlayerFor(DynamicAnimation animation);
}
