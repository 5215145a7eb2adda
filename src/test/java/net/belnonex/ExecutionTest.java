/*
 * Tests the execution started by pressing the key Game.press simulates. The player must hold a
 * suitable weapon, must not be playing a hit animation and must have no execution under way. The
 * press picks the nearest zombie beyond 0.45 blocks that is under 30% health, or any zombie in
 * creative mode. It pulls the target close, turns the pair to face each other and plays the paired
 * animations. From there, fixed tick counts decide the beheading, any resistance effect, the death
 * and the reset of the player's flags. Also checks that queueServerWork counts its delay from the
 * tick when work is queued.
 */
package net.belnonex;

import static net.belnonex.Game.executed;
import static org.junit.jupiter.api.Assertions.*;
import static yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories.*;

import java.util.ArrayList;
import java.util.List;

import net.belnonex.gameaseet.MyAnimations;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.types.HitAnimation;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;

class ExecutionTest {
    final Game game = new Game();

    @Test
    void pressExecutesTheWeakZombieBeheadsItAt52AndFreesThePlayerAt125() {
        // A sword in the main hand with nothing in the off hand counts as a valid weapon.
        game.hold(SWORD, null);
        Zombie zombie = game.zombie(1.5, 5);
        game.press();
        // The zombie starts at (0, 0, 1.5) and is moved to (0.45, 0, 0.45).
        assertEquals(new Vec3(0.45, 0, 0.45).toString(), zombie.m_20182_().toString());
        assertSame(MyAnimations.HEADLESS_ATTACK_ONE_HAND_SWORD, Game.animation(game.player));
        assertTrue(executed(zombie));
        assertTrue(facing(game.player, zombie) && facing(zombie, game.player));
        // The head is still on after 51 ticks and comes off on the 52nd, together with the effect
        // that theWeaponsPickTheirBranch checks as resistance.
        game.tick(51);
        assertFalse(Game.buxin(zombie).shouldHideHead());
        game.tick(1);
        assertTrue(Game.buxin(zombie).shouldHideHead());
        assertTrue(zombie.m_21023_(MobEffects.f_19606_));
        game.tick(52);
        // By tick 104 the zombie has made 15 body explosion sounds at volume 3.0, and it is dead.
        assertEquals(15, game.level.sounds.stream().filter(s -> s.entity() == zombie && s.volume() == 3.0F
                && s.sound().m_11660_().toString().equals("bloodybits:body_explosion")).count());
        assertFalse(zombie.m_6084_());
        // The persistent flags isfuck and YH stay set through tick 124 and are both cleared on
        // tick 125.
        game.tick(20);
        assertTrue(game.player.getPersistentData().m_128471_("isfuck") && game.player.getPersistentData().m_128471_("YH"));
        game.tick(1);
        assertFalse(game.player.getPersistentData().m_128471_("isfuck") || game.player.getPersistentData().m_128471_("YH"));
    }

    /**
     * Uses the horizontal dot product of the look vector and the offset to the target; for
     * example, a look of (0, 0, 1) toward a target 0.45 ahead in z gives 0.45 > 0.
     */
    private static boolean facing(Entity from, Entity to) {
        Vec3 look = from.m_20154_();
        return look.f_82479_ * (to.m_20185_() - from.m_20185_()) + look.f_82481_ * (to.m_20189_() - from.m_20189_()) > 0;
    }

    @Test
    void healthMustBeBelowThirtyPercentUnlessThePlayerIsCreative() {
        game.hold(SWORD, null);
        // Health 6 sits on the boundary (30% of 20) and is refused; 5.99 is just under it and
        // accepted.
        Zombie zombie = game.zombie(1.5, 6);
        game.press();
        assertFalse(executed(zombie));
        zombie.m_21153_(5.99F);
        game.press();
        assertTrue(executed(zombie));

        // Creative mode is tested in its own Game, because the first press already started an
        // execution that would block a second one.
        Game creative = new Game();
        creative.hold(SWORD, null);
        creative.player.creative = true;
        Zombie healthy = creative.zombie(1.5, 20);
        creative.press();
        assertTrue(executed(healthy));
    }

