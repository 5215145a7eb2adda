// Stand-in for Epic Fight's Armature: an entity's named joints.
package yesman.epicfight.api.model;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import yesman.epicfight.api.animation.Joint;

public class Armature {
    private final Map<String, Joint> joints;

    public Armature(Joint... joints) {
        this.joints = Arrays.stream(joints).collect(Collectors.toMap(Joint::name, Function.identity()));
    }

    public Joint searchJointByName(String name) {
        return joints.get(name);
    }
}
