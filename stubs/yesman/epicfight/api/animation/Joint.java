// Stand-in for Epic Fight's Joint: a named bone and where it sits, in model space, in the resting pose.
package yesman.epicfight.api.animation;

import yesman.epicfight.api.utils.math.Vec3f;

public record Joint(String name, Vec3f position) {
}
