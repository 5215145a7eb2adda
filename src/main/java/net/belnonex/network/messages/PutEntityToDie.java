/*
 * Starts a close-range execution for a player on the server side. When the player's current
 * animation is neither kind of hit animation, it gathers entities in a box centered on the player
 * and sorts them nearest first. It then picks the first living one whose m_21223_ is below 0.3
 * times its m_21233_, or any eligible one when m_7500_ is true, provided the main hand is not
 * FIST. The player is flagged in persistent data, the target is pulled beside the player, both are
 * turned to face each other, a paired animation starts, and delayed hits, sounds and, for some
 * weapon categories, an effect are queued. The player's isfuck flag gates later calls until a
 * queued task clears it.
 */
package net.belnonex.network.messages;

import com.cravencraft.bloodybits.sounds.BloodyBitsSounds;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import net.belnonex.BloodyExecutionMod;
import net.belnonex.gameaseet.MyAnimations;
import net.belnonex.interfaces.Beheadable;
import net.belnonex.my_method.AnimationPlayer;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.animation.types.DynamicAnimation;
import yesman.epicfight.api.animation.types.HitAnimation;
import yesman.epicfight.api.animation.types.LongHitAnimation;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

/**
 * Holds one static entry point and no fields. State that outlives a call lives in two places: the
 * persistent data of the player and target, and the tasks handed to
 * BloodyExecutionMod.queueServerWork. A later call sees an earlier one through the player's isfuck
 * flag, which decides whether any candidate can be selected.
 */
public class PutEntityToDie {

