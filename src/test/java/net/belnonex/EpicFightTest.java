/*
 * Tests the Epic Fight client animator for dying zombies. A zombie that dies headless keeps
 * playing the mod's under-attack animation, while an intact one switches to the biped death
 * animation; both report the DEATH motion. When a death animation is already playing, the death
 * call leaves it and the motion unchanged.
 */
package net.belnonex;

import static net.belnonex.Game.buxin;
import static org.junit.jupiter.api.Assertions.*;

import net.belnonex.gameaseet.MyAnimations;
import net.belnonex.mixin.ClientAnimatorAccessor;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Zombie;
import org.junit.jupiter.api.Test;
import yesman.epicfight.api.animation.LivingMotions;
import yesman.epicfight.api.client.animation.ClientAnimator;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

class EpicFightTest {
    final Game game = new Game();

    /**
     * The cast holds because the Game client side gives each living entity patch a ClientAnimator.
     */
    private static ClientAnimator animator(Zombie zombie) {
        return (ClientAnimator) EpicFightCapabilities.getEntityPatch(zombie, LivingEntityPatch.class).getAnimator();
    }

    private static Object motion(Zombie zombie) {
        return ((ClientAnimatorAccessor) animator(zombie)).getCurrentMotion();
    }

    @Test
    void aHeadlessEntityDyingInItsExecutionKeepsItAndOthersPlayTheDeathAnimation() {
        // Both zombies have 1 health, so the 2.0 damage below kills each of them.
        Zombie headless = game.zombie(3, 1), intact = game.zombie(4, 1);
        for (Zombie zombie : new Zombie[] {headless, intact}) {
            animator(zombie).playAnimation(MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD, 0.0F);
        }
        buxin(headless).setShouldHideHead(true);
        headless.m_6469_(DamageSource.m_19370_(game.player), 2.0F);
        intact.m_6469_(DamageSource.m_19370_(game.player), 2.0F);
        assertSame(MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD, Game.animation(headless));
        assertSame(Animations.BIPED_DEATH, Game.animation(intact));
        // The headless zombie keeps the execution animation, yet its motion still turns to DEATH,
        // the same as the intact one.
        assertEquals(LivingMotions.DEATH, motion(headless));
        assertEquals(LivingMotions.DEATH, motion(intact));
    }

    @Test
    void aDeathAnimationThatIsAlreadyPlayingIsLeftAlone() {
        Zombie zombie = game.zombie(3, 1);
        animator(zombie).playAnimation(Animations.BIPED_DEATH, 0.0F);
        animator(zombie).playDeathAnimation();
        // The motion stays IDLE, which shows that playDeathAnimation returned early without
        // setting DEATH.
        assertEquals(LivingMotions.IDLE, motion(zombie));
    }
}
