/*
 * Checks what loading the mod sets up: the key mapping, the head entity type with its attributes
 * and renderer, the execution indicator, and the Beheadable interface and headless render layers
 * on mobs and players. It tests that holding the key sends one network message whose server
 * handler starts an execution at once, and that a client tick consumes the click unless a screen
 * is open. It also checks that damage causes no knockback and that the Bloody Bits damage blood
 * handler has no effect.
 */
package net.belnonex;

import static org.junit.jupiter.api.Assertions.*;

import com.cravencraft.bloodybits.events.BloodyBitsEvents;
import com.cravencraft.bloodybits.utils.BloodyBitsUtils;
import net.belnonex.client.gui.epicfight.ExecutableIndicator;
import net.belnonex.client.layers.biped.patched.PatchedHeadLessLayer;
import net.belnonex.client.layers.biped.vanilla.HeadLessLayer;
import net.belnonex.client.renderer.EntityForHeadLessEntityRenderer;
import net.belnonex.init.MyEntities;
import net.belnonex.init.MyKeyMappings;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import yesman.epicfight.client.gui.EntityIndicator;
import yesman.epicfight.main.EpicFightMod;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;

class ModTest {
    final Game game = new Game();

    @Test
    void loadingRegistersTheModsPartsAndAppliesItsMixins() {
        KeyMapping key = MyKeyMappings.PUT_ENTITY_TO_DIE;
        assertTrue(KeyMapping.ALL.contains(key));
        assertEquals(GLFW.GLFW_KEY_LEFT_ALT, key.key);
        assertEquals("key.categories.bloody_execution", key.category);
        var type = MyEntities.ENTITY_FOR_HEAD_LESS_ENTITY.get();
        // The head type must be the one registered under this name.
        assertSame(type, ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("bloody_execution:entity_for_head_less_entity")));
        // The type's default value of attribute f_22276_ is 5.0.
        assertEquals(5.0, DefaultAttributes.m_22297_(type).m_22245_(Attributes.f_22276_));
        assertInstanceOf(EntityForHeadLessEntityRenderer.class, game.minecraft.m_91290_().m_114382_(type.m_20615_(game.level)));
        assertTrue(EntityIndicator.ENTITY_INDICATOR_RENDERERS.stream().anyMatch(ExecutableIndicator.class::isInstance));
        // Both zombie and player must be viewable as Beheadable, or buxin's cast would throw.
        assertNotNull(Game.buxin(game.zombie(3, 20)));
        assertNotNull(Game.buxin(game.player));
        var zombieRenderer = (LivingEntityRenderer<?, ?>) game.minecraft.m_91290_().m_114382_(game.zombie(4, 20));
        assertTrue(zombieRenderer.f_115291_.stream().anyMatch(HeadLessLayer.class::isInstance));
        // Under Epic Fight, the player's patched renderer replaces HeadLessLayer with
        // PatchedHeadLessLayer.
        assertInstanceOf(PatchedHeadLessLayer.class, EpicFightMod.patchedRenderers.get(game.player.m_6095_()).patchedLayers.get(HeadLessLayer.class));
    }

    @Test
    void leftAltSendsOneMessageOnThePressEdgeAndTicksConsumeClicksWithoutAScreen() {
        game.hold(WeaponCategories.SWORD, null);
        Zombie zombie = game.zombie(1.5, 5);
        // The message count is noted first, so only messages sent by this test are counted.
        int delivered = BloodyExecutionMod.PACKET_HANDLER.delivered.size();
        KeyMapping.set(GLFW.GLFW_KEY_LEFT_ALT, true);
        // Setting the key down twice sends only one message, because it is sent on the press edge.
        KeyMapping.set(GLFW.GLFW_KEY_LEFT_ALT, true);
        assertEquals(delivered + 1, BloodyExecutionMod.PACKET_HANDLER.delivered.size());
        assertEquals("PutEntityToDieMessage from " + game.player, BloodyExecutionMod.PACKET_HANDLER.delivered.get(delivered));
        // The execution starts without any tick, so the message is handled as soon as it is sent.
        assertTrue(Game.executed(zombie));
        assertTrue(game.player.getPersistentData().m_128471_("isfuck"));
        // Only the server player gets the isfuck flag; the client's player does not.
        assertFalse(game.minecraft.f_91074_.getPersistentData().m_128471_("isfuck"));
        game.minecraft.tick();
        // With no screen open, a client tick consumes the pending click.
        assertFalse(MyKeyMappings.PUT_ENTITY_TO_DIE.m_90859_());

        KeyMapping.set(GLFW.GLFW_KEY_LEFT_ALT, false);
        // With a screen open, the next press's click is left unconsumed.
        game.minecraft.f_91080_ = new Screen();
        KeyMapping.set(GLFW.GLFW_KEY_LEFT_ALT, true);
        game.minecraft.tick();
        assertTrue(MyKeyMappings.PUT_ENTITY_TO_DIE.m_90859_());
        KeyMapping.set(GLFW.GLFW_KEY_LEFT_ALT, false);
    }

    @Test
    void noEntityIsKnockedBack() {
        Zombie zombie = game.zombie(1.5, 20);
        // 20 health minus 1.0 damage leaves 19, and the zombie's velocity stays zero.
        assertTrue(zombie.m_6469_(DamageSource.m_19370_(game.player), 1.0F));
        assertEquals(19.0F, zombie.m_21223_());
        assertEquals(Vec3.f_82478_, zombie.m_20184_());
    }

    @Test
    void bloodyBitsDamageBloodIsOff() {
        Zombie zombie = game.zombie(1.5, 20);
        // The Bloody Bits handler would add 5 sprays for 5.0 damage (one per point, up to 10), so
        // an empty list shows the loaded mod keeps that handler from adding blood.
        BloodyBitsEvents.bloodOnEntityDamage(new LivingDamageEvent(zombie, DamageSource.m_19370_(game.player), 5.0F));
        assertEquals(0, BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.size());
    }
}
