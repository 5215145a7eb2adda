// Stand-in for Epic Fight's ActionAnimation.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.model.Armature;

public class ActionAnimation extends StaticAnimation {
    public ActionAnimation(float convertTime, String path, Armature armature) {
        super(convertTime, path, armature);
    }
}
