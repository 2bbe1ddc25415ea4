// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block.grower;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Which tree a sapling grows into: configured features by key, taken from the level's registry. A
 * mega tree grows from a 2x2 square of the sapling, else the single tree grows; a key the registry
 * does not hold grows nothing (the stand-in rebuilds no vanilla tree feature, such as minecraft:tree).
 */
public final class TreeGrower {
    public static final TreeGrower OAK = new TreeGrower("oak");
    public static final TreeGrower SPRUCE = new TreeGrower("spruce");

    private final String name;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree;
    private final Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree;

    public TreeGrower(String name) { this(name, Optional.empty(), Optional.empty(), Optional.empty()); }

    public TreeGrower(String name, Optional<ResourceKey<ConfiguredFeature<?, ?>>> megaTree,
                      Optional<ResourceKey<ConfiguredFeature<?, ?>>> tree, Optional<ResourceKey<ConfiguredFeature<?, ?>>> flowers) {
        this.name = name;
        this.megaTree = megaTree;
        this.tree = tree;
    }

    /**
     * True when a tree was placed. A mega tree is placed at the north-west corner of the square in
     * place of its four saplings, a single tree in place of the sapling; when the feature does not
     * place, the saplings stand again.
     */
    public boolean growTree(ServerLevel level, ChunkGenerator chunkGenerator, BlockPos pos, BlockState state, RandomSource random) {
        Optional<ConfiguredFeature<?, ?>> mega = feature(level, megaTree);
        for (int dx = 0; dx >= -1 && mega.isPresent(); dx--) {
            for (int dz = 0; dz >= -1; dz--) {
                BlockPos corner = pos.offset(dx, 0, dz);
                List<BlockPos> square = List.of(corner, corner.east(), corner.south(), corner.south().east());
                if (square.stream().allMatch(p -> level.getBlockState(p).is(state.getBlock()))) {
                    return place(mega.get(), level, chunkGenerator, random, corner, square, state);
                }
            }
        }
        Optional<ConfiguredFeature<?, ?>> single = feature(level, tree);
        return single.isPresent() && place(single.get(), level, chunkGenerator, random, pos, List.of(pos), state);
    }

    private static Optional<ConfiguredFeature<?, ?>> feature(ServerLevel level, Optional<ResourceKey<ConfiguredFeature<?, ?>>> key) {
        return key.flatMap(k -> level.registryAccess().registryOrThrow(Registries.CONFIGURED_FEATURE).getHolder(k).map(h -> h.value()));
    }

    private static boolean place(ConfiguredFeature<?, ?> feature, ServerLevel level, ChunkGenerator chunkGenerator, RandomSource random,
                                 BlockPos origin, List<BlockPos> saplings, BlockState state) {
        for (BlockPos p : saplings) level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_INVISIBLE);
        if (feature.place(level, chunkGenerator, random, origin)) return true;
        for (BlockPos p : saplings) level.setBlock(p, state, Block.UPDATE_INVISIBLE);
        return false;
    }

    @Override public String toString() { return name; }
}
