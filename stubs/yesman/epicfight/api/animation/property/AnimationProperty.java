// Stand-in for Epic Fight's AnimationProperty: a key of an animation's properties.
package yesman.epicfight.api.animation.property;

public class AnimationProperty<T> {
    public static class ActionAnimationProperty<T> extends AnimationProperty<T> {
        public static final ActionAnimationProperty<Boolean> IS_DEATH_ANIMATION = new ActionAnimationProperty<>();
    }
}
