// Stand-in for Epic Fight's EntityIndicator: the signs drawn above entities; each one built is registered.
// Epic Fight's own signs are not part of the stand-in, so init() registers none of its own.
package yesman.epicfight.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public abstract class EntityIndicator {
    public static final List<EntityIndicator> ENTITY_INDICATOR_RENDERERS = new ArrayList<>();

    public EntityIndicator() {
        ENTITY_INDICATOR_RENDERERS.add(this);
    }

    public static void init() {
    }

    /**
     * The pose, lockRotation and partialTicks are ignored here, so the matrix holds only the
     * entity's position plus the offset; Epic Fight's builds it from the pose stack and the
     * camera.
     */
    public Matrix4f getMVMatrix(PoseStack pose, LivingEntity entity, float x, float y, float z, boolean lockRotation, float partialTicks) {
        return new Matrix4f(entity.m_20185_() + x, entity.m_20186_() + y, entity.m_20189_() + z);
    }

    public void drawTexturedModalRect2DPlane(Matrix4f matrix, VertexConsumer consumer, float minX, float minY, float maxX, float maxY, float minU, float minV, float maxU, float maxV) {
        consumer.drawn.add(String.format("quad(%.2f, %.2f)-(%.2f, %.2f) at (%.2f, %.2f, %.2f)", minX, minY, maxX, maxY, matrix.x(), matrix.y(), matrix.z()));
    }

    public abstract void drawIndicator(LivingEntity entity, LivingEntityPatch<?> entitypatch, LocalPlayerPatch playerpatch, PoseStack pose, MultiBufferSource buffers, float partialTicks);

    public abstract boolean shouldDraw(LivingEntity entity, LivingEntityPatch<?> entitypatch, LocalPlayerPatch playerpatch);
}
