// Stand-in for Minecraft's PoseStack: records each push, pop, translation and rotation instead of multiplying matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import com.mojang.math.Quaternion;

public class PoseStack {
    public final List<String> log = new ArrayList<>();

    public void m_85836_() { log.add("push"); }
    public void m_85849_() { log.add("pop"); }
    public void m_85837_(double x, double y, double z) { log.add(String.format("translate(%.2f, %.2f, %.2f)", x, y, z)); }
    public void m_85845_(Quaternion rotation) { log.add("rotate" + rotation); }
}