    @Test
    void onlyTheNearestQualifyingEntityIsExecutedAndOnlyBeyond045() {
        game.hold(SWORD, null);
        // At 0.3 the zombie is too close, the one at 0.8 is too healthy, and 2.0 is farther than
        // 1.2, so only the zombie at 1.2 qualifies.
        Zombie tooClose = game.zombie(0.3, 5), healthy = game.zombie(0.8, 20), nearest = game.zombie(1.2, 5), next = game.zombie(2.0, 5);
        ItemEntity item = new ItemEntity(EntityType.ITEM, game.level);
        item.m_6021_(0, 0, 1.0);
        game.level.m_7967_(item);
        game.press();
        assertTrue(executed(nearest));
        assertFalse(executed(tooClose) || executed(healthy) || executed(next));
        // The item at z = 1.0 is nearer than the target but not chosen, and it is not moved
        // either.
        assertEquals(1.0, item.m_20189_());
    }

    @Test
    void anEmptyHandNeverExecutes() {
        // Nothing is held, so the main hand is empty.
        Zombie zombie = game.zombie(1.5, 5);
        game.press();
        assertFalse(executed(zombie));
    }

    @Test
    void aSecondPressDoesNothingUntilTheResetAt125() {
        game.hold(SWORD, null);
        game.zombie(1.5, 5);
        game.press();
        Zombie second = game.zombie(2.0, 5);
        // A press at tick 124 is ignored; one at tick 125 works, because the reset has happened by
        // then.
        game.tick(124);
        game.press();
        assertFalse(executed(second));
        game.tick(1);
        game.press();
        assertTrue(executed(second));
    }

    @Test
    void aPressWhileThePlayerIsHitDoesNothing() {
        game.hold(SWORD, null);
        Zombie zombie = game.zombie(1.5, 5);
        // A HitAnimation playing on the player blocks the press.
        EpicFightCapabilities.getEntityPatch(game.player, LivingEntityPatch.class).getAnimator()
                .playAnimation(new HitAnimation(0.05F, "biped/combat/hit_short", Armatures.BIPED), 0.0F);
        game.press();
        assertFalse(executed(zombie));
    }

    @Test
    void theWeaponsPickTheirBranchAndOnlySomeGiveResistance() {
        // Each row holds the main-hand category, the off-hand category (null leaves the hand
        // empty) and whether resistance is expected. For example, a dagger gives resistance only
        // with a second dagger in the off hand.
        Object[][] cases = {{SWORD, null, true}, {DAGGER, DAGGER, true}, {DAGGER, null, false}, {GREATSWORD, null, false},
                {TACHI, TACHI, true}, {LONGSWORD, null, true}, {UCHIGATANA, null, false}};
        for (Object[] weapons : cases) {
            // A new Game for each case, shadowing the field, so no execution from an earlier row
            // blocks the press.
            Game game = new Game();
            game.hold((WeaponCategories) weapons[0], (WeaponCategories) weapons[1]);
            Zombie zombie = game.zombie(1.5, 5);
            game.press();
            game.tick(52);
            assertTrue(Game.buxin(zombie).shouldHideHead(), weapons[0] + " beheads");
            assertEquals(weapons[2], zombie.m_21023_(MobEffects.f_19606_), weapons[0] + "/" + weapons[1] + " resistance");
        }
    }

    @Test
    void queuedWorkCountsItsDelayFromWhenItIsQueuedAndZeroRunsNextTick() {
        // Work is queued at server tick 10. A delay of 5 runs at 15 and a delay of 0 runs at 11;
        // the work queued inside it at 11 with delay 2 runs at 13, which gives the running order
        // 11, 13, 15.
        game.tick(10);
        List<Integer> ran = new ArrayList<>();
        BloodyExecutionMod.queueServerWork(5, () -> ran.add(game.server.tickCount));
        BloodyExecutionMod.queueServerWork(0, () -> {
            ran.add(game.server.tickCount);
            BloodyExecutionMod.queueServerWork(2, () -> ran.add(game.server.tickCount));
        });
        game.tick(6);
        assertEquals(List.of(11, 13, 15), ran);
    }
}
