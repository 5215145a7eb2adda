// Stand-in for Minecraft's HumanoidArmorLayer: draws a worn helmet's head parts with its armour texture.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;

public class HumanoidArmorLayer<T extends LivingEntity, M extends HumanoidModel<T>, A extends HumanoidModel<T>> extends RenderLayer<T, M> {
    public HumanoidArmorLayer(RenderLayerParent<T, M> parent, A innerModel, A outerModel) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack pose, MultiBufferSource buffers, int light, T entity, float limbSwing, float limbSwingAmount, float partialTick, float age, float headYaw, float headPitch) {
        // Only the head slot is drawn, without dye or glint; the game draws all four armour slots.
        if (entity.m_6844_(EquipmentSlot.HEAD).m_41720_() instanceof ArmorItem armor) {
            VertexConsumer consumer = buffers.m_6299_(RenderType.m_110458_(armor.texture));
            consumer.drawn.add("head");
            consumer.drawn.add("hat");
        }
    }
}