    /**
     * Nothing is returned. The result shows up as changes to entities and as tasks queued on the
     * server. The caller passes the executing player, and world supplies both the m_5776_ gate and
     * the entity search. A call made while the player's flag is still set runs the search but
     * starts nothing new, and it leaves the running sequence as it is.
     */
    public static void execute(LevelAccessor world, Player entity) {
        // A null player ends the call before world is touched, so neither the capability lookup
        // nor the entity search happens.
        if (entity == null)
            return;
        // When world.m_5776_() is true the call stops here. The search, the moves and every queued
        // task therefore happen only when it is false, and a call that stops here leaves the
        // player's flags untouched.
        if (world.m_5776_())
            return;
        {
            // If the player has no CAPABILITY_ENTITY, or it is not a LivingEntityPatch, the
            // ifPresent call or the instanceof test skips the whole body and the call does nothing
            // more.
            entity.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY).ifPresent(capability -> {
                if (capability instanceof LivingEntityPatch livingEntityPatch) {
                    // The current animation is read once, through getPlayerFor(null). The value is
                    // only tested against the two hit types below and never read again, so an
                    // animation change later in the same call is not seen.
                    DynamicAnimation animation = livingEntityPatch.getAnimator().getPlayerFor(null).getAnimation();
                    // The player's position is captured once, before any entity is moved. The
                    // search box is centered on these values.
                    AtomicReference<Double> x = new AtomicReference<>(entity.m_20185_());
                    AtomicReference<Double> y = new AtomicReference<>(entity.m_20186_());
                    AtomicReference<Double> z = new AtomicReference<>(entity.m_20189_());
                    // Executions are not started while the player is being hit
                    if (!(animation instanceof LongHitAnimation || animation instanceof HitAnimation)) {
                        // The same capability is looked up a second time on the same player.
                        // Because this lookup sits inside the hit-animation test, the weapon
                        // categories are read only when that test passes.
                        entity.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY).ifPresent(capability2 -> {
                            if (capability2 instanceof LivingEntityPatch playerPatch) {
                                // Maincategory is read once, before any entity is moved, and every
                                // branch choice below uses this value. A FIST value rules out any
                                // execution in this call. Any other category only decides which
                                // branch of the chain below runs.
                                WeaponCategory Maincategory = playerPatch.getHoldingItemCapability(InteractionHand.MAIN_HAND).getWeaponCategory();
                                // Offcategory is used in three places: the both-hands DAGGER test,
                                // the sub-arm choice inside the SWORD or DAGGER branch, and the
                                // sub-arm choice inside the TACHI or LONGSWORD branch. In both of
                                // those sub-arm pairs the two arms pass the same arguments and
                                // queue the same tasks, so its value does not change what happens
                                // to the target there.
                                WeaponCategory Offcategory = playerPatch.getHoldingItemCapability(InteractionHand.OFF_HAND).getWeaponCategory();
                                {
                                    // A zero-size box is built from the single point _center and
                                    // widened by m_82400_(2.5). The same point is then the
                                    // reference for the distance sort, so the search and the
                                    // ordering share one origin.
                                    Vec3 _center = new Vec3(x.get(), y.get(), z.get());
                                    // The predicate e -> true accepts every entity of class
                                    // Entity, so items, projectiles and the player can all be in
                                    // this list; the loop does the filtering. The comparator sorts
                                    // by m_20238_ to _center in ascending order, and Stream.toList
                                    // gives an unmodifiable list, so moving an entity later in
                                    // this call does not reorder the loop.
                                    List<Entity> _entfound = world
                                            .m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.5), e -> true).stream()
                                            .sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
                                            .toList();
                                    // The loop does not break once an execution starts. Later
                                    // entries are still visited and their capabilities looked up,
                                    // but the player's flag keeps them from starting anything. An
                                    // empty list leaves the player's flags untouched.
                                    for (Entity entityiterator : _entfound) {
                                        // An entity without CAPABILITY_ENTITY is skipped by
                                        // ifPresent before any distance or health check.
                                        entityiterator.getCapability(EpicFightCapabilities.CAPABILITY_ENTITY)
                                                .ifPresent(capability3 -> {
                                                    // The patch value is only tested, never used. It
                                                    // acts as a filter so that only entities carrying a
                                                    // LivingEntityPatch go further.
                                                    if (capability3 instanceof LivingEntityPatch<?>) {
                                                        // Only entities for which m_20270_ from the player
                                                        // gives more than 0.45 go on. The comparison is
                                                        // strict, so a result of exactly 0.45 is skipped.
                                                        // 0.45 is also the offset used when the target is
                                                        // moved below.
                                                        if (entity.m_20270_(entityiterator) > 0.45) {
                                                            // Targets below 30% health can be executed
                                                            boolean CanPutToDeath = false;
                                                            // CanPutToDeath starts false for each entity. The
                                                            // health comparison is reached only when the player
                                                            // is not flagged, the entity is neither an
                                                            // ItemEntity nor a Projectile, and it is not the
                                                            // player. If any of these fails, the value stays
                                                            // false, because the m_7500_ test below repeats the
                                                            // same exclusions.
                                                            if (!(entity.getPersistentData().m_128471_("isfuck"))
                                                                    && (!(entityiterator instanceof ItemEntity)) && (!(entityiterator instanceof Projectile))
                                                                    && entity != entityiterator) {
                                                                // The comparison is strict against 0.3 times
                                                                // m_21233_. With an m_21233_ of 20.0 the bound is
                                                                // 6.0, so an m_21223_ of 5.9 qualifies and 6.0 does
                                                                // not.
                                                                CanPutToDeath = (((LivingEntity) entityiterator).m_21223_() < (((LivingEntity) entityiterator).m_21233_() * 0.3));
                                                            }
                                                            // Creative mode players can execute regardless of health
                                                            if (entity.m_7500_() && !(entityiterator instanceof ItemEntity)
                                                                    && (!(entityiterator instanceof Projectile)) && !(entity.getPersistentData().m_128471_("isfuck"))
                                                                    && entity != entityiterator) {
                                                                // This assignment can only turn a false result true;
                                                                // it never clears a passing health test. Because its
                                                                // conditions repeat the exclusions above, the
                                                                // m_7500_ case adds exactly the entities that passed
                                                                // those exclusions but failed the health bound.
                                                                CanPutToDeath = true;
                                                            }
                                                            // Only one execution can start per call. Starting one
                                                            // sets the player's isfuck flag, and the two checks
                                                            // above then leave CanPutToDeath false for every later
                                                            // entity in the loop. Because the list is sorted
                                                            // nearest first, the nearest qualifying entity is
                                                            // the one executed. The target's own isfuck check
                                                            // skips an entity that is already in an execution of
                                                            // its own. A main-hand FIST category never executes,
                                                            // whatever the other conditions say.
                                                            if ((entityiterator instanceof LivingEntity) && entityiterator != entity
                                                                    && !(entityiterator.getPersistentData().m_128471_("isfuck")) && CanPutToDeath == true
                                                                    && Maincategory != CapabilityItem.WeaponCategories.FIST && (entityiterator.m_6084_() == true)) {
                                                                // The flag is written before the moves, the turns
                                                                // and any queued task. The remaining iterations of
                                                                // this loop therefore already see it. Moving this
                                                                // write into a queued task would leave it unset
                                                                // while the loop continues, letting later entities
                                                                // in the same pass start executions too.
                                                                entity.getPersistentData().m_128379_("isfuck", true);
                                                                // This method never reads YH. It only sets it here
                                                                // and clears it in the task below, so in this method
                                                                // it is true for the same window as isfuck.
                                                                entity.getPersistentData().m_128379_("YH", true);
                                                                // Both flags stay set until this delayed task runs
                                                                // 125 ticks later. Until then every new call for this
                                                                // player finds isfuck true and starts nothing. The
                                                                // hit sequence below ends by 52 + 52 = 104, if each
                                                                // queued delay counts from the moment it is queued,
                                                                // so the flags are still set while the last hits
                                                                // land. Shortening 125 below that lets a new
                                                                // execution overlap the old one.
                                                                BloodyExecutionMod.queueServerWork(125, () -> {
                                                                    // The task writes false to both flags without
                                                                    // checking anything first. The clear therefore
                                                                    // happens whatever became of the target in between,
                                                                    // even if it died or was removed.
                                                                    entity.getPersistentData().m_128379_("isfuck", false);
                                                                    entity.getPersistentData().m_128379_("YH", false);
                                                                });
                                                                // The target is placed at the player's x plus 0.45
                                                                // and z plus 0.45, at the player's height. The
                                                                // horizontal gap is the square root of 0.45² + 0.45²
                                                                // = 0.405, about 0.636, so the target stands
                                                                // diagonally beside the player.
                                                                entityiterator.m_6021_(entity.m_20185_() + 0.45, entity.m_20186_(),
                                                                        entity.m_20189_() + 0.45);
                                                                // The player is turned toward a point 1 above the
                                                                // target's new position. This reads the target's
                                                                // coordinates after the move above; swapping the two
                                                                // steps would aim at where the target stood before
                                                                // it was pulled in.
                                                                entity.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                                                        new Vec3((entityiterator.m_20185_()),
                                                                                (entityiterator.m_20186_() + 1),
                                                                                (entityiterator.m_20189_())));
                                                                // The target is turned toward a point 1 above the
                                                                // player's position. This method never moves the
                                                                // player, so both end up facing each other across
                                                                // the diagonal gap.
                                                                entityiterator.m_7618_(EntityAnchorArgument.Anchor.EYES,
                                                                        new Vec3((entity.m_20185_()),
                                                                                (entity.m_20186_() + 1),
                                                                                (entity.m_20189_())));
                                                                // The chain picks a branch from Maincategory and
                                                                // checks m_6084_ again after the move and turns.
                                                                // This first branch covers a main-hand SWORD with
                                                                // any off hand, and DAGGER only when both hands hold
                                                                // DAGGER. A main-hand DAGGER with any other off-hand
                                                                // category fails this test and every later test, so
                                                                // it reaches the final else.
                                                                if ((Maincategory == CapabilityItem.WeaponCategories.SWORD
                                                                        && entityiterator.m_6084_() == true)
                                                                        || (Maincategory == CapabilityItem.WeaponCategories.DAGGER
                                                                        && Offcategory == CapabilityItem.WeaponCategories.DAGGER
                                                                        && entityiterator.m_6084_() == true)) {
                                                                    // An off-hand SWORD or DAGGER takes this arm, so
                                                                    // DAGGER plus DAGGER always lands here. SWORD with
                                                                    // any other off-hand category takes the else arm.
                                                                    // Both arms pass the same animations and values and
                                                                    // queue the same tasks, so an edit to one must be
                                                                    // copied to the other to keep them matching.
                                                                    if (Offcategory == CapabilityItem.WeaponCategories.SWORD
                                                                            || Offcategory == CapabilityItem.WeaponCategories.DAGGER) {
                                                                        // The paired animations start at once. The player is
                                                                        // passed first and the target second. Every call to
                                                                        // execute_event in this method passes the same two
                                                                        // animations and the same six values that follow
                                                                        // them.
                                                                        AnimationPlayer.execute_event(entity, entityiterator,
                                                                                MyAnimations.HEADLESS_ATTACK_ONE_HAND_SWORD,
                                                                                MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD, 0.2F, 160, 75,
                                                                                true, false, true);
                                                                        // The callback runs 52 ticks after it is queued and
                                                                        // captures both entities. Nothing inside it checks
                                                                        // m_6084_, so it acts on the target in whatever
                                                                        // state the target is in by then.
                                                                        BloodyExecutionMod.queueServerWork(52, () -> {
                                                                            // Only targets implementing Beheadable get the
                                                                            // shake commands, the hidden head and the burst of
                                                                            // hits. Any other living target skips straight to
                                                                            // the effect and single hit that follow this block.
                                                                            // The command text is run once for each side, so
                                                                            // both the player and the target receive it.
                                                                            if (entityiterator instanceof Beheadable _ent) {
                                                                                // The player's command is sent before the target's,
                                                                                // and both precede the head change and the first hit
                                                                                // in this callback.
                                                                                AnimationPlayer.entity_use_command(entity,
                                                                                        "/impactful @s shake 12 4 3");
                                                                                AnimationPlayer.entity_use_command(entityiterator,
                                                                                        "/impactful @s shake 12 4 3");
                                                                                // Nothing in this method sets the head back to
                                                                                // shown. As far as this code goes, the target keeps
                                                                                // the hidden state after the sequence ends.
                                                                                _ent.setShouldHideHead(true);
                                                                                {
                                                                                    // Each hit in this method builds its source with
                                                                                    // DamageSource.m_19370_ from the player and passes
                                                                                    // 2.0F to m_6469_. This one runs inside the callback
                                                                                    // before the follow-up loop is queued.
                                                                                    entityiterator.m_6469_(
                                                                                            DamageSource.m_19370_(entity),
                                                                                            2.0F);
                                                                                }
                                                                                // The 14 follow-up tasks are queued with delays 0,
                                                                                // 4, 8, …, 52, counted from when this callback runs.
                                                                                // The first one lands at the same point as the hit
                                                                                // just above. Each passes 2.0F to m_6469_, so a
                                                                                // target that implements Beheadable receives
                                                                                // 2.0 + 14 × 2.0 + 2.0 = 32.0 in total through
                                                                                // m_6469_ from this branch. A target that does not
                                                                                // implement it gets only the single 2.0 below.
                                                                                for (int index0 = 0; index0 < 14; index0++) {
                                                                                    // The loop variable only sets the delay, so each
                                                                                    // task does the same work: one hit, then one sound,
                                                                                    // in that order. At index0 = 13 the delay is 13 × 4
                                                                                    // = 52.
                                                                                    BloodyExecutionMod.queueServerWork(index0 * 4, () -> {
                                                                                        {
                                                                                            entityiterator.m_6469_(
                                                                                                    DamageSource.m_19370_(entity),
                                                                                                    2.0F);
                                                                                        }
                                                                                        {
                                                                                            // Volume is 3.0F. If m_188501_ yields values from 0
                                                                                            // to 1, the divisor runs from 0.9 to 1.1, so the
                                                                                            // pitch lies between about 0.909 and 1.111. A draw
                                                                                            // of 0.5 gives 1.0 / 1.0 = 1.0. Each task draws its
                                                                                            // own value from the target's f_19796_.
                                                                                            entityiterator.m_5496_(
                                                                                                    BloodyBitsSounds.BODY_EXPLOSION
                                                                                                            .get(),
                                                                                                    3.0F,
                                                                                                    1.0F / (entityiterator.f_19796_
                                                                                                            .m_188501_()
                                                                                                            * 0.2F + 0.9F));
                                                                                        }
                                                                                    });
                                                                                }
                                                                            }
                                                                            // This effect is applied to every LivingEntity
                                                                            // target, whether or not it implements
                                                                            // Beheadable. It uses amplifier 50, duration
                                                                            // 114514, and false for both boolean flags.
                                                                            if (entityiterator instanceof LivingEntity _entity)
                                                                                _entity.m_7292_(new MobEffectInstance(
                                                                                        MobEffects.f_19606_, 114514, 50, false, false));
                                                                            {
                                                                                // This hit runs in the callback after the effect is
                                                                                // applied. Every target of this branch therefore
                                                                                // takes at least this one 2.0 hit, whether it
                                                                                // implements Beheadable or not.
                                                                                entityiterator.m_6469_(
                                                                                        DamageSource.m_19370_(entity),
                                                                                        2.0F);
                                                                            }
                                                                        });
                                                                    } else {
                                                                        // This else arm matches the arm above line for line.
                                                                        // SWORD in the main hand with an off-hand category
                                                                        // other than SWORD or DAGGER lands here.
                                                                        AnimationPlayer.execute_event(entity, entityiterator,
                                                                                MyAnimations.HEADLESS_ATTACK_ONE_HAND_SWORD,
                                                                                MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD, 0.2F, 160, 75,
                                                                                true, false, true);
                                                                        // Same 52-tick schedule as the arm above. The two
                                                                        // arms differ only in which Offcategory values lead
                                                                        // to them.
                                                                        BloodyExecutionMod.queueServerWork(52, () -> {
                                                                            // As in the arm above, only Beheadable targets get
                                                                            // the two commands, the hidden head and the burst of
                                                                            // follow-up tasks.
                                                                            if (entityiterator instanceof Beheadable _ent) {
                                                                                AnimationPlayer.entity_use_command(entity,
                                                                                        "/impactful @s shake 12 4 3");
                                                                                AnimationPlayer.entity_use_command(entityiterator,
                                                                                        "/impactful @s shake 12 4 3");
                                                                                _ent.setShouldHideHead(true);
                                                                                {
                                                                                    entityiterator.m_6469_(
                                                                                            DamageSource.m_19370_(entity),
                                                                                            2.0F);
                                                                                }
                                                                                // Fourteen tasks at delays 0 through 52 in steps of
                                                                                // 4, each with one 2.0 hit followed by one sound.
                                                                                for (int index1 = 0; index1 < 14; index1++) {
                                                                                    BloodyExecutionMod.queueServerWork(index1 * 4, () -> {
                                                                                        {
                                                                                            entityiterator.m_6469_(
                                                                                                    DamageSource.m_19370_(entity),
                                                                                                    2.0F);
                                                                                        }
                                                                                        {
                                                                                            entityiterator.m_5496_(
                                                                                                    BloodyBitsSounds.BODY_EXPLOSION
                                                                                                            .get(),
                                                                                                    3.0F,
                                                                                                    1.0F / (entityiterator.f_19796_
                                                                                                            .m_188501_()
                                                                                                            * 0.2F + 0.9F));
                                                                                        }
                                                                                    });
                                                                                }
                                                                            }
                                                                            // In this arm too, every LivingEntity target
                                                                            // receives the effect with duration 114514 and
                                                                            // amplifier 50 before the closing hit.
                                                                            if (entityiterator instanceof LivingEntity _entity)
                                                                                _entity.m_7292_(new MobEffectInstance(
                                                                                        MobEffects.f_19606_, 114514, 50, false, false));
                                                                            {
                                                                                entityiterator.m_6469_(
                                                                                        DamageSource.m_19370_(entity),
                                                                                        2.0F);
                                                                            }
                                                                        });
                                                                    }
                                                                } else if (Maincategory == CapabilityItem.WeaponCategories.GREATSWORD
                                                                        && entityiterator.m_6084_() == true) {
                                                                    // A main-hand GREATSWORD runs this branch whatever
                                                                    // the off hand holds. Unlike the SWORD or DAGGER
                                                                    // branch and the TACHI or LONGSWORD branch, its
                                                                    // callback applies no MobEffectInstance, so a
                                                                    // non-Beheadable target receives only the closing
                                                                    // 2.0 hit.
                                                                    AnimationPlayer.execute_event(entity, entityiterator,
                                                                            MyAnimations.HEADLESS_ATTACK_ONE_HAND_SWORD,
                                                                            MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD, 0.2F, 160, 75, true,
                                                                            false, true);
                                                                    // The delay, commands and hits match the other
                                                                    // branches, so a Beheadable target again takes 32.0
                                                                    // in total through m_6469_. The only difference is
                                                                    // that no effect is applied.
                                                                    BloodyExecutionMod.queueServerWork(52, () -> {
                                                                        if (entityiterator instanceof Beheadable _ent) {
                                                                            AnimationPlayer.entity_use_command(entity, "/impactful @s shake 12 4 3");
                                                                            AnimationPlayer.entity_use_command(entityiterator,
                                                                                    "/impactful @s shake 12 4 3");
                                                                            // The head is hidden here as in the other branches,
                                                                            // and nothing in this branch shows it again.
                                                                            _ent.setShouldHideHead(true);
                                                                            {
                                                                                entityiterator.m_6469_(DamageSource.m_19370_(entity),
                                                                                        2.0F);
                                                                            }
                                                                            for (int index2 = 0; index2 < 14; index2++) {
                                                                                BloodyExecutionMod.queueServerWork(index2 * 4, () -> {
                                                                                    {
                                                                                        // Like every follow-up task, this one does not check
                                                                                        // m_6084_ first. A target that died partway through
                                                                                        // the sequence is still passed to m_6469_ and still
                                                                                        // plays the sound.
                                                                                        entityiterator.m_6469_(
                                                                                                DamageSource.m_19370_(entity),
                                                                                                2.0F);
                                                                                    }
                                                                                    {
                                                                                        entityiterator.m_5496_(
                                                                                                BloodyBitsSounds.BODY_EXPLOSION
                                                                                                        .get(),
                                                                                                3.0F,
                                                                                                1.0F / (entityiterator.f_19796_.m_188501_() * 0.2F
                                                                                                        + 0.9F));
                                                                                    }
                                                                                });
                                                                            }
                                                                        }
                                                                        {
                                                                            // This closing hit sits outside the Beheadable test,
                                                                            // so every target of this branch receives it when
                                                                            // the callback runs.
                                                                            entityiterator.m_6469_(DamageSource.m_19370_(entity),
                                                                                    2.0F);
                                                                        }
                                                                    });
                                                                } else if ((Maincategory == CapabilityItem.WeaponCategories.TACHI
                                                                        && entityiterator.m_6084_() == true)
                                                                        || (Maincategory == CapabilityItem.WeaponCategories.LONGSWORD
                                                                        && entityiterator.m_6084_() == true)) {
                                                                    // An off-hand TACHI takes this arm, whether the main
                                                                    // hand holds TACHI or LONGSWORD. Any other off-hand
                                                                    // category takes the else arm. Both arms queue the
                                                                    // same work, effect included, so the choice does not
                                                                    // change what the target receives.
                                                                    if (Offcategory == CapabilityItem.WeaponCategories.TACHI) {
                                                                        AnimationPlayer.execute_event(entity, entityiterator,
                                                                                MyAnimations.HEADLESS_ATTACK_ONE_HAND_SWORD,
                                                                                MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD, 0.2F, 160, 75,
                                                                                true, false, true);
                                                                        // The callback is queued 52 ticks out, like every
                                                                        // branch, and holds the same sequence as the SWORD
                                                                        // or DAGGER branch.
                                                                        BloodyExecutionMod.queueServerWork(52, () -> {
                                                                            if (entityiterator instanceof Beheadable _ent) {
                                                                                AnimationPlayer.entity_use_command(entity,
                                                                                        "/impactful @s shake 12 4 3");
                                                                                AnimationPlayer.entity_use_command(entityiterator,
                                                                                        "/impactful @s shake 12 4 3");
                                                                                _ent.setShouldHideHead(true);
                                                                                {
                                                                                    entityiterator.m_6469_(
                                                                                            DamageSource.m_19370_(entity),
                                                                                            2.0F);
                                                                                }
                                                                                for (int index3 = 0; index3 < 14; index3++) {
                                                                                    BloodyExecutionMod.queueServerWork(index3 * 4, () -> {
                                                                                        {
                                                                                            entityiterator.m_6469_(
                                                                                                    DamageSource.m_19370_(entity),
                                                                                                    2.0F);
                                                                                        }
                                                                                        {
                                                                                            entityiterator.m_5496_(
                                                                                                    BloodyBitsSounds.BODY_EXPLOSION
                                                                                                            .get(),
                                                                                                    3.0F,
                                                                                                    1.0F / (entityiterator.f_19796_
                                                                                                            .m_188501_()
                                                                                                            * 0.2F + 0.9F));
                                                                                        }
                                                                                    });
                                                                                }
                                                                            }
                                                                            // The TACHI or LONGSWORD branch applies the same
                                                                            // effect, with the same four values, as the SWORD or
                                                                            // DAGGER branch, before the closing hit.
                                                                            if (entityiterator instanceof LivingEntity _entity)
                                                                                _entity.m_7292_(new MobEffectInstance(
                                                                                        MobEffects.f_19606_, 114514, 50, false, false));
                                                                            {
                                                                                entityiterator.m_6469_(
                                                                                        DamageSource.m_19370_(entity),
                                                                                        2.0F);
                                                                            }
                                                                        });
                                                                    } else {
                                                                        // This else arm is reached with TACHI or LONGSWORD
                                                                        // in the main hand and an off-hand category other
                                                                        // than TACHI.
                                                                        AnimationPlayer.execute_event(entity, entityiterator,
                                                                                MyAnimations.HEADLESS_ATTACK_ONE_HAND_SWORD,
                                                                                MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD, 0.2F, 160, 75,
                                                                                true, false, true);
                                                                        BloodyExecutionMod.queueServerWork(52, () -> {
                                                                            if (entityiterator instanceof Beheadable _ent) {
                                                                                AnimationPlayer.entity_use_command(entity,
                                                                                        "/impactful @s shake 12 4 3");
                                                                                AnimationPlayer.entity_use_command(entityiterator,
                                                                                        "/impactful @s shake 12 4 3");
                                                                                _ent.setShouldHideHead(true);
                                                                                {
                                                                                    entityiterator.m_6469_(
                                                                                            DamageSource.m_19370_(entity),
                                                                                            2.0F);
                                                                                }
                                                                                for (int index4 = 0; index4 < 14; index4++) {
                                                                                    BloodyExecutionMod.queueServerWork(index4 * 4, () -> {
                                                                                        {
                                                                                            entityiterator.m_6469_(
                                                                                                    DamageSource.m_19370_(entity),
                                                                                                    2.0F);
                                                                                        }
                                                                                        {
                                                                                            entityiterator.m_5496_(
                                                                                                    BloodyBitsSounds.BODY_EXPLOSION
                                                                                                            .get(),
                                                                                                    3.0F,
                                                                                                    1.0F / (entityiterator.f_19796_
                                                                                                            .m_188501_()
                                                                                                            * 0.2F + 0.9F));
                                                                                        }
                                                                                    });
                                                                                }
                                                                            }
                                                                            // This arm applies the effect as well, so both arms
                                                                            // of this branch treat a non-Beheadable target the
                                                                            // same way: the effect, then one 2.0 hit.
                                                                            if (entityiterator instanceof LivingEntity _entity)
                                                                                _entity.m_7292_(new MobEffectInstance(
                                                                                        MobEffects.f_19606_, 114514, 50, false, false));
                                                                            {
                                                                                entityiterator.m_6469_(
                                                                                        DamageSource.m_19370_(entity),
                                                                                        2.0F);
                                                                            }
                                                                        });
                                                                    }
                                                                } else if (Maincategory == CapabilityItem.WeaponCategories.UCHIGATANA
                                                                        && entityiterator.m_6084_() == true) {
                                                                    // A main-hand UCHIGATANA runs this branch whatever
                                                                    // the off hand holds. Like the GREATSWORD branch,
                                                                    // its callback applies no effect.
                                                                    AnimationPlayer.execute_event(entity, entityiterator,
                                                                            MyAnimations.HEADLESS_ATTACK_ONE_HAND_SWORD,
                                                                            MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD, 0.2F, 160, 75, true,
                                                                            false, true);
                                                                    // The same 52-tick delay as every other branch, so
                                                                    // the commands and the first hit land at the same
                                                                    // point in the paired animation.
                                                                    BloodyExecutionMod.queueServerWork(52, () -> {
                                                                        if (entityiterator instanceof Beheadable _ent) {
                                                                            AnimationPlayer.entity_use_command(entity, "/impactful @s shake 12 4 3");
                                                                            AnimationPlayer.entity_use_command(entityiterator,
                                                                                    "/impactful @s shake 12 4 3");
                                                                            _ent.setShouldHideHead(true);
                                                                            {
                                                                                entityiterator.m_6469_(DamageSource.m_19370_(entity),
                                                                                        2.0F);
                                                                            }
                                                                            for (int index5 = 0; index5 < 14; index5++) {
                                                                                BloodyExecutionMod.queueServerWork(index5 * 4, () -> {
                                                                                    {
                                                                                        entityiterator.m_6469_(
                                                                                                DamageSource.m_19370_(entity),
                                                                                                2.0F);
                                                                                    }
                                                                                    {
                                                                                        entityiterator.m_5496_(
                                                                                                BloodyBitsSounds.BODY_EXPLOSION
                                                                                                        .get(),
                                                                                                3.0F,
                                                                                                1.0F / (entityiterator.f_19796_.m_188501_() * 0.2F
                                                                                                        + 0.9F));
                                                                                    }
                                                                                });
                                                                            }
                                                                        }
                                                                        {
                                                                            // The closing hit sits outside the Beheadable test,
                                                                            // so every target of this branch takes it.
                                                                            entityiterator.m_6469_(DamageSource.m_19370_(entity),
                                                                                    2.0F);
                                                                        }
                                                                    });
                                                                } else {
                                                                    // The final else catches every other main-hand
                                                                    // category except FIST, such as DAGGER with a
                                                                    // non-DAGGER off hand. It also runs for SWORD,
                                                                    // GREATSWORD, TACHI, LONGSWORD or UCHIGATANA if
                                                                    // m_6084_ returns false while the chain is tested,
                                                                    // because each earlier test requires it to be true.
                                                                    // No effect is applied here.
                                                                    AnimationPlayer.execute_event(entity, entityiterator,
                                                                            MyAnimations.HEADLESS_ATTACK_ONE_HAND_SWORD,
                                                                            MyAnimations.HEADLESS_UNDER_ATTACK_ONE_HAND_SWORD, 0.2F, 160, 75, true,
                                                                            false, true);
                                                                    // Same 52-tick callback as the other branches. For a
                                                                    // non-Beheadable target, its only action is the
                                                                    // closing hit.
                                                                    BloodyExecutionMod.queueServerWork(52, () -> {
                                                                        if (entityiterator instanceof Beheadable _ent) {
                                                                            AnimationPlayer.entity_use_command(entity, "/impactful @s shake 12 4 3");
                                                                            AnimationPlayer.entity_use_command(entityiterator,
                                                                                    "/impactful @s shake 12 4 3");
                                                                            _ent.setShouldHideHead(true);
                                                                            {
                                                                                entityiterator.m_6469_(DamageSource.m_19370_(entity),
                                                                                        2.0F);
                                                                            }
                                                                            // Fourteen tasks at delays 0 to 52 in steps of 4,
                                                                            // each giving one hit and one sound, for a total of
                                                                            // 32.0 with the hits around them.
                                                                            for (int index6 = 0; index6 < 14; index6++) {
                                                                                BloodyExecutionMod.queueServerWork(index6 * 4, () -> {
                                                                                    {
                                                                                        entityiterator.m_6469_(
                                                                                                DamageSource.m_19370_(entity),
                                                                                                2.0F);
                                                                                    }
                                                                                    {
                                                                                        entityiterator.m_5496_(
                                                                                                BloodyBitsSounds.BODY_EXPLOSION
                                                                                                        .get(),
                                                                                                3.0F,
                                                                                                1.0F / (entityiterator.f_19796_.m_188501_() * 0.2F
                                                                                                        + 0.9F));
                                                                                    }
                                                                                });
                                                                            }
                                                                        }
                                                                        {
                                                                            // This is the last hit this branch queues. The
                                                                            // player's flags stay set until the 125-tick task
                                                                            // clears them.
                                                                            entityiterator.m_6469_(DamageSource.m_19370_(entity),
                                                                                    2.0F);
                                                                        }
                                                                    });
                                                                }
                                                            }
                                                        }
                                                    }
                                                });
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
