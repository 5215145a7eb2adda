/*
 * Builds the test world. A server with its level and a player is created, the client joins as that
 * player, and the mod is loaded once per JVM in the static block. The helpers spawn zombies, equip
 * weapons by category, press the execution key and advance time by running one server tick and
 * then one client tick. Static helpers view entities as Beheadable or read their current Epic
 * Fight animation.
 */
package net.belnonex;

import java.util.EnumMap;
import java.util.Map;

import com.cravencraft.bloodybits.utils.BloodyBitsUtils;
import net.belnonex.entity.EntityForHeadLessEntity;
import net.belnonex.gameaseet.MyAnimations;
import net.belnonex.interfaces.Beheadable;
import net.belnonex.my_method.AnimationPlayer;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import org.lwjgl.glfw.GLFW;
import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;

/**
 * A fresh world with a player at the origin, its client joined, and the mod loaded as the game loads it.
 */
public class Game {
    /**
     * Holds one plain Item per weapon category, so a held stack is recognised only through the
     * CapabilityItem.WEAPONS entry added below.
     */
    static final Map<WeaponCategories, Item> WEAPONS = new EnumMap<>(WeaponCategories.class);

    static {
        try {
            // Runs once for all tests in the JVM, because static initialisation happens once per
            // class; a failure is rethrown as unchecked so the class cannot be used.
            ModLoader.load(Dist.CLIENT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        for (WeaponCategories category : WeaponCategories.values()) {
            WEAPONS.put(category, new Item());
            CapabilityItem.WEAPONS.put(WEAPONS.get(category), category);
        }
    }

    /**
     * Field order matters: level is read from server, and player needs level.
     */
    final MinecraftServer server = new MinecraftServer();
    final ServerLevel level = server.level;
    final ServerPlayer player = new ServerPlayer(level);
    final Minecraft minecraft = Minecraft.m_91087_();

    Game() {
        level.m_7967_(player);
        minecraft.join(player);
        // The open screen is cleared, because a screen keeps key clicks from being consumed (see
        // ModTest).
        minecraft.f_91080_ = null;
        // The blood lists are static and outlive any one Game, so each new Game empties them.
        BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.clear();
        BloodyBitsUtils.BLOOD_CHUNK_ENTITIES.clear();
    }

    /**
     * The zombie is placed at (0, 0, z) on the z axis in front of the player at the origin, with
     * its health set before it joins the level.
     */
    Zombie zombie(double z, float health) {
        Zombie zombie = EntityType.ZOMBIE.m_20615_(level);
        zombie.m_6021_(0, 0, z);
        zombie.m_21153_(health);
        level.m_7967_(zombie);
        return zombie;
    }

    void hold(WeaponCategories main, WeaponCategories off) {
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(WEAPONS.get(main)));
        // With a null off-hand category, the off-hand slot is left as it was.
        if (off != null) player.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(WEAPONS.get(off)));
    }

    void press() {
        // The key goes down, a client tick runs, then the key is released and another tick runs,
        // giving one press edge and a consumed click.
        KeyMapping.set(GLFW.GLFW_KEY_LEFT_ALT, true);
        minecraft.tick();
        KeyMapping.set(GLFW.GLFW_KEY_LEFT_ALT, false);
        minecraft.tick();
    }

    void tick(int ticks) {
        // Each step runs the server first and then the client.
        for (int i = 0; i < ticks; i++) {
            server.tick();
            minecraft.tick();
        }
    }

    EntityForHeadLessEntity head() {
        // Returns the first severed head in the level's entity order, or null if there is none.
        return level.entities().stream().filter(EntityForHeadLessEntity.class::isInstance).map(EntityForHeadLessEntity.class::cast).findFirst().orElse(null);
    }

    static Beheadable buxin(Entity entity) {
        // The cast throws ClassCastException for any entity that does not implement Beheadable.
        return (Beheadable) entity;
    }

    static DynamicAnimation animation(LivingEntity entity) {
        return AnimationPlayer.getAnimation(entity);
    }

    /**
     * A target counts as executed only while it is playing the under-attack sword animation.
     */
    static boolean executed(LivingEntity target) {
        return animation(target) == MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD;
    }
}
