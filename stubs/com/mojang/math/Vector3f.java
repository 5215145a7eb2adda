// Stand-in for Minecraft's Vector3f: the axes, and a rotation about one.
package com.mojang.math;

public record Vector3f(String name) {
    public static final Vector3f f_122223_ = new Vector3f("X");
    public static final Vector3f f_122225_ = new Vector3f("Y");
    public static final Vector3f f_122227_ = new Vector3f("Z");

    public Quaternion m_122240_(float degrees) {
        return new Quaternion(name, degrees);
    }
}
