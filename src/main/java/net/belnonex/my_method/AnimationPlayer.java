/*
 * Groups static helpers that the execution code shares. They read an entity's current Epic Fight
 * animation, find the "Head" joint, turn a joint position into world coordinates, play a sound by
 * id, run a command as an entity and start the paired execution animations. Each helper that takes
 * or looks up a LivingEntityPatch handles a null patch by returning null or skipping that side.
 */
package net.belnonex.my_method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

/**
 * Helpers between the mod and Epic Fight / the game.
 */
public class AnimationPlayer {
    public static DynamicAnimation getAnimation(LivingEntity entity) {
        return getAnimation(EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class));
    }

    /**
     * Returns null when the entity has no patch, so callers must check before using the animation.
     */
    public static DynamicAnimation getAnimation(LivingEntityPatch<?> entityPatch) {
        return entityPatch == null ? null : entityPatch.getAnimator().getPlayerFor(null).getAnimation();
    }

    /**
     * Client only: true when the entity's renderer draws a humanoid model.
     */
    public static boolean isHumanoid(LivingEntity entity) {
        return Minecraft.m_91087_().m_91290_().m_114382_(entity) instanceof LivingEntityRenderer<?, ?> renderer
                && renderer.m_7200_() instanceof HumanoidModel;
    }

    public static Joint getHeadJoint(LivingEntityPatch<?> entityPatch) {
        // Also null when the armature has no joint named "Head", which
        // Beheadable.createBloodSprayOnHead checks for.
        return entityPatch == null ? null : entityPatch.getArmature().searchJointByName("Head");
    }

    /**
     * World position of the joint plus offset, turned with the entity's facing. The extra values are added
     * to the height.
     */
    public static Vec3 getJointPosition(LivingEntity entity, Vec3f offset, Joint joint, float partialTicks, double... yOffset) {
        // Worked example: take joint (1, 1.5, 0), a zero offset and no extra heights, with the
        // entity at (0, 64, 0) and an angle of 90. Then yaw is -π/2, cos is 0 and sin is -1, so
        // the result is (0, 65.5, 0 + 1) = (0, 65.5, 1).
        double x = joint.position().x + offset.x, z = joint.position().z + offset.z;
        double y = joint.position().y + offset.y;
        // With no extra values the height is unchanged, and Beheadable passes a single 0.0.
        for (double extra : yOffset) y += extra;
        double yaw = Math.toRadians(-entity.m_146908_());
        return new Vec3(entity.m_20185_() + x * Math.cos(yaw) + z * Math.sin(yaw), entity.m_20186_() + y,
                entity.m_20189_() - x * Math.sin(yaw) + z * Math.cos(yaw));
    }

    public static void play_sound(Entity entity, String soundId, float volume, float pitch) {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(soundId));
        // An id missing from the sound registry plays nothing and raises no error.
        if (sound != null) entity.m_5496_(sound, volume, pitch);
    }

    /**
     * Runs the command on the server as the entity, with its output hidden.
     */
    public static void entity_use_command(Entity entity, String command) {
        // On a client level, or with no server, the command is skipped without notice.
        if (entity.m_9236_() instanceof ServerLevel && entity.m_20194_() != null) {
            entity.m_20194_().m_129892_().m_230957_(entity.m_20203_().m_81324_().m_81325_(4), command);
        }
    }

    /**
     * Starts an execution: each side plays its animation, blending in over transitionTime. The remaining
     * arguments are not used.
     */
    public static void execute_event(Entity attacker, Entity target, StaticAnimation attackerAnimation, StaticAnimation targetAnimation,
                                     float transitionTime, int unusedA, int unusedB, boolean unusedC, boolean unusedD, boolean unusedE) {
        LivingEntityPatch<?> attackerPatch = EpicFightCapabilities.getEntityPatch(attacker, LivingEntityPatch.class);
        LivingEntityPatch<?> targetPatch = EpicFightCapabilities.getEntityPatch(target, LivingEntityPatch.class);
        // Each side starts on its own, so if only one entity has a patch, that one still animates.
        if (attackerPatch != null) attackerPatch.playAnimationSynchronized(attackerAnimation, transitionTime);
        if (targetPatch != null) targetPatch.playAnimationSynchronized(targetAnimation, transitionTime);
    }
}
