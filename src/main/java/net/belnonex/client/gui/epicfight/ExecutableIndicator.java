/*
 * Draws a square "executable" sign above a living entity for the local player through Epic Fight's
 * indicator hooks. shouldDraw decides whether the sign appears. The target must have a patch and
 * must not be the local player. It must lack the isfuck persistent flag, be within 24 of the
 * player by m_20270_, and be below 30% of its m_21233_ value. The buxin mod must be absent, and
 * the target's current animation must not be a HeadLessUnderAttackAnimations. drawIndicator then
 * sizes and places the quad from the entity's m_20206_ value.
 */
package net.belnonex.client.gui.epicfight;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Matrix4f;

import javax.annotation.Nullable;

import net.belnonex.gameaseet.parents.HeadLessUnderAttackAnimations;
import net.belnonex.my_method.AnimationPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModList;

import yesman.epicfight.client.gui.EntityIndicator;
import yesman.epicfight.client.renderer.EpicFightRenderTypes;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class ExecutableIndicator extends EntityIndicator {
    @Override
    public void drawIndicator(LivingEntity entityIn, @Nullable LivingEntityPatch<?> entitypatch,
                              LocalPlayerPatch playerpatch, PoseStack matStackIn,
                              MultiBufferSource bufferIn, float partialTicks) {
        // The matrix is anchored 0.25 above the m_20206_ value, and the quad offsets below are
        // measured from that anchor.
        Matrix4f mvMatrix = super.getMVMatrix(matStackIn, entityIn, 0.0F, entityIn.m_20206_() + 0.25F, 0.0F, true, partialTicks);
        VertexConsumer lockedOnVertexConsumer = bufferIn.m_6299_(EpicFightRenderTypes.entityIndicator(new ResourceLocation("bloody_execution:textures/gui/sign/executable.png")));
        float half = 0.5f;
        float sizeRatio = 0.225f;
        float lockSize = entityIn.m_20206_() * sizeRatio;
        float lockX = -lockSize * half;
        // Worked example: with m_20206_ at 2.0, lockSize is 0.45 and lockX is -0.225, which
        // centres the square horizontally; lockY is -1.0 - 0.5 = -1.5.
        float lockY = -(entityIn.m_20206_() * half) - entityIn.m_20206_() * 0.25f;

        // 绘制平面
        drawTexturedModalRect2DPlane(mvMatrix, lockedOnVertexConsumer, lockX, lockY,
                lockX + lockSize, lockY + lockSize, 0.0F, 0.0F, 224.0F, 224.0F);
    }

    @Override
    public boolean shouldDraw(LivingEntity entityIn,
                              @org.jetbrains.annotations.Nullable LivingEntityPatch<?> livingEntityPatch,
                              LocalPlayerPatch playerpatch) {

            if (livingEntityPatch == null) return false;
            LivingEntity entity = livingEntityPatch.getOriginal();
            LocalPlayer localPlayer = playerpatch.getOriginal();
            if(entity == null || localPlayer == null) return false;
            if(entity == localPlayer) return false;
            if(entity.getPersistentData().m_128471_("isfuck")) return false;
            // A distance of exactly 24 still passes; only values above it hide the sign.
            if(localPlayer.m_20270_(entity) > 24.0F) return false;

            // The comparison is strict: with m_21233_ at 20 the limit is 6, so 5.9 shows the sign
            // and 6 does not.
            boolean lowHealth = entity.m_21223_() < entity.m_21233_() * 0.3f;

            return lowHealth && !ModList.get().isLoaded("buxin")
                    && !(AnimationPlayer.getAnimation(entity) instanceof HeadLessUnderAttackAnimations);
    }
}
