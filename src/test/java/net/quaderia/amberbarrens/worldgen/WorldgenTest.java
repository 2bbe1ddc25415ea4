/*
 * Tests the mod's world generation in small private levels. Rec is a ServerLevel with one fixed
 * biome that records every position it changes. The setup helpers lay ground, tree trunks or cave
 * sheets with fill, which clears that record, so changed then holds only what a feature or
 * structure adds. Feature cases try seeds 0 to 29 on fitting ground. On refused ground they expect
 * every seed to fail and leave nothing changed. Other tests cover the surface reskin per biome,
 * the bog dugout structure and the TerraBlender overworld region.
 */
package net.quaderia.amberbarrens.worldgen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.FixedBiomeSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBiomes;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModFeatures;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.Regions;

class WorldgenTest {
    /**
     * Static, so one host serves every test in the class and every Rec is built on its server.
     */
    static final StandInLauncher.Host HOST = StandInLauncher.boot();
    /**
     * The usual placement origin, one block above the y 64 ground that layer and trees lay.
     */
    static final BlockPos O = new BlockPos(8, 65, 8);
    /**
     * Each Rec takes the next number for its dimension key: t6_0, t6_1 and so on. This keeps every
     * level's key distinct.
     */
    static int levels;

    // Own one-biome level; records blocks set; no shape updates, as a worldgen region
    static class Rec extends ServerLevel {
        /**
         * fill empties this set, so after setup it lists only positions set later.
         */
        final Set<BlockPos> changed = new HashSet<>();

        Rec(ResourceKey<Biome> biome) {
            // A FixedBiomeSource makes every column of this level report the one requested biome.
            super(HOST.server(), ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("amber_barrens", "t6_" + levels++)),
                    new ChunkGenerator(new FixedBiomeSource(HOST.server().registryAccess().registryOrThrow(Registries.BIOME).getHolder(biome).orElseThrow()), 63));
        }

        @Override public boolean setBlock(BlockPos p, BlockState s, int flags, int left) {
            // UPDATE_KNOWN_SHAPE is ORed into whatever flags the caller passed. A position is
            // recorded only when super reports the block was set. immutable() is needed because
            // BlockPos.betweenClosed hands out one mutable position that it keeps moving.
            boolean set = super.setBlock(p, s, flags | Block.UPDATE_KNOWN_SHAPE, left);
            if (set) changed.add(p.immutable());
            return set;
        }

        /**
         * Fills the inclusive box and then clears changed, so ground laid this way never counts as
         * placed by the code under test. Returns this so calls can be chained.
         */
        Rec fill(int x1, int y1, int z1, int x2, int y2, int z2, Block b) {
            for (BlockPos p : BlockPos.betweenClosed(new BlockPos(x1, y1, z1), new BlockPos(x2, y2, z2))) setBlock(p, b.defaultBlockState(), 18);
            changed.clear();
            return this;
        }

