// Stand-in for Epic Fight's LongHitAnimation.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.model.Armature;

public class LongHitAnimation extends ActionAnimation {
    public LongHitAnimation(float convertTime, String path, Armature armature) {
        super(convertTime, path, armature);
    }
}
