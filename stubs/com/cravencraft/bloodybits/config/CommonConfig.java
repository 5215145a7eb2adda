// Stand-in for Bloody Bits' CommonConfig: the settings, at their values.
package com.cravencraft.bloodybits.config;

import java.util.List;

public class CommonConfig {
    public static int maxSpatters = 500, maxChunks = 100;
    public static boolean showBloodChunks = true;
    public static double bloodExplosionVolume = 1.0;
    public static List<String> solidEntities = List.of("minecraft:skeleton", "minecraft:iron_golem");

    public static int maxSpatters() { return maxSpatters; }
    public static int maxChunks() { return maxChunks; }
    public static boolean showBloodChunks() { return showBloodChunks; }
    public static double bloodExplosionVolume() { return bloodExplosionVolume; }
    public static List<String> solidEntities() { return solidEntities; }
}
