/*
 * Tests what happens when an entity's hide-head flag is set through the Beheadable view that
 * Game.buxin gives. On a server mob, setting the flag spawns a severed head entity that copies the
 * owner's armour helmet and team, bleeds each tick and despawns. The tests also cover the head's
 * timed damage window, how the flag is saved to and read from NBT, bleeding from the headless
 * body, and the spawn and enemy rules of MyPathFinderMob. Every test reads the shared
 * BloodyBitsUtils spray and chunk lists, which Game clears when it is built.
 */
package net.belnonex;

import static net.belnonex.Game.buxin;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.cravencraft.bloodybits.utils.BloodyBitsUtils;
import net.belnonex.entity.EntityForHeadLessEntity;
import net.belnonex.entity.parents.MyPathFinderMob;
import net.belnonex.init.MyEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.scores.PlayerTeam;
import org.junit.jupiter.api.Test;

class BeheadingTest {
    /**
     * A new Game per test instance clears the static blood lists, so counts in each test start
     * from zero.
     */
    final Game game = new Game();

    @Test
    void beheadingThrowsTheHeadBehindWithHelmetAndTeamAndExplodesInBlood() {
        Zombie zombie = game.zombie(3, 20);
        ArmorItem helmet = new ArmorItem("iron");
        zombie.m_8061_(EquipmentSlot.HEAD, new ItemStack(helmet));
        PlayerTeam team = game.server.m_129896_().addPlayerTeam("undead");
        zombie.team = team;
        // Setting the flag is the only step that makes the head here; game.head() then finds it
        // among the level's entities.
        buxin(zombie).setShouldHideHead(true);
        assertTrue(buxin(zombie).shouldHideHead());
        EntityForHeadLessEntity head = game.head();
        assertEquals(zombie.m_19879_(), head.getOwnerForHeadLess());
        // The zombie stands at (0, 0, 3), so the head keeps its x and z and starts 1.5 above it.
        assertEquals("(0.00, 1.50, 3.00)", head.m_20182_().toString());
        // Velocity must have a negative z, a non-zero x and an upward y of exactly 0.4.
        assertTrue(head.m_20184_().f_82481_ < 0 && head.m_20184_().f_82479_ != 0 && head.m_20184_().f_82480_ == 0.4);
        // assertSame on the item means the head's helmet stack holds the very ArmorItem put on the
        // zombie.
        assertSame(helmet, head.m_6844_(EquipmentSlot.HEAD).m_41720_());
        assertSame(team, head.m_5647_());
        // Sounds are checked in order: a blade hit first, then two body explosions at indexes 1
        // and 2.
        List<String> sounds = game.level.sounds.stream().map(s -> s.sound().m_11660_().toString()).toList();
        assertTrue(sounds.get(0).startsWith("epicfight:entity.hit.blade"));
        assertEquals(List.of("bloodybits:body_explosion", "bloodybits:body_explosion"), sounds.subList(1, 3));
        assertEquals(10, BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.size());
        assertEquals(10, BloodyBitsUtils.BLOOD_CHUNK_ENTITIES.size());
    }

    @Test
    void theSeveredHeadBleedsEveryTickAndIsGoneAfter105Ticks() {
        buxin(game.zombie(3, 20)).setShouldHideHead(true);
        EntityForHeadLessEntity head = game.head();
        // The count is taken after the beheading burst of 10, so the next assertion measures only
        // the head's own bleeding.
        int sprays = BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.size();
        game.tick(1);
        assertEquals(sprays + 3, BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.size());
        // After 1 + 104 = 105 ticks in all, the head is still present; the tick that follows
        // removes it.
        game.tick(104);
        assertTrue(game.level.entities().contains(head));
        game.tick(1);
        assertFalse(game.level.entities().contains(head));
    }

    @Test
    void aHeadWithoutOwnerTakesDamageUntilTick10AndIsGoneAfter20() {
        // This head is built directly in the level and has no owner, unlike the heads made by
        // beheading.
        EntityForHeadLessEntity head = MyEntities.ENTITY_FOR_HEAD_LESS_ENTITY.get().m_20615_(game.level);
        game.level.m_7967_(head);
        game.tick(10);
        // The damage call returns true through 10 ticks and false after 11; health ends at 4.0,
        // the type's 5.0 default minus the one accepted hit of 1.0.
        assertTrue(head.m_6469_(DamageSource.m_19370_(game.player), 1.0F));
        game.tick(1);
        assertFalse(head.m_6469_(DamageSource.m_19370_(game.player), 1.0F));
        assertEquals(4.0F, head.m_21223_());
        // The ownerless head lasts 10 + 1 + 9 = 20 ticks and is gone on the 21st.
        game.tick(9);
        assertTrue(game.level.entities().contains(head));
        game.tick(1);
        assertFalse(game.level.entities().contains(head));
    }

    @Test
    void onlyAnArmourHelmetIsCopiedAndNoTeamIsJoinedWithoutOne() {
        Zombie zombie = game.zombie(3, 20);
        // A plain Item rather than an ArmorItem sits in the head slot, so nothing is copied to the
        // severed head.
        zombie.m_8061_(EquipmentSlot.HEAD, new ItemStack(new Item()));
        buxin(zombie).setShouldHideHead(true);
        assertTrue(game.head().m_6844_(EquipmentSlot.HEAD).m_41619_());
        assertNull(game.head().m_5647_());
    }

