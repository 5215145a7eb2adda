// Stand-in for Minecraft's LivingEntityRenderer: posts Forge's RenderLivingEvent.Pre, then draws the model with
// the entity's texture and then each layer.
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.MinecraftForge;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M f_115290_;
    public final List<RenderLayer<T, M>> f_115291_ = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.f_115290_ = model;
    }

    // Takes any layer: the mod adds its layer to renderers whose entity and model types it does not know.
    @SuppressWarnings("unchecked")
    public final boolean m_115326_(RenderLayer<?, ?> layer) { return f_115291_.add((RenderLayer<T, M>) layer); }
    @Override
    public M m_7200_() { return f_115290_; }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack pose, MultiBufferSource buffers, int light) {
        // The game also transforms and animates the model, chooses the overlay from hurt time and
        // posts RenderLivingEvent.Post; none happens here.
        if (MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, this, partialTicks, pose, buffers, light))) return;
        MultiBufferSource.BufferSource.drawing(buffers, "model");
        f_115290_.m_7695_(pose, buffers.m_6299_(RenderType.m_110458_(m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
        for (RenderLayer<T, M> layer : f_115291_) {
            MultiBufferSource.BufferSource.drawing(buffers, layer);
            // Limb swing and head angles are always zero here.
            layer.m_6494_(pose, buffers, light, entity, 0, 0, partialTicks, entity.f_19797_ + partialTicks, 0, 0);
        }
    }
}
