/*
 * Exercises newer mod mobs in a running server overworld: owl and drake taming, beetle and golem
 * attacks, the mire bear's defence of a cub, the watcher's bow and the bog revenant's phases.
 * Static helpers spawn entities at height 64, join a fresh ServerPlayer, feed a mob until a
 * condition holds and list entities inside AREA; PresentMobsTest and ProjectilesTest import spawn
 * and player from here. Each test works in its own z lane of AREA, and clear discards everything
 * in AREA after every test. Many checks call tick on one entity instead of advancing the server,
 * to run exactly one step of that entity's logic.
 */
package net.quaderia.amberbarrens.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.entity.boss.BogRevenantEntity;
import net.quaderia.amberbarrens.entity.boss.PetrifiedSpikeEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class NewMobsTest {
    /**
     * Booted once, in the class's static initializer; every test shares this host and its
     * overworld.
     */
    static final StandInLauncher.Host host = StandInLauncher.boot();
    static final ServerLevel level = host.overworld();
    /**
     * Spans x 30000 to 30300 at full build height; the other entity test classes use the next x
     * ranges, so one class's cleanup does not discard the other's entities.
     */
    static final AABB AREA = new AABB(30000, -64, 0, 30300, 320, 1000);
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    /**
     * Only creating the entity is not enough: addFreshEntity puts it in the level, so AREA queries
     * find it and server ticks run it.
     */
    static <T extends Entity> T spawn(EntityType<T> type, double x, double z) {
        T e = type.create(level);
        e.moveTo(x, 64, z);
        level.addFreshEntity(e);
        return e;
    }

    static ServerPlayer player(double x, double z) {
        // A random UUID keeps each joined player distinct, even though every one shares the same
        // name.
        ServerPlayer p = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "t5"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(p);
        host.tick(1);
        p.teleportTo(x, 64, z);
        return p;
    }

    /**
     * Tries at most 64 interactions and stops as soon as done reports true. The hand is emptied
     * afterwards, so later interactOn calls in a test are empty-handed clicks rather than more
     * feeding.
     */
    static void feedUntil(ServerPlayer p, Entity mob, ItemStack food, BooleanSupplier done) {
        p.setItemInHand(HAND, food);
        for (int i = 0; i < 64 && !done.getAsBoolean(); i++) p.interactOn(mob, HAND);
        p.setItemInHand(HAND, ItemStack.EMPTY);
    }

    static <T extends Entity> List<T> all(Class<T> c) {
        return level.getEntitiesOfClass(c, AREA, e -> true);
    }

    @AfterEach
    void clear() {
        // A null excluded entity means nothing is excluded, so players teleported into AREA are
        // discarded too.
        level.getEntities((Entity) null, AREA, e -> true).forEach(Entity::discard);
    }

    @Test
    void owlIsTamedWithNutsAndSitsAtItsOwnersClick() {
        AmberOwlEntity owl = spawn(ModEntities.AMBER_OWL.get(), 30010, 10);
        ServerPlayer p = player(30012, 10);
        // The stack of 64 matches the loop's cap of 64, so food never runs out before the tries
        // do; taming must succeed within those tries.
        feedUntil(p, owl, new ItemStack(ModItems.PINE_NUTS.get(), 64), owl::isTame);
        assertTrue(owl.isOwnedBy(p));

        // The hand is empty after feedUntil, so this owner click is the one that should make the
        // owl sit; the tick then applies the pose.
        p.interactOn(owl, HAND);
        owl.tick();
        assertTrue(owl.isInSittingPose());
    }

    @Test
    void shiftClickPutsTheOwlOnItsOwnersShoulder() {
        AmberOwlEntity owl = spawn(ModEntities.AMBER_OWL.get(), 30010, 30);
        ServerPlayer p = player(30011, 30);
        // Taming directly skips the random feeding.
        owl.tame(p);
        // Grounded and sneaking are set explicitly rather than left to physics, since the shoulder
        // check is made under exactly that state.
        p.setOnGround(true);
        p.setShiftKeyDown(true);
        p.interactOn(owl, HAND);
        // The owl survives only as saved data on the shoulder: its id is read from that tag, and
        // the entity itself is removed.
        assertEquals("amber_barrens:amber_owl", p.getShoulderEntityLeft().getString("id"));
        assertTrue(owl.isRemoved());
    }

    @Test
    void drakeIsTamedWithFishAndSlowsWhatItsOwnerStrikes() {
        AmberDrakeEntity drake = spawn(ModEntities.AMBER_DRAKE.get(), 30010, 50);
        ServerPlayer p = player(30013, 50);
        feedUntil(p, drake, new ItemStack(Items.COD, 64), drake::isTame);
        assertTrue(drake.isOwnedBy(p));

        ResinBadgerEntity foe = spawn(ModEntities.RESIN_BADGER.get(), 30011, 50);
        // The owner's own hit on the foe is what the drake reacts to; a single drake tick must
        // both target the foe and apply Slowness with amplifier 1 (level II).
        p.attack(foe);
        drake.tick();
        assertSame(foe, drake.getTarget());
        assertEquals(1, foe.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void drakeKeepsItsSpeedInBogWater() {
        AmberDrakeEntity drake = spawn(ModEntities.AMBER_DRAKE.get(), 30010, 170);
        // Flag 3 is the usual block-update-and-notify value; the bog water fills the drake's own
        // block.
        level.setBlock(drake.blockPosition(), ModBlocks.BOG_WATER.get().defaultBlockState(), 3);
        drake.setDeltaMovement(0.2, 0, 0);
        drake.tick();
        // 0.23 is 0.2 × 1.15, so one tick in bog water must leave the x speed higher than it was
        // given, not damped.
        assertEquals(0.23, drake.getDeltaMovement().x, 1e-6);
        assertFalse(drake.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void beetleBitesWithPoisonAndSlowness() {
        AmberBeetleEntity beetle = spawn(ModEntities.AMBER_BEETLE.get(), 30010, 70);
        ServerPlayer p = player(30011, 70);
        beetle.setTarget(p);
        beetle.tick();
        // 20 down to 17 means the bite dealt 3 damage in the same tick the target was set; the
        // poison lasts 80 ticks.
        assertEquals(17, p.getHealth());
        assertEquals(80, p.getEffect(MobEffects.POISON).getDuration());
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void golemSlamsEverythingAroundIt() {
        AmberGolemEntity golem = spawn(ModEntities.AMBER_GOLEM.get(), 30010, 90);
        // The player stands 2.5 blocks from the golem along x.
        ServerPlayer p = player(30012.5, 90);
        golem.setOnGround(true);
        golem.setTarget(p);
        golem.tick();
        // 20 down to 9 is 11 damage from the slam, which also gives Slowness III (amplifier 2) and
        // lifts the player by at least 0.6.
        assertEquals(9, p.getHealth());
        assertEquals(2, p.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(p.getDeltaMovement().y >= 0.6);
        // hurt returning false means lava damage is refused outright.
        assertFalse(golem.hurt(level.damageSources().source(DamageTypes.LAVA), 10));
    }

    @Test
    void hurtingACubSetsTheMotherOnTheAttackerAndHerBlowBurns() {
        AmberMireBearEntity mother = spawn(ModEntities.AMBER_MIRE_BEAR.get(), 30010, 110);
        AmberMireBearEntity cub = spawn(ModEntities.AMBER_MIRE_BEAR.get(), 30014, 110);
        BogSkeletonEntity attacker = spawn(ModEntities.BOG_SKELETON.get(), 30011.5, 110);
        // A negative age of -24000 makes the second bear a cub; the mother keeps the default adult
        // age.
        cub.setAge(-24000);
        host.tick(1);
        attacker.setOnGround(true);
        // mobAttack records the skeleton as the attacker, which the cub's next tick passes on to
        // the mother.
        cub.hurt(level.damageSources().mobAttack(attacker), 2);
        cub.tick();
        assertSame(attacker, mother.getTarget());
        mother.tick();
        // The skeleton stands 1.5 blocks from the mother, so her next tick lands a blow that both
        // sets it alight and leaves a resin puddle at its block.
        assertTrue(attacker.isOnFire());
        assertTrue(level.getBlockState(attacker.blockPosition()).is(ModBlocks.RESIN_PUDDLE.get()));
    }

    @Test
    void watcherSpawnsWithAShortbowAndShoots() {
        BarrowWatcherEntity watcher = spawn(ModEntities.BARROW_WATCHER.get(), 30010, 130);
        ServerPlayer p = player(30016, 130);
        // spawn does not run finalizeSpawn, so it is called here with a null group to apply the
        // natural-spawn equipment.
        watcher.finalizeSpawn(level, level.getCurrentDifficultyAt(watcher.blockPosition()), MobSpawnType.NATURAL, null);
        assertTrue(watcher.getMainHandItem().is(ModItems.SHORTBOW.get()));
        watcher.setTarget(p);
        // Up to 40 server ticks wait for the first arrow anywhere in AREA; if none appears, get(0)
        // fails the test.
        for (int i = 0; i < 40 && all(Arrow.class).isEmpty(); i++) host.tick(1);
        assertSame(watcher, all(Arrow.class).get(0).getOwner());
    }

    @Test
    void revenantChangesPhaseWithItsHealthRaisingSpikesThenBeetles() {
        BogRevenantEntity boss = spawn(ModEntities.BOG_REVENANT.get(), 30010, 150);
        ServerPlayer p = player(30016, 150);
        boss.setTarget(p);
        assertEquals(1, boss.getPhase());

        // Dropping health to 150 must move the boss to phase 2 within one tick and raise five
        // spikes; 10 server ticks later the player is at 12, i.e. 8 damage from them.
        boss.setHealth(150);
        boss.tick();
        assertEquals(2, boss.getPhase());
        assertEquals(5, all(PetrifiedSpikeEntity.class).size());
        host.tick(10);
        assertEquals(12, p.getHealth());

        // Health 90 moves it to phase 3; the three beetles summoned must be golden and already
        // aimed at the player.
        boss.setHealth(90);
        boss.tick();
        assertEquals(3, boss.getPhase());
        List<AmberBeetleEntity> beetles = all(AmberBeetleEntity.class);
        assertEquals(3, beetles.size());
        assertTrue(beetles.stream().allMatch(b -> b.isGolden() && b.getTarget() == p));
    }
}
