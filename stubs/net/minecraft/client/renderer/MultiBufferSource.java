// Stand-in for Minecraft's MultiBufferSource; its BufferSource keeps every draw, in order, with what drew it
// (the renderers name each model, mesh, layer or sign before it draws), to be read back.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<VertexConsumer> draws = new ArrayList<>();
        private String drawer = "";

        public static void drawing(MultiBufferSource buffers, Object drawer) {
            if (buffers instanceof BufferSource recording) recording.drawer = drawer instanceof String name ? name : drawer.getClass().getSimpleName();
        }

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            VertexConsumer consumer = new VertexConsumer(type, drawer);
            draws.add(consumer);
            return consumer;
        }
    }
}
