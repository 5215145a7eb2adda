// Stand-in for Minecraft's VertexConsumer: records what was drawn with one render type.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;

public class VertexConsumer {
    public final RenderType renderType;
    public final String drawer;
    public final List<String> drawn = new ArrayList<>();

    public VertexConsumer(RenderType renderType, String drawer) {
        this.renderType = renderType;
        this.drawer = drawer;
    }
}
