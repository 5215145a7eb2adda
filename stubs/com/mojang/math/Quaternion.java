// Stand-in for Minecraft's Quaternion: a rotation about an axis, kept as the axis and the angle.
package com.mojang.math;

public record Quaternion(String axis, float degrees) {
    @Override
    public String toString() {
        return String.format("(%s, %.0f)", axis, degrees);
    }
}
