// Stand-in for Forge's RenderLivingEvent.Pre: posted before a living entity is drawn; cancel it and the
// renderer draws nothing.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class RenderLivingEvent<T extends LivingEntity, M extends EntityModel<T>> extends Event {
    /**
     * Forge keeps these private behind getters such as getEntity and getPoseStack; in this stub
     * they are public final fields.
     */
    public final T entity;
    public final LivingEntityRenderer<T, M> renderer;
    public final float partialTick;
    public final PoseStack poseStack;
    public final MultiBufferSource buffers;
    public final int packedLight;

    public RenderLivingEvent(T entity, LivingEntityRenderer<T, M> renderer, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        this.entity = entity;
        this.renderer = renderer;
        this.partialTick = partialTick;
        this.poseStack = poseStack;
        this.buffers = buffers;
        this.packedLight = packedLight;
    }

    public static class Pre<T extends LivingEntity, M extends EntityModel<T>> extends RenderLivingEvent<T, M> {
        public Pre(T entity, LivingEntityRenderer<T, M> renderer, float partialTick, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
            super(entity, renderer, partialTick, poseStack, buffers, packedLight);
        }

        @Override
        public boolean isCancelable() { return true; }
    }
}
