/*
 * Exercises the mod's other mobs: badger foraging, dropping and spawn groups, the stalker's spit
 * and carapace, squirrel gliding, elk taming, riding, harvesting and ramming, the mummy, boggart,
 * bog skeleton and the two traders. spawn and player come from NewMobsTest; this class has its own
 * AREA, and clear discards all entities there after each test. dropped sums the item entities
 * lying in AREA, and many tests loop ticks up to a cap until a condition changes, then check the
 * exact numbers at that moment.
 */
package net.quaderia.amberbarrens.entity;

import static net.quaderia.amberbarrens.entity.NewMobsTest.spawn;
import static net.quaderia.amberbarrens.entity.NewMobsTest.player;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Drowned;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PresentMobsTest {
    static final StandInLauncher.Host host = StandInLauncher.boot();
    static final ServerLevel level = host.overworld();
    /**
     * Spans x 30600 to 31000, clear of the ranges the other entity test classes use.
     */
    static final AABB AREA = new AABB(30600, -64, 0, 31000, 320, 1000);
    static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    static <T extends Entity> List<T> all(Class<T> c) {
        return level.getEntitiesOfClass(c, AREA, e -> true);
    }

    static int dropped(ItemStack like) {
        // Only the item type of like matters, not its count: item entities of 1 and 2 raw amber
        // lying in AREA give 3.
        return all(ItemEntity.class).stream().filter(i -> i.getItem().is(like.getItem())).mapToInt(i -> i.getItem().getCount()).sum();
    }

    @AfterEach
    void clear() {
        level.getEntities((Entity) null, AREA, e -> true).forEach(Entity::discard);
    }

    @Test
    void badgerForagesOnDirtAndGivesItsFindToAnEmptyHand() {
        ResinBadgerEntity badger = spawn(ModEntities.RESIN_BADGER.get(), 30610, 10);
        // Dirt goes under the badger's block, since foraging is tested on dirt.
        level.setBlock(badger.blockPosition().below(), Blocks.DIRT.defaultBlockState(), 3);
        badger.setOnGround(true);
        // Up to 700 badger ticks run until it holds something; if it never finds anything, found
        // is empty and the list check fails.
        for (int i = 0; i < 700 && badger.getMainHandItem().isEmpty(); i++) badger.tick();
        ItemStack found = badger.getMainHandItem();
        assertTrue(List.of(ModItems.PINECONE.get(), ModItems.PINE_NUTS.get(), ModItems.CLOUDBERRIES.get(), ModItems.RAW_AMBER.get()).contains(found.getItem()));

        ServerPlayer p = player(30611, 10);
        // The freshly joined player's hand is empty, which is the case in which the badger hands
        // over its find.
        p.interactOn(badger, HAND);
        assertTrue(p.getMainHandItem().is(found.getItem()));
        assertTrue(badger.getMainHandItem().isEmpty());
    }

    @Test
    void hurtBadgerDropsWhatItHoldsAndLeavesItLying() {
        ResinBadgerEntity badger = spawn(ModEntities.RESIN_BADGER.get(), 30610, 250);
        ServerPlayer p = player(30613, 250);
        ItemStack cone = new ItemStack(ModItems.PINECONE.get());
        // A copy is held so the badger's stack is separate from cone, which only names the item
        // type for dropped.
        badger.setItemSlot(EquipmentSlot.MAINHAND, cone.copy());
        badger.hurt(level.damageSources().playerAttack(p), 1);
        // After 5 server ticks the item must still be lying in AREA, so the badger neither holds
        // it nor picks it back up.
        host.tick(5);
        assertTrue(badger.getMainHandItem().isEmpty());
        assertEquals(1, dropped(cone));
    }

    @Test
    void laterBadgersOfASpawnGroupAreBabiesAQuarterOfTheTime() {
        // Starting from null, the first finalizeSpawn creates the group data; passing the returned
        // data back in makes all 401 badgers one group, whose size the later check counts.
        SpawnGroupData group = null;
        int babies = 0;
        for (int i = 0; i < 401; i++) {
            // Created but never added to the level, so these badgers take no space in AREA.
            ResinBadgerEntity badger = ModEntities.RESIN_BADGER.get().create(level);
            group = badger.finalizeSpawn(level, level.getCurrentDifficultyAt(badger.blockPosition()), MobSpawnType.NATURAL, group);
            if (badger.isBaby()) babies++;
        }
        assertEquals(401, ((AgeableMob.AgeableMobGroupData) group).getGroupSize());
        // The 400 badgers after the first, at one in four, give the expected 100; the delta of 30
        // accepts 70 to 130.
        assertEquals(100, babies, 30);
    }

    @Test
    void stalkerSpitsATarFlaskAtItsTarget() {
        ResinStalkerEntity stalker = spawn(ModEntities.RESIN_STALKER.get(), 30610, 30);
        ServerPlayer p = player(30618, 30);
        stalker.setTarget(p);
        // Up to 150 server ticks wait for a tar flask to appear; its owner and the spitting flag
        // are then checked.
        for (int i = 0; i < 150 && all(TarFlaskProjectile.class).isEmpty(); i++) host.tick(1);
        assertSame(stalker, all(TarFlaskProjectile.class).get(0).getOwner());
        assertTrue(stalker.isSpitting());

        // With no target and the player moved some 870 blocks away, 20 ticks must be enough for
        // the spitting flag to clear.
        stalker.setTarget(null);
        p.teleportTo(30610, 64, 900);
        host.tick(20);
        assertFalse(stalker.isSpitting());
    }

    @Test
    void hurtStalkerRaisesItsCarapaceAgainstProjectiles() {
        ResinStalkerEntity stalker = spawn(ModEntities.RESIN_STALKER.get(), 30610, 50);
        ServerPlayer p = player(30616, 50);
        stalker.setTarget(p);
        // Health 14 with a target set is the state in which one tick must raise the carapace and
        // give Resistance II.
        stalker.setHealth(14);
        stalker.tick();
        assertTrue(stalker.isCarapaceActive());
        assertEquals(1, stalker.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        // A thrown source is turned away entirely (false), while a melee player attack on the same
        // stalker still lands.
        assertFalse(stalker.hurt(level.damageSources().thrown(p, p), 4));
        assertTrue(stalker.hurt(level.damageSources().playerAttack(p), 4));
    }

    @Test
    void fallingSquirrelGlidesWithoutFallDamage() {
        FlyingSquirrelEntity squirrel = spawn(ModEntities.FLYING_SQUIRREL.get(), 30610, 70);
        squirrel.setDeltaMovement(0, -0.3, 0);
        // A fall speed of -0.3 and fall distance 4 simulate a drop in progress; one tick must set
        // gliding, cap the fall at exactly -0.14 and clear the fall distance.
        squirrel.fallDistance = 4;
        squirrel.tick();
        assertTrue(squirrel.isGliding());
        assertEquals(-0.14, squirrel.getDeltaMovement().y, 1e-9);
        assertEquals(0, squirrel.fallDistance);
    }

    @Test
    void elkIsTamedWithPieThenSaddledAndRidden() {
        PeatElkEntity elk = spawn(ModEntities.PEAT_ELK.get(), 30610, 110);
        ServerPlayer p = player(30612, 110);
        p.setItemInHand(HAND, new ItemStack(ModItems.CLOUDBERRY_PIE.get(), 64));
        // The loop stops as soon as the elk is tamed, with at most 64 tries against a stack of 64.
        for (int i = 0; i < 64 && !elk.isTamed(); i++) p.interactOn(elk, HAND);
        assertTrue(elk.isTamed());

        p.setItemInHand(HAND, new ItemStack(Items.SADDLE));
        // With the elk saddled, the next click mounts the player on it.
        p.interactOn(elk, HAND);
        assertTrue(elk.isSaddled());
        p.interactOn(elk, HAND);
        assertSame(elk, p.getVehicle());

        // zza is the rider's forward input; with the elk facing yaw 0 (+z), one tick must give z
        // speed 0.28 × 1.55 ≈ 0.434.
        p.zza = 1;
        elk.tick();
        assertEquals(0.28 * 1.55, elk.getDeltaMovement().z, 1e-4);
    }

    @Test
    void elkIsHarvestedWithTheDaggerThenRegrows() {
        PeatElkEntity elk = spawn(ModEntities.PEAT_ELK.get(), 30610, 130);
        ServerPlayer p = player(30612, 130);
        ItemStack dagger = new ItemStack(ModItems.AMBER_DAGGER.get());
        ItemStack amber = new ItemStack(ModItems.RAW_AMBER.get());
        p.setItemInHand(HAND, dagger);
        // The first dagger click drops 1 to 3 raw amber and costs the dagger 1 point of wear; the
        // second click adds no amber, so the elk stays bare until regrowth.
        p.interactOn(elk, HAND);
        int first = dropped(amber);
        assertTrue(first >= 1 && first <= 3);
        assertEquals(1, dagger.getDamageValue());
        p.interactOn(elk, HAND);
        assertEquals(first, dropped(amber));
        // A regrowth count of 1 runs out on the next tick, making the amber harvestable again.
        elk.setAmberRegrowth(1);
        elk.tick();
        assertTrue(elk.isAmberHarvestable());
    }

    @Test
    void elkRamPushesWhatItHitsAwayFromIt() {
        PeatElkEntity elk = spawn(ModEntities.PEAT_ELK.get(), 30610, 270);
        ServerPlayer p = player(30610, 271.5);
        // Yaw 0 faces +z, where the player stands 1.5 blocks ahead, so the ram must push it 2.2
        // along z.
        elk.setYRot(0);
        assertTrue(elk.doHurtTarget(p));
        assertEquals(2.2, p.getDeltaMovement().z, 1e-6);
    }

    @Test
    void mummyBlowCursesAndFireHurtsItHalf() {
        PeatMummyEntity mummy = spawn(ModEntities.PEAT_MUMMY.get(), 30610, 150);
        ServerPlayer p = player(30611, 150);
        mummy.setTarget(p);
        // The player is 1 block off, so one mummy tick lands a blow giving Slowness II, Mining
        // Fatigue II and Hunger.
        mummy.tick();
        assertEquals(1, p.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(1, p.getEffect(MobEffects.DIG_SLOWDOWN).getAmplifier());
        assertTrue(p.hasEffect(MobEffects.HUNGER));
        // After 4 fire damage the mummy's health must read exactly 30.
        mummy.hurt(level.damageSources().source(DamageTypes.IN_FIRE), 4);
        assertEquals(30, mummy.getHealth());
    }

    @Test
    void spawnedMummyCallsNoReinforcementsAndStaysAMummyUnderWater() {
        PeatMummyEntity mummy = spawn(ModEntities.PEAT_MUMMY.get(), 30610, 290);
        mummy.finalizeSpawn(level, level.getCurrentDifficultyAt(mummy.blockPosition()), MobSpawnType.NATURAL, null);
        // A natural spawn must leave the reinforcement chance at 0.
        assertEquals(0, mummy.getAttributeValue(Attributes.SPAWN_REINFORCEMENTS_CHANCE));

        // Water fills both the mummy's block and the one above it, keeping it fully submerged for
        // all 1000 ticks; the mummy must remain and no Drowned appear in AREA.
        level.setBlock(mummy.blockPosition(), Blocks.WATER.defaultBlockState(), 3);
        level.setBlock(mummy.blockPosition().above(), Blocks.WATER.defaultBlockState(), 3);
        for (int i = 0; i < 1000; i++) mummy.tick();
        assertFalse(mummy.isRemoved());
        assertTrue(all(Drowned.class).isEmpty());
    }

    @Test
    void boggartSpawnsArmedBurrowsPouncesAndBlinds() {
        BogBoggartEntity boggart = spawn(ModEntities.BOG_BOGGART.get(), 30610, 170);
        boggart.finalizeSpawn(level, level.getCurrentDifficultyAt(boggart.blockPosition()), MobSpawnType.NATURAL, null);
        assertFalse(boggart.getMainHandItem().isEmpty());
        // The player is kept 60 blocks away along z while the boggart runs 180 grounded ticks
        // alone.
        ServerPlayer p = player(30610, 230);
        boggart.setOnGround(true);
        for (int i = 0; i < 180; i++) boggart.tick();

        // Brought 4 blocks off in x, the player draws a pounce: one tick sets speed 1.4 along x
        // and 0.52 upward.
        p.teleportTo(30614, 64, 170);
        boggart.setTarget(p);
        boggart.tick();
        assertEquals(1.4, boggart.getDeltaMovement().x, 1e-6);
        assertEquals(0.52, boggart.getDeltaMovement().y, 1e-6);

        // At 1 block the next tick strikes, giving Blindness and Slowness II.
        p.teleportTo(30611, 64, 170);
        boggart.tick();
        assertTrue(p.hasEffect(MobEffects.BLINDNESS));
        assertEquals(1, p.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void bogSkeletonLobsBileThatBurnsSlowsAndBlindsAndStrikesUpClose() {
        BogSkeletonEntity skeleton = spawn(ModEntities.BOG_SKELETON.get(), 30610, 190);
        ServerPlayer p = player(30613, 190);
        skeleton.setTarget(p);
        // Ticks run until the first change from full health, at most 80; that first hit must be
        // the 4-damage bile with burning tar, Slowness II and Blindness.
        for (int i = 0; i < 80 && p.getHealth() == 20; i++) host.tick(1);
        assertEquals(16, p.getHealth());
        assertTrue(p.hasEffect(ModMobEffects.BURNING_TAR));
        assertEquals(1, p.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(p.hasEffect(MobEffects.BLINDNESS));

        p.teleportTo(30611, 64, 190);
        // Moved to 1 block, the player's first health change must be the melee strike, which takes
        // 16 down to 9.5 (6.5 damage).
        for (int i = 0; i < 40 && p.getHealth() == 16; i++) host.tick(1);
        assertEquals(9.5, p.getHealth(), 1e-6);
    }

    @Test
    void amberTraderOffersOnlyItsOwnWaresStaysAndDrinksMead() {
        AmberTraderEntity trader = spawn(ModEntities.AMBER_TRADER.get(), 30610, 210);
        MerchantOffers offers = trader.getOffers();
        assertFalse(offers.isEmpty());
        for (MerchantOffer offer : offers) {
            // Each offer passes if any one of its two costs or its result is an item in the
            // amber_barrens namespace.
            assertTrue(Stream.of(offer.getBaseCostA(), offer.getCostB(), offer.getResult())
                    .anyMatch(s -> BuiltInRegistries.ITEM.getKey(s.getItem()).getNamespace().equals("amber_barrens")));
        }

        // A despawn delay of 1 would run out at once, and health 10 leaves room to heal; the loop
        // stops at the first health change, which must be +4 with the trader still present.
        trader.setDespawnDelay(1);
        trader.setHealth(10);
        for (int i = 0; i < 2000 && trader.getHealth() == 10; i++) trader.tick();
        assertEquals(14, trader.getHealth());
        assertFalse(trader.isRemoved());
    }

    @Test
    void cartographerSellsAGoldNamedMapOfWhereItStands() {
        BogCartographerEntity cartographer = spawn(ModEntities.BOG_CARTOGRAPHER.get(), 30610, 230);
        // The first filled-map result among the offers; orElseThrow fails the test if no offer
        // sells one.
        ItemStack map = cartographer.getOffers().stream().map(MerchantOffer::getResult).filter(s -> s.is(Items.FILLED_MAP)).findFirst().orElseThrow();
        // The hover name is compared to a fixed literal, not to a translated key.
        assertEquals("Карта Древнего Кургана", map.getHoverName().getString());
        MapItemSavedData data = MapItem.getSavedData(map, level);
        // The map's centre must match the block the cartographer stands on, in both x and z.
        assertEquals(cartographer.blockPosition().getX(), data.centerX);
        assertEquals(cartographer.blockPosition().getZ(), data.centerZ);
    }
}