    @Test
    void theHeadlessStateIsDefinedOnMobsAndPlayersAndSavedInNbt() {
        // The same checks run on a mob and on a server player, so both types carry the flag and
        // its NBT key.
        for (LivingEntity entity : List.of(game.zombie(3, 20), new ServerPlayer(game.level))) {
            assertFalse(buxin(entity).shouldHideHead());
            assertEquals(-1, buxin(entity).getOwnerForHeadLess());
            buxin(entity).setShouldHideHead(true);
            CompoundTag tag = new CompoundTag();
            entity.m_7380_(tag);
            assertTrue(tag.m_128471_("ShouldHideHeadModel"));
            // A new entity of the same kind loads the saved tag, and the flag must come back true.
            LivingEntity fresh = entity instanceof Zombie ? EntityType.ZOMBIE.m_20615_(game.level) : new ServerPlayer(game.level);
            fresh.m_7378_(tag);
            assertTrue(buxin(fresh).shouldHideHead());
        }
    }

    @Test
    void aMissingOrMistypedTagLeavesTheDefault() {
        Zombie zombie = game.zombie(3, 20);
        CompoundTag tag = new CompoundTag();
        // An int stored under the boolean key must leave the flag false and the owner at -1.
        tag.m_128405_("ShouldHideHeadModel", 1);
        zombie.m_7378_(tag);
        assertFalse(buxin(zombie).shouldHideHead());
        assertEquals(-1, buxin(zombie).getOwnerForHeadLess());
    }

    @Test
    void aHeadlessBodyBleedsEachTickWhileItsAttackerIsOnRecord() {
        // The intact zombie is hit first, and bloodFrom then demands that it have no spray at all,
        // so a hit alone starts no bleeding.
        Zombie zombie = game.zombie(3, 20), intact = game.zombie(5, 20);
        intact.m_6469_(DamageSource.m_19370_(game.player), 1.0F);
        buxin(zombie).setShouldHideHead(true);
        game.head().m_146870_();
        game.tick(1);
        // A headless body that has not been hit since losing its head does not bleed.
        assertEquals(0, bloodFrom(zombie, intact));
        zombie.m_6469_(DamageSource.m_19370_(game.player), 1.0F);
        game.tick(2);
        // Two ticks after the hit, the count is 6, that is 3 sprays per tick.
        assertEquals(6, bloodFrom(zombie, intact));
        // After 40 more ticks the count must stop growing, so the bleeding ends once the attack
        // record runs out.
        game.tick(40);
        long sprays = bloodFrom(zombie, intact);
        game.tick(1);
        assertEquals(sprays, bloodFrom(zombie, intact));
    }

    @Test
    void aHeadlessMobOrSeveredHeadTickingOnTheClientSpawnsNoBlood() {
        // The head is made in the client's level, and the flag is set through NBT rather than
        // through the setter.
        EntityForHeadLessEntity head = MyEntities.ENTITY_FOR_HEAD_LESS_ENTITY.get().m_20615_(game.minecraft.f_91073_);
        CompoundTag tag = new CompoundTag();
        tag.m_128379_("ShouldHideHeadModel", true);
        head.m_7378_(tag);
        head.m_6469_(DamageSource.m_19370_(game.player), 1.0F);
        head.m_8119_();
        // Neither the damage nor the tick may add a spray on the client side.
        assertEquals(List.of(), BloodyBitsUtils.BLOOD_SPRAY_ENTITIES);
    }

    /**
     * Fails if the intact zombie owns any spray, then subtracts the 10 sprays of the beheading
     * burst; for example, 16 sprays owned by the headless zombie give 6.
     */
    private static long bloodFrom(Zombie headless, Zombie intact) {
        assertEquals(0, BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.stream().filter(s -> s.owner == intact).count());
        return BloodyBitsUtils.BLOOD_SPRAY_ENTITIES.stream().filter(s -> s.owner == headless).count() - 10;
    }

    @Test
    void aPathFinderMobRefusesWaterAndIsNoEnemyOnceHeadless() {
        MyPathFinderMob mob = new MyPathFinderMob(MyEntities.ENTITY_FOR_HEAD_LESS_ENTITY.get(), game.level) {};
        mob.m_6021_(0, 5, 0);
        // The mob stands at (0, 5, 0). Water in the block below at y 4, or in its own block at y
        // 5, each makes the spawn check fail.
        assertTrue(mob.m_5545_(game.level, MobSpawnType.NATURAL));
        game.level.water.add(new BlockPos(0, 4, 0));
        assertFalse(mob.m_5545_(game.level, MobSpawnType.NATURAL));
        game.level.water.clear();
        game.level.water.add(new BlockPos(0, 5, 0));
        assertFalse(mob.m_5545_(game.level, MobSpawnType.NATURAL));
        // m_142066_ is true for the mob with its head and false once the hide-head flag is set.
        assertTrue(mob.m_142066_());
        mob.setShouldHideHead(true);
        assertFalse(mob.m_142066_());
    }
}
