// Stand-in for Minecraft's MultiBufferSource; its BufferSource keeps every draw, in order, to be read back.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<VertexConsumer> draws = new ArrayList<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            VertexConsumer consumer = new VertexConsumer(type);
            draws.add(consumer);
            return consumer;
        }
    }
}
