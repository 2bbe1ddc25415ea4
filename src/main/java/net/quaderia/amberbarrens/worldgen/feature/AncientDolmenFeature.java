package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Builds a small dolmen on amber ground. It has two pillars either side of a central altar, a
 * five-block lintel with a slab on top, and plants or slabs scattered on the surrounding 5x5 ring.
 */
public class AncientDolmenFeature extends Feature<NoneFeatureConfiguration> {

    public AncientDolmenFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();

        // 1. Find solid ground
        BlockPos.MutableBlockPos pos = origin.mutable();
        // Drop down until hitting ground
        while (pos.getY() > level.getMinBuildHeight() && level.isEmptyBlock(pos)) {
            pos.move(net.minecraft.core.Direction.DOWN);
        }

        // After the drop, pos is the first non-empty block, or the bottom of the world if the
        // column is empty. The bottom of the world never passes the ground check below.
        BlockState ground = level.getBlockState(pos);
        if (!ground.is(ModBlocks.AMBER_TURF.get()) && !ground.is(ModBlocks.AMBER_DIRT.get()) && !ground.is(ModBlocks.PEAT.get())) {
            return false;
        }

        // The altar replaces this block, and the ground under it becomes suspicious dirt.
        BlockPos base = pos.above().immutable();

        // 2. Make sure the layer above the base is free or replaceable
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // Only the layer one above the base is checked. The pillars, lintel and slab
                // overwrite whatever stands in the layers above it.
                if (!level.isEmptyBlock(base.offset(dx, 1, dz)) && !level.getBlockState(base.offset(dx, 1, dz)).canBeReplaced()) {
                    return false; // Need room to build
                }
            }
        }

        // 3. Build Dolmen
        // Materials
        net.minecraft.world.level.block.state.BlockState[] stones = new net.minecraft.world.level.block.state.BlockState[]{
                ModBlocks.AMBER_SLATE.get().defaultBlockState(),
                ModBlocks.MOSSY_SLATE.get().defaultBlockState(),
                ModBlocks.AMBER_STONE_BRICKS.get().defaultBlockState(),
                ModBlocks.MOSSY_SLATE_BRICKS.get().defaultBlockState()
        };

        // Pick an orientation for the entrance (facing north/south/east/west)
        net.minecraft.core.Direction facing = net.minecraft.core.Direction.Plane.HORIZONTAL.getRandomDirection(random);
        // The pillars sit one block either side of the base along perp, so the gap between them
        // opens toward facing and its opposite.
        net.minecraft.core.Direction perp = facing.getClockWise();

        // Pillars (height 3) at offsets -1 and +1 along the perpendicular axis
        for (int h = 0; h < 3; h++) {
            // Left pillar
            BlockPos p1 = base.relative(perp, -1).above(h);
            level.setBlock(p1, stones[random.nextInt(stones.length)], Block.UPDATE_ALL);
            // The first pass also sets the ground block under the pillar to stones[0], so every
            // pillar block keeps its random stone.
            if (h == 0) level.setBlock(p1.below(), stones[0], Block.UPDATE_ALL); // strong bottom

            // Right pillar
            BlockPos p2 = base.relative(perp, 1).above(h);
            level.setBlock(p2, stones[random.nextInt(stones.length)], Block.UPDATE_ALL);
            if (h == 0) level.setBlock(p2.below(), stones[0], Block.UPDATE_ALL);
        }

        // Capstone (Lintel) running along the perpendicular axis
        for (int offset = -2; offset <= 2; offset++) {
            // Five blocks at height 3, from -2 to +2, rest on the pillars and overhang each one by
            // a block.
            BlockPos lintelPos = base.relative(perp, offset).above(3);
            level.setBlock(lintelPos, stones[random.nextInt(stones.length)], Block.UPDATE_ALL);
        }

        // Add a slab on top of the capstone
        level.setBlock(base.above(4), ModBlocks.MOSSY_SLATE_BRICK_SLAB.get().defaultBlockState(), Block.UPDATE_ALL);

        // 4. Center features: Altar, suspicious dirt beneath it, and either a Cluster or a Censer on top
        level.setBlock(base, ModBlocks.AMBER_STONE_BRICKS.get().defaultBlockState(), Block.UPDATE_ALL);
        level.setBlock(base.below(), ModBlocks.SUSPICIOUS_PINE_DIRT.get().defaultBlockState(), Block.UPDATE_ALL);

        if (random.nextBoolean()) {
            // FACING UP makes the cluster stand upright on the altar.
            level.setBlock(base.above(), ModBlocks.AMBER_CLUSTER.get().defaultBlockState().setValue(net.quaderia.amberbarrens.block.AmberClusterBlock.FACING, net.minecraft.core.Direction.UP), Block.UPDATE_ALL);
        } else {
            // Resin Censer
            level.setBlock(base.above(), ModBlocks.RESIN_CENSER.get().defaultBlockState(), Block.UPDATE_ALL);
        }

        // Decorate around edges
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // Only the 16 columns on the edge of the 5x5 square are decorated.
                if (Math.abs(dx) == 2 || Math.abs(dz) == 2) {
                    BlockPos side = base.offset(dx, 0, dz);
                    if (level.isEmptyBlock(side) && !level.isEmptyBlock(side.below())) {
                        // Shares: 25% heather, 20% sedge, 15% cobblestone slab, 40% nothing.
                        float roll = random.nextFloat();
                        if (roll < 0.25f) {
                            level.setBlock(side, ModBlocks.AMBER_HEATHER.get().defaultBlockState(), Block.UPDATE_ALL);
                        } else if (roll < 0.45f) {
                            level.setBlock(side, ModBlocks.AMBER_SEDGE.get().defaultBlockState(), Block.UPDATE_ALL);
                        } else if (roll < 0.60f) {
                            level.setBlock(side, ModBlocks.AMBER_COBBLESTONE_SLAB.get().defaultBlockState(), Block.UPDATE_ALL);
                        }
                    }
                }
            }
        }

        // Returns true once the structure is built, whether or not any edge decoration was placed.
        return true;
    }
}
