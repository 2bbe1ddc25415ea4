/*
 * Grows a large 2x2 cedar tree on one of five accepted ground blocks. place first checks the block
 * below the origin, then checks that the lowest six blocks of the origin column are air or cedar
 * leaves, and returns false if either check fails. Once past these checks it always builds and
 * returns true. It lays the trunk, then roots around its base, then stacked leaf tiers with side
 * branches that narrow to a point, then two spire leaves, and last the hanging ripe cones. Canopy
 * leaves and cones go only into air, so they never overwrite the logs set before them.
 */
package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class MegaCedarTreeFeature extends Feature<NoneFeatureConfiguration> {

    public MegaCedarTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource rand = context.random();

        int x = origin.getX();
        int y = origin.getY();
        int z = origin.getZ();

        // Verify ground blocks below
        net.minecraft.world.level.block.state.BlockState ground = level.getBlockState(origin.below());
        boolean validGround = ground.is(ModBlocks.AMBER_TURF.get()) 
                           || ground.is(ModBlocks.AMBER_DIRT.get())
                           || ground.is(ModBlocks.PEAT_BOG_MUD.get())
                           || ground.is(ModBlocks.PEAT.get())
                           || ground.is(net.minecraft.world.level.block.Blocks.MOSS_BLOCK);
        if (!validGround) return false;

        // Tree height is a towering 20–26 block tall trunk
        int height = 20 + rand.nextInt(7);

        // Verify space for trunk (reasonably clear)
        BlockPos.MutableBlockPos checkPos = new BlockPos.MutableBlockPos();
        // Checks height+3 blocks of the origin column; an obstacle counts only below dy 6, so
        // anything higher does not stop the tree.
        for (int dy = 0; dy <= height + 2; dy++) {
            checkPos.set(x, y + dy, z);
            if (!level.isStateAtPosition(checkPos, bs -> bs.isAir() || bs.is(ModBlocks.CEDAR_LEAVES.get()))) {
                // Only the lowest part of the trunk has to be clear
                if (dy < 6) return false; 
            }
        }

        net.minecraft.world.level.block.state.BlockState log = ModBlocks.CEDAR_LOG.get().defaultBlockState();
        net.minecraft.world.level.block.state.BlockState leaves = ModBlocks.CEDAR_LEAVES.get().defaultBlockState();

        BlockPos.MutableBlockPos mut = new BlockPos.MutableBlockPos();

        // 1. Build the Massive 2x2 Trunk
        for (int dy = 0; dy < height; dy++) {
            // The trunk fills x..x+1 and z..z+1, so the origin is its north-west corner; later
            // offsets of 0 or +1 fall inside the trunk.
            for (int dx = 0; dx <= 1; dx++) {
                for (int dz = 0; dz <= 1; dz++) {
                    mut.set(x + dx, y + dy, z + dz);
                    level.setBlock(mut, log, Block.UPDATE_CLIENTS);
                }
            }
        }

        // 2. Build Elegant Structural Roots flaring outward near the base
        int[][] rootOffsets = {
            {-1, 0}, {-1, 1}, {2, 0}, {2, 1}, {0, -1}, {1, -1}, {0, 2}, {1, 2},
            {-1, -1}, {2, 2}, {-1, 2}, {2, -1}
        };
        // The twelve offsets ring the 2x2 footprint: eight beside its edges and four at its
        // corners. Each gets a log at ground level and amber dirt in place of the block beneath,
        // and a coin flip can add a second log on top.
        for (int[] ro : rootOffsets) {
            mut.set(x + ro[0], y, z + ro[1]);
            level.setBlock(mut, log, Block.UPDATE_CLIENTS);
            // Dig roots partially into the ground
            mut.set(x + ro[0], y - 1, z + ro[1]);
            level.setBlock(mut, ModBlocks.AMBER_DIRT.get().defaultBlockState(), Block.UPDATE_CLIENTS);
            
            // Flare them outward slightly
            if (rand.nextBoolean()) {
                mut.set(x + ro[0], y + 1, z + ro[1]);
                level.setBlock(mut, log, Block.UPDATE_CLIENTS);
            }
        }

        // 3. Build Tiered Pagoda-Style Flat Canopies & Side Branches
        int startCanopyY = y + 8 + rand.nextInt(2);
        // Tiers run from 8 or 9 above the base up to y+height+2, three above the trunk's top log.
        for (int cy = startCanopyY; cy <= y + height + 2; cy++) {
            // Radius tapers down to a pointed spire at the top
            int distFromTop = (y + height + 2) - cy;
            int radius;
            // Radius depends on distance from the top. A distance of 0 or 1 gives 1, and 2 to 4
            // gives 2. Below that, every third layer widens to 4, or to 5 once more than 8 from
            // the top, with 3 in between. Example with height 20, so the top is y+22: y+10 is 12
            // from the top, radius 5; y+16 is 6, radius 4; y+15 is 7, radius 3.
            if (distFromTop <= 1) {
                radius = 1;
            } else if (distFromTop <= 4) {
                radius = 2;
            } else {
                if (distFromTop % 3 == 0) {
                    radius = 4 + (distFromTop > 8 ? 1 : 0);
                } else {
                    radius = 3;
                }
            }

            // Add sweeping side branches on tiers
            if (distFromTop > 3 && distFromTop % 3 == 0 && cy < y + height) {
                // Only tiers of radius 4 or 5 pass this test. Their arms reach from 2 to radius-1
                // blocks out, so 2 and 3 at radius 4 and 2 to 4 at radius 5. The -X and -Z arms
                // start from the origin column and the +X and +Z arms from the opposite corner
                // (x+1, z+1); each log's AXIS follows its arm.
                for (int d = 2; d <= radius - 1; d++) {
                    // Branch sticks out on X
                    mut.set(x - d, cy, z);
                    level.setBlock(mut, log.setValue(net.minecraft.world.level.block.RotatedPillarBlock.AXIS, net.minecraft.core.Direction.Axis.X), Block.UPDATE_CLIENTS);
                    
                    mut.set(x + 1 + d, cy, z + 1);
                    level.setBlock(mut, log.setValue(net.minecraft.world.level.block.RotatedPillarBlock.AXIS, net.minecraft.core.Direction.Axis.X), Block.UPDATE_CLIENTS);
                    
                    // Branch sticks out on Z
                    mut.set(x, cy, z - d);
                    level.setBlock(mut, log.setValue(net.minecraft.world.level.block.RotatedPillarBlock.AXIS, net.minecraft.core.Direction.Axis.Z), Block.UPDATE_CLIENTS);
                    
                    mut.set(x + 1, cy, z + 1 + d);
                    level.setBlock(mut, log.setValue(net.minecraft.world.level.block.RotatedPillarBlock.AXIS, net.minecraft.core.Direction.Axis.Z), Block.UPDATE_CLIENTS);
                }
            }

            // Fill the circular needle canopy
            for (int dx = -radius; dx <= radius + 1; dx++) {
                for (int dz = -radius; dz <= radius + 1; dz++) {
                    // Offsets above zero are shifted down by one so distance is measured from the
                    // nearest trunk column, which makes the disc symmetric around the 2x2 trunk.
                    // With radius 3, dx=4 counts as 3 and dx=-3 stays -3, so both lie on the edge.
                    int distFromTrunkSq = ( dx <= 0 ? dx : dx - 1 ) * ( dx <= 0 ? dx : dx - 1 ) + ( dz <= 0 ? dz : dz - 1 ) * ( dz <= 0 ? dz : dz - 1 );
                    if (distFromTrunkSq <= radius * radius) {
                         mut.set(x + dx, cy, z + dz);
                         // Only air becomes leaves, so trunk and branch logs set earlier on this
                         // layer stay intact.
                         if (level.getBlockState(mut).isAir()) {
                             level.setBlock(mut, leaves, Block.UPDATE_CLIENTS);
                         }
                    }
                }
            }
        }

        // Top tip spires
        level.setBlock(mut.set(x, y + height + 3, z), leaves, Block.UPDATE_CLIENTS);
        // Second spire block beside the first, matching the trunk's two-wide column.
        level.setBlock(mut.set(x + 1, y + height + 3, z), leaves, Block.UPDATE_CLIENTS);

        // 4. Hang rare ripe cedar cones below the leaves
        net.minecraft.world.level.block.state.BlockState ripeConeHanging = ModBlocks.CEDAR_CONE.get().defaultBlockState()
                .setValue(net.quaderia.amberbarrens.block.CedarConeBlock.FACING, net.minecraft.core.Direction.DOWN)
                .setValue(net.quaderia.amberbarrens.block.CedarConeBlock.AGE, 2);

        // Cones go on layers from the first tier up to y+height-2, within a fixed box from -4 to 5
        // around the origin. A spot needs air directly below cedar leaves and then has a 6%
        // chance. Each cone hangs facing DOWN at AGE 2.
        for (int cy = startCanopyY; cy <= y + height - 2; cy++) {
            for (int dx = -4; dx <= 5; dx++) {
                for (int dz = -4; dz <= 5; dz++) {
                    mut.set(x + dx, cy, z + dz);
                    if (level.getBlockState(mut).isAir() && level.getBlockState(mut.above()).is(ModBlocks.CEDAR_LEAVES.get())) {
                        if (rand.nextFloat() < 0.06f) {
                            level.setBlock(mut, ripeConeHanging, Block.UPDATE_CLIENTS);
                        }
                    }
                }
            }
        }

        // Reached whenever the ground and clearance checks pass, so success does not depend on how
        // many blocks were placed.
        return true;
    }
}
