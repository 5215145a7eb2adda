/*
 * Drives one headless execution end to end from a main method. It loads the mod for the client
 * side, then builds a server level with a sword-holding player and two zombies at health 5. It
 * presses and releases left Alt across two client ticks, then runs 130 paired server and client
 * ticks. At tick 52 it prints the zombie's headless flag and any severed heads, and it ends by
 * printing sounds, blood counts and one rendered frame's draws.
 */
package net.belnonex.example;

import com.cravencraft.bloodybits.utils.BloodyBitsUtils;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.belnonex.BloodyExecutionMod;
import net.belnonex.entity.EntityForHeadLessEntity;
import net.belnonex.interfaces.Beheadable;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import org.lwjgl.glfw.GLFW;
import yesman.epicfight.client.gui.EntityIndicator;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;

/**
 * The start: loads the mod into the stand-in host as the game would, then plays one execution and prints
 * what the world and the stand-ins recorded.
 */
public class Start {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer();
        Level level = server.level;
        ServerPlayer player = new ServerPlayer(server.level);
        Item sword = new Item();
        CapabilityItem.WEAPONS.put(sword, CapabilityItem.WeaponCategories.SWORD);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(sword));
        // Both zombies get the same health and differ only in z, 1.5 against 30, so the two sit at
        // different distances along one axis.
        Zombie zombie = zombie(level, 1.5, 5), farZombie = zombie(level, 30, 5);
        level.m_7967_(player);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.join(player);
        minecraft.tick();
        System.out.println("Player " + player + " at " + player.m_20182_() + " holds a SWORD; " + zombie + " (" + zombie.m_21223_()
                + "/20) stands at " + zombie.m_20182_() + ", " + farZombie + " (" + farZombie.m_21223_() + "/20) at " + farZombie.m_20182_());

        // Left Alt is down for one client tick and up on the next, so the client sees a single
        // press followed by a release before the delivered-message count is read.
        KeyMapping.set(GLFW.GLFW_KEY_LEFT_ALT, true);
        minecraft.tick();
        KeyMapping.set(GLFW.GLFW_KEY_LEFT_ALT, false);
        minecraft.tick();
        System.out.println("Messages delivered: " + BloodyExecutionMod.PACKET_HANDLER.delivered);
        System.out.println("Player plays " + animation(player) + ", " + zombie + " plays " + animation(zombie));
        System.out.println(zombie + " moved to " + zombie.m_20182_() + "; isfuck/YH of the player: " + flags(player));

        // Each iteration ticks the server before the client, so work queued with
        // BloodyExecutionMod.queueServerWork counts down one step per iteration. The 130
        // iterations run past the checkpoints at 52, 124 and 125.
        for (int tick = 1; tick <= 130; tick++) {
            server.tick();
            minecraft.tick();
            if (tick == 52) {
                // The cast throws ClassCastException unless Zombie implements Beheadable in this
                // setup.
                Beheadable beheaded = (Beheadable) zombie;
                System.out.println("Tick 52: " + zombie + " headless = " + beheaded.shouldHideHead());
                // Severed heads are found by scanning every entity in the level for
                // EntityForHeadLessEntity, so several appear if setShouldHideHead(true) ran more
                // than once.
                for (Entity entity : level.entities()) {
                    if (entity instanceof EntityForHeadLessEntity head) {
                        System.out.println("  severed head " + head + ", owner " + head.getOwnerForHeadLess() + ", at " + head.m_20182_() + ", motion " + head.m_20184_());
                    }
                }
            }
            if (tick == 124 || tick == 125) System.out.println("Tick " + tick + ": isfuck/YH of the player: " + flags(player));
        }
        level.sounds.forEach(s -> System.out.println("  sound " + s.sound().m_11660_() + " at " + s.entity() + ", volume " + s.volume()));
        System.out.println("Blood sprays: " + BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.size() + ", chunks: " + BloodyBitsUtils.BLOOD_CHUNK_ENTITIES.size());
        System.out.println(zombie + ": health " + zombie.m_21223_() + ", alive " + zombie.m_6084_() + ", plays " + animation(zombie));

        System.out.println("One frame; the signs Epic Fight asks: "
                + EntityIndicator.ENTITY_INDICATOR_RENDERERS.stream().map(i -> i.getClass().getSimpleName()).toList());
        // renderFrame returns a map from each drawn entity to its buffers, and each recorded draw
        // carries its drawer, its texture and what was drawn.
        minecraft.renderFrame(0.0F).forEach((entity, buffers) -> {
            System.out.println("  " + entity);
            for (VertexConsumer draw : buffers.draws) {
                System.out.println("    " + draw.drawer + " drew " + draw.renderType.texture() + " " + draw.drawn);
            }
        });
    }

    /**
     * x and y are passed as 0 and only z varies, and the zombie is added to the level before it is
     * returned.
     */
    private static Zombie zombie(Level level, double z, float health) {
        Zombie zombie = EntityType.ZOMBIE.m_20615_(level);
        zombie.m_6021_(0, 0, z);
        zombie.m_21153_(health);
        level.m_7967_(zombie);
        return zombie;
    }

    /**
     * Follows the same chain as AnimationPlayer.getAnimation but without its null check, so the
     * entity must have a LivingEntityPatch or this throws NullPointerException.
     */
    private static Object animation(LivingEntity entity) {
        return EpicFightCapabilities.getEntityPatch(entity, LivingEntityPatch.class).getAnimator().getPlayerFor(null).getAnimation();
    }

    /**
     * Joins the persistent-data values under "isfuck" and "YH" as "first/second".
     */
    private static String flags(Entity entity) {
        return entity.getPersistentData().m_128471_("isfuck") + "/" + entity.getPersistentData().m_128471_("YH");
    }
}
