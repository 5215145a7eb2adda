// Stand-in for Epic Fight's HitAnimation.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.model.Armature;

public class HitAnimation extends ActionAnimation {
    public HitAnimation(float convertTime, String path, Armature armature) {
        super(convertTime, path, armature);
    }
}
