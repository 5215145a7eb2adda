// Stand-in for Minecraft's HumanoidModel: the humanoid parts; drawing records the name of each visible one.
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    protected final List<ModelPart> parts = new ArrayList<>();
    public final ModelPart f_102808_ = part("head"), f_102809_ = part("hat"), f_102810_ = part("body"),
            f_102811_ = part("right_arm"), f_102812_ = part("left_arm"), f_102813_ = part("right_leg"), f_102814_ = part("left_leg");

    /**
     * The root is ignored, where the game takes each part from the root's named children.
     */
    public HumanoidModel(ModelPart root) {
    }

    protected ModelPart part(String name) {
        ModelPart part = new ModelPart(name);
        parts.add(part);
        return part;
    }

    @Override
    public void m_7695_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
        parts.stream().filter(p -> p.f_104207_).forEach(p -> consumer.drawn.add(p.name));
    }
}
