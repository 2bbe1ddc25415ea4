/*
 * Drives the mod's field tools through a live server player's item-use paths and checks the
 * blocks, drops, effects, cooldowns and wear they leave. Each test instance gets its own 20-block
 * strip of the overworld and a fresh player that the constructor places there. Helpers put a stack
 * in the main hand, click it on a block top, and gather nearby item entities. Everything spawned
 * or collected goes into spawned, which clean() discards after each test so entities do not carry
 * into the next one.
 */
package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.*;
import static net.quaderia.amberbarrens.registry.ModBlocks.*;
import static net.quaderia.amberbarrens.registry.ModItems.GEOLOGISTS_CHISEL;
import static net.quaderia.amberbarrens.registry.ModItems.PINE_RESIN;
import static net.quaderia.amberbarrens.registry.ModItems.RAW_AMBER;
import static net.quaderia.amberbarrens.registry.ModItems.AMBER_CHUNK;
import static net.quaderia.amberbarrens.registry.ModItems.PEAT_SIEVE;
import static net.quaderia.amberbarrens.registry.ModItems.AMBER_WHISTLE;
import static net.quaderia.amberbarrens.registry.ModItems.ANCIENT_AMBER_MASK;
import static net.quaderia.amberbarrens.registry.ModItems.VIVIFIED_AMBER_EGG;
import static net.quaderia.amberbarrens.registry.ModItems.AMBER_WAYFINDER_COMPASS;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.LodestoneTracker;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.entity.AmberDrakeEntity;
import net.quaderia.amberbarrens.entity.AmberOwlEntity;
import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.registry.ModEntities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class FieldToolsTest {
    private static final StandInLauncher.Host host = StandInLauncher.boot();
    private static final ServerLevel level = host.overworld();
    /**
     * Static so it persists across the per-test instances JUnit creates; each instance adds 20, so
     * the first gets x = 20520 and the next 20540.
     */
    private static int nextX = 20500;
    private final int x = nextX += 20, z = 400;
    private final BlockPos ground = new BlockPos(x, 63, z);
    private final List<Entity> spawned = new ArrayList<>();
    /**
     * A new player per test with a random UUID, so two tests' players do not share an identity.
     */
    private final ServerPlayer p = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "t4"), ClientInformation.createDefault());

    /**
     * Field initialisers run before this body, so x, z and p are already set when the player is
     * placed and moved to stand on the ground block.
     */
    FieldToolsTest() {
        host.server().getPlayerList().placeNewPlayer(p);
        p.teleportTo(x + 0.5, 64, z + 0.5);
        spawned.add(p);
    }

    @AfterEach
    void clean() {
        spawned.forEach(Entity::discard);
    }

    private <T extends Entity> T spawn(T e, double dz) {
        e.moveTo(x + 0.5, 64, z + 0.5 + dz, 0, 0);
        level.addFreshEntity(e);
        spawned.add(e);
        return e;
    }

    private ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    private void useOn(ItemStack stack, BlockPos pos) {
        // Builds a hit on the top face at the block's centre, the same as a player clicking down
        // onto it.
        p.gameMode.useItemOn(p, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private List<Item> drops() {
        // Looks within 3 blocks of the ground block and records what it finds in spawned, so the
        // drops are discarded too.
        List<ItemEntity> items = level.getEntitiesOfClass(ItemEntity.class, new AABB(ground).inflate(3));
        spawned.addAll(items);
        return items.stream().map(e -> e.getItem().getItem()).toList();
    }

    private String lastMessage() {
        // Reads the newest chat message the player received; get throws if none has arrived.
        return p.getReceivedMessages().get(p.getReceivedMessages().size() - 1).getString();
    }

    @Test
    void chiselCarvesEachOfItsBlocksForOnePointOfWear() {
        ItemStack chisel = hold(GEOLOGISTS_CHISEL.get(), 1);
        // Five block-to-result pairs with one chisel reused, so each carve should add one point of
        // wear, giving 5 at the end. The iteration order of Map.of is unspecified, which does not
        // matter because each pair resets the ground block first.
        Map.<Block, Block>of(SAPWOOD_LOG.get(), TAPPED_RESIN_PINE_LOG.get(), AMBER_STONE_AMBER_ORE.get(), AMBER_STONE.get(),
                AMBER_VEINED_QUARTZITE.get(), POLISHED_QUARTZITE.get(), AMBER_SLATE.get(), AMBER_STONE_BRICKS.get(),
                AMBER_CLUSTER.get(), Blocks.AIR).forEach((from, to) -> {
            // Flag 3 updates neighbours and sends the change to clients, as a normal placement
            // does.
            level.setBlock(ground, from.defaultBlockState(), 3);
            useOn(chisel, ground);
            assertTrue(level.getBlockState(ground).is(to), to.toString());
        });
        assertEquals(5, chisel.getDamageValue());
        assertTrue(drops().containsAll(List.of(PINE_RESIN.get(), RAW_AMBER.get(), AMBER_CHUNK.get(), AMBER_CLUSTER.get().asItem())));
    }

    @Test
    void peatSieveScoopsBogWaterOnlyOverPeat() {
        level.setBlock(ground.below(), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(ground, BOG_WATER.get().defaultBlockState(), 3);
        // Pitch 90 makes the player look straight down at the bog water under its feet.
        p.setXRot(90);
        ItemStack sieve = hold(PEAT_SIEVE.get(), 1);
        p.gameMode.useItem(p, level, sieve, InteractionHand.MAIN_HAND);
        assertEquals("Под водой нет торфа: промывать нечего", lastMessage());
        // A refused scoop must not start the cooldown, or the second use below would be ignored.
        assertFalse(p.getCooldowns().isOnCooldown(sieve.getItem()));

        level.setBlock(ground.below(), PEAT.get().defaultBlockState(), 3);
        p.gameMode.useItem(p, level, sieve, InteractionHand.MAIN_HAND);
        assertTrue(p.getCooldowns().isOnCooldown(sieve.getItem()));
        assertEquals(1, sieve.getDamageValue());
        // Retries up to six more times and stops once anything has surfaced; each retry first
        // ticks 30 times so the earlier scoop's cooldown can lapse.
        for (int i = 0; i < 6 && drops().isEmpty(); i++) {
            host.tick(30);
            p.gameMode.useItem(p, level, sieve, InteractionHand.MAIN_HAND);
        }
        assertFalse(drops().isEmpty(), "three scoops in four bring something up");
    }

    @Test
    void whistleRallsTheOwlsAndWeakensMonsters() {
        // The owl sits 20 blocks south of the player and the mummy 5 blocks north, so the whistle
        // has to reach both distances.
        AmberOwlEntity owl = spawn(ModEntities.AMBER_OWL.get().create(level), 20);
        owl.tame(p);
        owl.setOrderedToSit(true);
        PeatMummyEntity mummy = spawn(ModEntities.PEAT_MUMMY.get().create(level), -5);
        p.gameMode.useItem(p, level, hold(AMBER_WHISTLE.get(), 1), InteractionHand.MAIN_HAND);
        assertFalse(owl.isOrderedToSit());
        // The owl's path target must be the player's own block, not just any movement.
        assertEquals(p.blockPosition(), owl.getNavigation().getTargetPos());
        assertTrue(mummy.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) && mummy.hasEffect(MobEffects.WEAKNESS));
        assertTrue(p.getCooldowns().isOnCooldown(AMBER_WHISTLE.get()));
    }

    @Test
    void wornMaskShedsStrongSlownessAndMiningFatigue() {
        p.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ANCIENT_AMBER_MASK.get()));
        // Amplifier 1 is Slowness II; the Mining Fatigue added next is level I.
        p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 1));
        p.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 400));
        host.tick(1);
        assertFalse(p.hasEffect(MobEffects.MOVEMENT_SLOWDOWN) || p.hasEffect(MobEffects.DIG_SLOWDOWN));
        // Amplifier 0, Slowness I, is the strength the mask must leave alone.
        p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 0));
        host.tick(1);
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SLOWDOWN), "Slowness I stays");
    }

    @Test
    void vivifiedEggHatchesADrakeOwnedByThePlayer() {
        level.setBlock(ground, Blocks.STONE.defaultBlockState(), 3);
        ItemStack egg = hold(VIVIFIED_AMBER_EGG.get(), 2);
        useOn(egg, ground);
        // get(0) throws if no drake hatched on top of the stone; adding the drake to spawned lets
        // clean() remove it.
        AmberDrakeEntity drake = level.getEntitiesOfClass(AmberDrakeEntity.class, new AABB(ground.above())).get(0);
        spawned.add(drake);
        assertTrue(drake.isBaby() && drake.isOwnedBy(p));
        // Two eggs in hand and one left afterwards: a hatch uses exactly one.
        assertEquals(1, egg.getCount());
    }

    @Test
    void baseCompassPointsAtTheNearestOfItsThreeStructuresAndSpinsWhenNoneIsFound() {
        ItemStack compass = hold(AMBER_WAYFINDER_COMPASS.get(), 1);
        // A tracked lodestone target at the origin, which the use in the overworld is expected to
        // clear because none of the compass's structures are found there.
        compass.set(DataComponents.LODESTONE_TRACKER, new LodestoneTracker(Optional.of(GlobalPos.of(level.dimension(), BlockPos.ZERO)), true));
        p.gameMode.useItem(p, level, compass, InteractionHand.MAIN_HAND);
        assertFalse(compass.has(DataComponents.LODESTONE_TRACKER));

        // The watchtower is nearest, but it is none of the first compass's three.
        ChunkPos camp = new ChunkPos(0, -3);
        ServerLevel forest = AmberWayfinderCompassV2ItemTest.forestWith(Map.of("pine_watchtower", new ChunkPos(1, 0), "resin_kiln_camp", camp,
                "ancestral_cairn", new ChunkPos(-4, 0), "peat_barrow_crypt", new ChunkPos(0, 5)));
        // Block 8.5, 8.5 lies in chunk 0, 0, so the structures are this many chunks away:
        // watchtower 1, camp 3, cairn 4, crypt 5.
        p.teleportTo(forest, 8.5, 64, 8.5, 0, 0);
        p.gameMode.useItem(p, forest, compass, InteractionHand.MAIN_HAND);
        // Leaving out the watchtower, the camp at 3 beats the cairn at 4 and the crypt at 5, so
        // the tracker must hold the camp's corner as the other test class computes it.
        assertEquals(AmberWayfinderCompassV2ItemTest.corner(forest, camp), compass.get(DataComponents.LODESTONE_TRACKER).target().orElseThrow());
    }
}
