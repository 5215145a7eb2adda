/*
 * Renders one client frame and inspects what was drawn for each entity. A headless humanoid gets
 * an extra pass with the headless texture, drawn as the whole biped mesh by Epic Fight's renderers
 * and as its seven parts by the vanilla ones. A severed head draws only head and hat with its
 * owner's skin and a blood overlay, and it rotates only while in the air. The execution sign
 * appears over an entity only when that entity can be executed.
 */
package net.belnonex;

import static net.belnonex.Game.buxin;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.belnonex.entity.EntityForHeadLessEntity;
import net.belnonex.gameaseet.MyAnimations;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;
import yesman.epicfight.main.EpicFightMod;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

class RenderTest {
    final Game game = new Game();

    /**
     * renderFrame maps each entity to its buffers; the draws are filtered by texture name and
     * flattened into the names of the parts drawn.
     */
    private List<String> draws(Entity entity, String texture) {
        MultiBufferSource.BufferSource buffers = game.minecraft.renderFrame(0.0F).get(entity);
        return buffers.draws.stream().filter(d -> d.renderType.texture().toString().equals(texture)).flatMap(d -> d.drawn.stream()).toList();
    }

    @Test
    void aHeadlessHumanoidIsDrawnAgainWithTheHeadlessTextureByVanillaAndEpicFightRenderers() {
        Zombie zombie = game.zombie(3, 20);
        String headless = "bloody_execution:textures/layers/headless.png";
        assertEquals(List.of(), draws(zombie, headless));
        buxin(zombie).setShouldHideHead(true);
        // With the flag set, Epic Fight's patched renderer draws the headless texture once, on the
        // whole biped mesh.
        assertEquals(List.of("mesh:biped"), draws(zombie, headless));
        var patched = EpicFightMod.patchedRenderers;
        // An empty map sends the zombie down the vanilla path, which draws seven model parts
        // instead.
        EpicFightMod.patchedRenderers = Map.of();
        try {
            assertEquals(List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"), draws(zombie, headless));
        } finally {
            // The field is static and shared, so it is put back even when the assertion fails.
            EpicFightMod.patchedRenderers = patched;
        }
    }

    @Test
    void theSeveredHeadShowsOnlyHeadAndHatWithItsOwnersSkinAndBloodAndTumblesInTheAir() {
        Zombie zombie = game.zombie(3, 20);
        buxin(zombie).setShouldHideHead(true);
        EntityForHeadLessEntity head = game.head();
        ServerPlayer owner = new ServerPlayer(game.level);
        game.level.m_7967_(owner);
        buxin(owner).setShouldHideHead(true);
        // The player's head is found as the head entity that is not the zombie's.
        Entity playersHead = game.level.entities().stream().filter(e -> e instanceof EntityForHeadLessEntity && e != head).findFirst().orElseThrow();
        // Each head uses its owner's skin: the zombie texture for the zombie's head and the player
        // skin for the player's.
        assertEquals(List.of("head", "hat"), draws(head, "minecraft:textures/entity/zombie/zombie.png"));
        assertEquals(List.of("head", "hat"), draws(playersHead, "minecraft:textures/entity/steve.png"));
        assertEquals(List.of("head", "hat"), draws(head, "bloody_execution:textures/layers/blood.png"));
        // In the air the pose includes an X rotation of 0; after 30 ticks the head is on the
        // ground and the pose has no rotate steps.
        assertTrue(renderedPose(head).contains("rotate(X, 0)"));
        game.tick(30);
        assertTrue(head.m_20096_());
        assertTrue(renderedPose(head).stream().noneMatch(step -> step.startsWith("rotate")));
    }

    private List<String> renderedPose(EntityForHeadLessEntity head) {
        PoseStack pose = new PoseStack();
        // The head renderer is called directly with a new PoseStack, and the transforms it logs
        // are returned.
        game.minecraft.m_91290_().m_114382_(head).m_7392_(head, 0.0F, 0.0F, pose, new MultiBufferSource.BufferSource(), 0);
        return pose.log;
    }

    @Test
    void theSignShowsOnlyOverAnExecutableEntity() {
        // Only the first zombie qualifies. The others have 6 health (the 30% boundary), stand 24.5
        // away, carry the isfuck flag, or already play the execution animation.
        Zombie executable = game.zombie(3, 5), healthy = game.zombie(4, 6), far = game.zombie(24.5, 5), busy = game.zombie(5, 5), playing = game.zombie(6, 5);
        busy.getPersistentData().m_128379_("isfuck", true);
        EpicFightCapabilities.getEntityPatch(playing, LivingEntityPatch.class).playAnimationSynchronized(MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD, 0.0F);
        // The local player at 1 health is also low on health, yet it must get no sign.
        game.minecraft.f_91074_.m_21153_(1);
        var frame = game.minecraft.renderFrame(0.0F);
        for (Entity entity : frame.keySet()) {
            List<VertexConsumer> signs = frame.get(entity).draws.stream()
                    .filter(d -> d.renderType.texture().toString().equals("bloody_execution:textures/gui/sign/executable.png")).toList();
            assertEquals(entity == executable ? 1 : 0, signs.size(), entity.toString());
        }
        // Every candidate was drawn in the frame, so a missing sign does not come from the entity
        // being left out of the frame.
        assertTrue(frame.containsKey(game.minecraft.f_91074_) && frame.keySet().containsAll(List.of(healthy, far, busy, playing)));
    }
}
