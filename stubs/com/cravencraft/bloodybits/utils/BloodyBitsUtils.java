// Stand-in for Bloody Bits' BloodyBitsUtils: the blood in the world, oldest first, and random spray angles.
package com.cravencraft.bloodybits.utils;

import java.util.ArrayList;
import java.util.List;

import com.cravencraft.bloodybits.entity.custom.BloodChunkEntity;
import com.cravencraft.bloodybits.entity.custom.BloodSprayEntity;

public class BloodyBitsUtils {
    public static final List<BloodSprayEntity> BLOOD_SPRAY_ENTITIES = new ArrayList<>();
    public static final List<BloodChunkEntity> BLOOD_CHUNK_ENTITIES = new ArrayList<>();

    public static double getRandomAngle(double maxAngle) {
        return (Math.random() * 2 - 1) * maxAngle;
    }
}
