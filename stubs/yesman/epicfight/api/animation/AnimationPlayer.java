// Stand-in for Epic Fight's AnimationPlayer: the animation an animator is playing.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.gameasset.Animations;

public class AnimationPlayer {
    private DynamicAnimation animation = Animations.DUMMY_ANIMATION;

    public DynamicAnimation getAnimation() { return animation; }
    public void setPlayAnimation(DynamicAnimation animation) { this.animation = animation; }
}
