// Stand-in for Epic Fight's HumanoidMesh: an animated humanoid mesh; drawing records its name.
package yesman.epicfight.client.mesh;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public record HumanoidMesh(String name) {
    public void draw(PoseStack pose, VertexConsumer consumer) {
        consumer.drawn.add("mesh:" + name);
    }
}
