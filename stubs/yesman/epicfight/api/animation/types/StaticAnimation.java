// Stand-in for Epic Fight's StaticAnimation: an animation of an armature, named by its clip's path (clips are not loaded).
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.model.Armature;

public class StaticAnimation extends DynamicAnimation {
    public final String path;

    public StaticAnimation(float convertTime, String path, Armature armature) {
        this.path = path;
    }

    @Override
    public String toString() {
        return path;
    }
}