        boolean place(Supplier<Feature<NoneFeatureConfiguration>> f, int seed, BlockPos at) {
            // Uses this level, its own generator and a random source made from seed, so each seed
            // is a repeatable attempt. The feature's own success flag is returned.
            return f.get().place(NoneFeatureConfiguration.INSTANCE, this, getChunkSource().getGenerator(), RandomSource.create(seed), at);
        }
    }

    /**
     * One flat layer at height y over a 32 by 32 square from -8 to 23 on x and z. That is 16
     * blocks west and north of O and 15 east and south.
     */
    static Consumer<Rec> layer(int y, Supplier<? extends Block> b) { return l -> l.fill(-8, y, -8, 23, y, 23, b.get()); }

    /**
     * Ground at y 64 from 8 to 23, then five-block trunks from y 65 to 69 in a checkerboard. z
     * starts at 8 for even x and 9 for odd x and steps by 2. For example, x 8 gets z 8, 10 up to
     * 22, and x 9 gets z 9, 11 up to 23.
     */
    static Consumer<Rec> trees(Block ground) {
        return l -> {
            l.fill(8, 64, 8, 23, 64, 23, ground);
            for (int x = 8; x < 24; x++) for (int z = 8 + x % 2; z < 24; z += 2) l.fill(x, 65, z, x, 69, z, ModBlocks.RESIN_PINE_LOG.get());
        };
    }

    static Consumer<Rec> caves(Block wall) {
        // Eleven sheets of the wall block at y 0, 2 up to 20 over x and z 8 to 23, with a
        // one-block air gap between each pair.
        return l -> { for (int y = 0; y <= 20; y += 2) l.fill(8, y, 8, 23, y, 23, wall); };
    }

    static Arguments c(String id, Supplier<Feature<NoneFeatureConfiguration>> f, Consumer<Rec> fit, Consumer<Rec> refused, Supplier<?>... expected) {
        // Each expected supplier is resolved with get() and cast to Block when the case is built.
        // A supplier yielding anything else fails there with ClassCastException.
        return Arguments.of(id, f, fit, refused, Stream.of(expected).map(s -> (Block) s.get()).toList());
    }

    static Stream<Arguments> features() {
        // none leaves the level empty. A null refused setup, used only by levitating_crystal,
        // skips the refusal half of the test.
        Consumer<Rec> none = l -> {};
        Supplier<Block> stone = () -> Blocks.STONE;
        return Stream.of(
                c("pine_hollow", ModFeatures.PINE_HOLLOW, trees(Blocks.DIRT), trees(Blocks.STONE), ModBlocks.PINE_HOLLOW),
                c("tar_pit", ModFeatures.TAR_PIT, layer(64, ModBlocks.AMBER_TURF), layer(64, stone), ModBlocks.TAR_BLOCK),
                c("pine_trunk_decorations", ModFeatures.PINE_TRUNK_DECORATIONS, trees(Blocks.DIRT), trees(Blocks.STONE),
                        ModBlocks.RESIN_PINE_BRANCH, ModBlocks.RESIN_SHELF_FUNGUS),
                c("ancient_dolmen", ModFeatures.ANCIENT_DOLMEN, layer(64, ModBlocks.AMBER_TURF), layer(64, stone), ModBlocks.SUSPICIOUS_PINE_DIRT),
                c("amber_cave_clusters", ModFeatures.AMBER_CAVE_CLUSTERS, caves(Blocks.STONE), caves(Blocks.DIRT), ModBlocks.AMBER_CLUSTER),
                c("amber_geode", ModFeatures.AMBER_GEODE, l -> l.fill(1, 58, 1, 15, 72, 15, Blocks.STONE), none, ModBlocks.AMBER_GEODE_CORE),
                c("mega_cedar_tree", ModFeatures.MEGA_CEDAR_TREE, layer(64, ModBlocks.AMBER_TURF), layer(64, stone), ModBlocks.CEDAR_LOG),
                c("petrified_amber_tree", ModFeatures.PETRIFIED_AMBER_TREE, layer(64, stone), none, ModBlocks.FOSSILIZED_AMBER_STEM),
                c("levitating_crystal", ModFeatures.LEVITATING_CRYSTAL, none, null, ModBlocks.AMBER_CRYSTAL_BLOCK),
                c("prehistoric_tar_skeleton", ModFeatures.PREHISTORIC_TAR_SKELETON, layer(64, stone), none, ModBlocks.TAR_BONE_BLOCK),
                c("amber_crystal_bridge", ModFeatures.AMBER_CRYSTAL_BRIDGE, none, layer(61, stone), ModBlocks.AMBER_CRYSTAL_BLOCK),
                c("amber_fossil", ModFeatures.AMBER_FOSSIL, layer(64, stone), none, ModBlocks.AMBER_FOSSIL_BLOCK));
    }

    @ParameterizedTest(name = "{0}")
    @MethodSource("features")
    void featurePlacesItsBlocksOnFittingGroundAndNothingOnGroundItRefuses(String id, Supplier<Feature<NoneFeatureConfiguration>> f,
                                                                          Consumer<Rec> fit, Consumer<Rec> refused, List<Block> expected) {
        Rec a = new Rec(Biomes.PLAINS);
        fit.accept(a);
        boolean placed = false;
        // Stops at the first of seeds 0 to 29 that places. After that, at least one changed
        // position must hold an expected block, since a feature may also place other blocks.
        for (int seed = 0; seed < 30 && !placed; seed++) placed = a.place(f, seed, O);
        assertTrue(placed, id);
        assertTrue(a.changed.stream().anyMatch(p -> expected.contains(a.getBlockState(p).getBlock())), id);
        if (refused == null) return;
        Rec b = new Rec(Biomes.PLAINS);
        refused.accept(b);
        // On refused ground all 30 seeds must return false, and the level must stay untouched
        // rather than merely lack the expected blocks.
        for (int seed = 0; seed < 30; seed++) assertFalse(b.place(f, seed, O), id);
        assertEquals(Set.of(), b.changed, id);
    }

    @Test
    void levitatingCrystalsResinDripHangsFromTheConesTip() {
        // For seeds 0 to 5 in an empty level, the highest weeping resin placed must sit directly
        // under an amber crystal block.
        for (int seed = 0; seed < 6; seed++) {
            Rec l = new Rec(Biomes.PLAINS);
            assertTrue(l.place(ModFeatures.LEVITATING_CRYSTAL, seed, O));
            // Taking the max by y picks the topmost resin. orElseThrow fails the seed if no resin
            // was placed at all.
            BlockPos drip = l.changed.stream().filter(p -> l.getBlockState(p).is(ModBlocks.WEEPING_RESIN.get()))
                    .max(Comparator.comparingInt(BlockPos::getY)).orElseThrow();
            assertTrue(l.getBlockState(drip.above()).is(ModBlocks.AMBER_CRYSTAL_BLOCK.get()), "seed " + seed);
        }
    }

    static List<Block> reskin(ResourceKey<Biome> biome, int... ys) {
        // One column at x 1, z 1: stone from -2 to 65, dirt from 66 to 69, a grass block at 70 and
        // short grass at 71. The feature runs from (5, 64, 5) in the same chunk, must succeed with
        // seed 0, and the blocks at the requested heights are returned.
        Rec l = new Rec(biome).fill(1, -2, 1, 1, 65, 1, Blocks.STONE).fill(1, 66, 1, 1, 69, 1, Blocks.DIRT)
                .fill(1, 70, 1, 1, 70, 1, Blocks.GRASS_BLOCK).fill(1, 71, 1, 1, 71, 1, Blocks.SHORT_GRASS);
        assertTrue(l.place(ModFeatures.AMBER_SURFACE, 0, new BlockPos(5, 64, 5)));
        return IntStream.of(ys).mapToObj(y -> l.getBlockState(new BlockPos(1, y, 1)).getBlock()).toList();
    }

    @Test
    void surfaceFeatureReskinsAmberChunksWithBogLayersInBogsAndLeavesOtherChunks() {
        // Heights for the plant, grass block, top dirt, top stone, deeper stone and the stone
        // below y 0.
        int[] ys = {71, 70, 69, 65, 60, -1};
        // In the pine forest every layer is swapped. The plant becomes sedge, grass becomes turf,
        // dirt becomes amber dirt, stone becomes amber stone, and below zero it becomes amber
        // slate.
        assertEquals(List.of(ModBlocks.AMBER_SEDGE.get(), ModBlocks.AMBER_TURF.get(), ModBlocks.AMBER_DIRT.get(), ModBlocks.AMBER_STONE.get(),
                ModBlocks.AMBER_STONE.get(), ModBlocks.AMBER_SLATE.get()), reskin(ModBiomes.AMBER_PINE_FOREST, ys));
        // In the bog the plant is removed, grass and top dirt become bog mud, stone at 65 becomes
        // peat and stone at 60 becomes amber dirt. Below zero it is still slate.
        assertEquals(List.of(Blocks.AIR, ModBlocks.PEAT_BOG_MUD.get(), ModBlocks.PEAT_BOG_MUD.get(), ModBlocks.PEAT.get(),
                ModBlocks.AMBER_DIRT.get(), ModBlocks.AMBER_SLATE.get()), reskin(ModBiomes.PEAT_BOG, ys));
        // PLAINS is not one of the mod's biomes, so the whole column is expected to stay
        // unchanged.
        assertEquals(List.of(Blocks.SHORT_GRASS, Blocks.GRASS_BLOCK, Blocks.DIRT, Blocks.STONE, Blocks.STONE, Blocks.STONE), reskin(Biomes.PLAINS, ys));
    }

    @Test
    void surfaceFeatureGrowsItsMegaCedarInAnAmberColumnOnly() {
        for (ResourceKey<Biome> biome : List.of(ModBiomes.AMBER_PINE_FOREST, Biomes.PLAINS)) {
            // Both biomes get the same ground over x 400 to 415, z 0 to 15: dirt under a turf top.
            // A cedar log must appear in the amber forest and must not appear in plains.
            Rec l = new Rec(biome).fill(400, 60, 0, 415, 63, 15, Blocks.DIRT).fill(400, 64, 0, 415, 64, 15, ModBlocks.AMBER_TURF.get());
            l.place(ModFeatures.AMBER_SURFACE, 0, new BlockPos(400, 64, 0));
            assertEquals(biome == ModBiomes.AMBER_PINE_FOREST, l.changed.stream().anyMatch(p -> l.getBlockState(p).is(ModBlocks.CEDAR_LOG.get())), biome.location().toString());
        }
    }

    static StructureStart dugout(Rec l) {
        // Generates the bog_dugout start at chunk (0, 0) with seed 0, using a biome test that
        // accepts only the structure's own biomes. It then places the part inside chunk (0, 0)
        // over heights -64 to 319 and returns the start, so callers can read its box or validity.
        Structure s = HOST.server().registryAccess().registryOrThrow(Registries.STRUCTURE).get(ResourceLocation.fromNamespaceAndPath("amber_barrens", "bog_dugout"));
        ChunkGenerator gen = l.getChunkSource().getGenerator();
        StructureStart start = s.generate(l.registryAccess(), gen, gen.getBiomeSource(), l.getChunkSource().randomState(), null, 0L,
                new ChunkPos(0, 0), 0, l, h -> s.biomes().stream().anyMatch(h::equals));
        start.placeInChunk(l, null, gen, l.random, new BoundingBox(0, -64, 0, 15, 319, 15), new ChunkPos(0, 0));
        return start;
    }

    @Test
    void dugoutBuildsItsRoomWithTheCagedCartographerOnDryBogOnly() {
        // Dry bog: peat from y 60 to 64 over the whole chunk, with air above.
        Rec l = new Rec(ModBiomes.PEAT_BOG).fill(0, 60, 0, 15, 64, 15, ModBlocks.PEAT.get());
        StructureStart start = dugout(l);
        BoundingBox b = start.getBoundingBox();
        // Counts each block type over the structure's whole bounding box.
        Map<Block, Long> built = StreamSupport.stream(BlockPos.betweenClosed(new BlockPos(b.minX(), b.minY(), b.minZ()),
                new BlockPos(b.maxX(), b.maxY(), b.maxZ())).spliterator(), false).collect(Collectors.groupingBy(p -> l.getBlockState(p).getBlock(), Collectors.counting()));
        assertEquals(9L, built.get(Blocks.IRON_BARS));
        assertEquals(2L, built.get(ModBlocks.BOG_WILLOW_DOOR.get()));
        Map<Object, List<Entity>> mobs = StreamSupport.stream(l.getAllEntities().spliterator(), false).collect(Collectors.groupingBy(Entity::getType));
        // get(0) takes the first cartographer. Its four horizontal neighbours must be three iron
        // bars and one bog willow log, with air above it.
        BlockPos cage = mobs.get(ModEntities.BOG_CARTOGRAPHER.get()).get(0).blockPosition();
        assertEquals(Map.of(Blocks.IRON_BARS, 3L, ModBlocks.BOG_WILLOW_LOG.get(), 1L), Direction.Plane.HORIZONTAL.stream()
                .collect(Collectors.groupingBy(d -> l.getBlockState(cage.relative(d)).getBlock(), Collectors.counting())));
        assertTrue(l.getBlockState(cage.above()).isAir());
        // Accepts either two or three boggarts.
        assertTrue(Set.of(2, 3).contains(mobs.get(ModEntities.BOG_BOGGART.get()).size()));

        // The same peat under a water layer at y 65 must give an invalid start that changes no
        // block.
        Rec wet = new Rec(ModBiomes.PEAT_BOG).fill(0, 60, 0, 15, 64, 15, ModBlocks.PEAT.get()).fill(0, 65, 0, 15, 65, 15, Blocks.WATER);
        assertFalse(dugout(wet).isValid());
        assertEquals(Set.of(), wet.changed);
    }

    @Test
    void regionRegisteredInCommonSetupMapsForestsAndSwampsToTheModsBiomes() {
        // Looks the region up by name among TerraBlender's overworld regions. orElseThrow fails
        // the test if it was never registered.
        Region region = Regions.get(RegionType.OVERWORLD).stream()
                .filter(r -> r.getName().equals(ResourceLocation.fromNamespaceAndPath("amber_barrens", "overworld_region"))).findFirst().orElseThrow();
        Set<ResourceKey<Biome>> out = new HashSet<>();
        // addBiomes hands out pairs of climate point and biome key. Only the key is kept, so the
        // set lists every biome the region can place, PLAINS included.
        region.addBiomes(HOST.server().registryAccess().registryOrThrow(Registries.BIOME), p -> out.add(p.getSecond()));
        assertEquals(Set.of(ModBiomes.AMBER_PINE_FOREST, ModBiomes.PEAT_BOG, Biomes.PLAINS), out);
    }
}
