// Stand-in for Epic Fight's Armatures: the humanoid (biped) armature.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.model.Armature;
import yesman.epicfight.api.utils.math.Vec3f;

public class Armatures {
    public static final Armature BIPED = new Armature(new Joint("Root", new Vec3f(0, 0, 0)),
            new Joint("Chest", new Vec3f(0, 1.1F, 0)), new Joint("Head", new Vec3f(0, 1.5F, 0)));
}
