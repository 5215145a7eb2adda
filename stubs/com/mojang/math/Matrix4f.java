// Stand-in for Minecraft's Matrix4f: kept as the point it places things at.
package com.mojang.math;

public record Matrix4f(double x, double y, double z) {
}
