/*
 * Generates one tall petrified tree at the feature origin: a vertical stem trunk with side
 * crystals, four horizontal roots, several rising side branches topped by leaf pads and hung with
 * weeping resin, a tapered leaf crown, and sometimes an amber fossil block nearby. place first
 * rejects the spot if the block below is air or not valid ground, or if a stem block already lies
 * within six blocks horizontally. After those checks it never aborts and returns true. Trunk,
 * roots and branches overwrite whatever is in their way, while crystals, leaves, resin and crown
 * only fill air, so structure takes priority over decoration.
 */
package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.block.AmberClusterBlock;
import net.quaderia.amberbarrens.block.AmberFossilBlock;
import net.quaderia.amberbarrens.block.FossilPart;
import net.quaderia.amberbarrens.block.WeepingResinBlock;
import net.quaderia.amberbarrens.block.entity.AmberFossilBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class PetrifiedAmberTreeFeature extends Feature<NoneFeatureConfiguration> {
    public PetrifiedAmberTreeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource rand = context.random();

        BlockState ground = level.getBlockState(origin.below());
        // Allow placement on any solid ground or on the biome's own terrain blocks
        boolean validGround = ground.isSolid() || ground.is(ModBlocks.PETRIFIED_AMBER_TURF.get()) || ground.is(ModBlocks.PETRIFIED_AMBER_STONE.get()) || ground.is(ModBlocks.AMBER_TURF.get()) || ground.is(ModBlocks.AMBER_DIRT.get()) || ground.is(ModBlocks.AMBER_SLATE.get());
        // The listed biome blocks pass even when isSolid is false; any other ground must be solid.
        if (ground.isAir() || !validGround) return false;

        // Prevent trees from clipping into each other or creating ugly multi-trunk combos
        for (int dx = -6; dx <= 6; dx++) {
            for (int dz = -6; dz <= 6; dz++) {
                // Scans a 13 by 13 square around the origin, skipping only the origin column, from
                // one block below to four above. Any stem block there, whether an earlier tree's
                // trunk, root or branch, cancels this tree.
                if (dx == 0 && dz == 0) continue;
                for (int dy = -1; dy <= 4; dy++) {
                    BlockPos checkPos = origin.offset(dx, dy, dz);
                    if (level.getBlockState(checkPos).is(ModBlocks.FOSSILIZED_AMBER_STEM.get())) {
                        return false;
                    }
                }
            }
        }

        // Trunk height is 12 to 21 blocks.
        int height = 12 + rand.nextInt(10);
        BlockState stem = ModBlocks.FOSSILIZED_AMBER_STEM.get().defaultBlockState();
        // Persistent leaves are exempt from vanilla leaf decay, so they stay regardless of their
        // distance to logs.
        BlockState leaves = ModBlocks.RESIN_PINE_LEAVES.get().defaultBlockState().setValue(LeavesBlock.PERSISTENT, true);
        BlockState weeping = ModBlocks.WEEPING_RESIN.get().defaultBlockState();
        BlockState cluster = ModBlocks.AMBER_CRYSTAL_CLUSTER.get().defaultBlockState();

        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        // 1. Draw the vertical trunk
        for (int dy = 0; dy < height; dy++) {
            // Trunk blocks run from origin Y up to origin Y plus height minus one and replace
            // whatever is there.
            pos.set(origin.getX(), origin.getY() + dy, origin.getZ());
            // UPDATE_CLIENTS sends the change to clients without triggering neighbour updates. The same
            // flag is used for every write here.
            level.setBlock(pos, stem.setValue(RotatedPillarBlock.AXIS, Direction.Axis.Y), Block.UPDATE_CLIENTS);
            
            // Add trunk-embedded amber crystals along the main trunk
            if (dy > 2 && rand.nextFloat() < 0.22f) {
                // From the fourth trunk block upward, each level has a 22 percent chance of one
                // crystal on a random side, placed only into air and facing away from the trunk.
                Direction side = Direction.Plane.HORIZONTAL.getRandomDirection(rand);
                BlockPos sidePos = pos.relative(side);
                if (level.getBlockState(sidePos).isAir()) {
                    level.setBlock(sidePos, cluster.setValue(AmberClusterBlock.FACING, side), Block.UPDATE_CLIENTS);
                }
            }
        }

        // Add horizontal roots around the base
        for (Direction dir : Direction.Plane.HORIZONTAL) {
            // Each of the four horizontal neighbours of the base gets a stem lying along that
            // direction's axis, replacing anything there; half the time a second root goes one
            // further out and one lower.
            BlockPos rootPos = origin.relative(dir);
            level.setBlock(rootPos, stem.setValue(RotatedPillarBlock.AXIS, dir.getAxis()), Block.UPDATE_CLIENTS);
            if (rand.nextBoolean()) {
                level.setBlock(rootPos.relative(dir).below(), stem.setValue(RotatedPillarBlock.AXIS, dir.getAxis()), Block.UPDATE_CLIENTS);
            }
        }

        // 2. Draw horizontal side branches at multiple Y levels to support foliage
        int branchCount = 4 + rand.nextInt(3);
        // Four to six branches start at random heights from height minus 8 to height minus 2 above
        // the origin, so height 15 gives 7 to 13. Directions are drawn independently, so branches
        // can share a direction and overwrite each other.
        for (int i = 0; i < branchCount; i++) {
            int branchY = origin.getY() + height - 8 + rand.nextInt(7);
            Direction dir = Direction.Plane.HORIZONTAL.getRandomDirection(rand);
            int branchLen = 3 + rand.nextInt(3);
            for (int len = 1; len <= branchLen; len++) {
                int bx = origin.getX() + dir.getStepX() * len;
                // The branch climbs one block every two steps: for len 1 to 5 the Y offsets are 0,
                // 1, 1, 2, 2.
                int by = branchY + (len / 2);
                int bz = origin.getZ() + dir.getStepZ() * len;
                pos.set(bx, by, bz);
                level.setBlock(pos, stem.setValue(RotatedPillarBlock.AXIS, dir.getAxis()), Block.UPDATE_CLIENTS);
                
                // Place a flat 3x3 leaf layer above each branch block
                for (int lx = -1; lx <= 1; lx++) {
                    for (int lz = -1; lz <= 1; lz++) {
                        // Each branch block carries a 3 by 3 leaf pad one block above; overlapping
                        // pads only fill the remaining air.
                        BlockPos leafPos = pos.offset(lx, 1, lz);
                        if (level.getBlockState(leafPos).isAir()) {
                            level.setBlock(leafPos, leaves, Block.UPDATE_CLIENTS);
                        }
                    }
                }
                
                // Add Weeping Resin droop under branches
                if (rand.nextFloat() < 0.65f) {
                    // Droop length is 1 to 3 blocks below the branch block.
                    int droopLen = 1 + rand.nextInt(3);
                    for (int dy = 1; dy <= droopLen; dy++) {
                        BlockPos dripPos = pos.below(dy);
                        if (level.getBlockState(dripPos).isAir()) {
                            BlockState dripState;
                            // Length 1 gives SINGLE, 2 gives BASE then TIP, 3 gives BASE, MIDDLE,
                            // TIP. The droop stops at the first non-air block, so a column cut
                            // short can end without its TIP.
                            if (droopLen == 1) {
                                dripState = weeping.setValue(WeepingResinBlock.PART, WeepingResinBlock.WeepingResinPart.SINGLE);
                            } else if (dy == 1) {
                                dripState = weeping.setValue(WeepingResinBlock.PART, WeepingResinBlock.WeepingResinPart.BASE);
                            } else if (dy == droopLen) {
                                dripState = weeping.setValue(WeepingResinBlock.PART, WeepingResinBlock.WeepingResinPart.TIP);
                            } else {
                                dripState = weeping.setValue(WeepingResinBlock.PART, WeepingResinBlock.WeepingResinPart.MIDDLE);
                            }
                            level.setBlock(dripPos, dripState, Block.UPDATE_CLIENTS);
                        } else {
                            break;
                        }
                    }
                }
            }
        }

        // Add top Resin Pine canopy crown
        int crownY = origin.getY() + height;
        for (int dy = 0; dy <= 3; dy++) {
            // Radius 2 gives a 5 by 5 layer at dy 0, radius 1 a 3 by 3 layer at dy 1, and dy 2 and
            // 3 are single blocks.
            int radius = (dy == 0) ? 2 : (dy == 1) ? 1 : 0;
            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    pos.set(origin.getX() + dx, crownY + dy, origin.getZ() + dz);
                    // Only air is filled. The centre column becomes stem at dy 0 and 1, so the
                    // trunk reaches origin Y plus height plus one and the top two crown blocks are
                    // leaves.
                    if (level.getBlockState(pos).isAir()) {
                        // Continue the trunk through the lower crown core
                        level.setBlock(pos, (dx == 0 && dz == 0 && dy < 2) ? stem : leaves, Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        // Placement of nearby small fossil mobs
        if (rand.nextFloat() < 0.06f) {
            // A fossil is tried with 6 percent chance at an offset of up to 3 blocks in X and Z;
            // an offset of zero in both, which would land on the trunk, skips it.
            int offX = rand.nextIntBetweenInclusive(-3, 3);
            int offZ = rand.nextIntBetweenInclusive(-3, 3);
            if (offX != 0 || offZ != 0) {
                BlockPos fossilGround = origin.offset(offX, 0, offZ);
                // Walk down to the first non-empty block
                while (level.isEmptyBlock(fossilGround) && fossilGround.getY() > level.getMinBuildHeight()) {
                    fossilGround = fossilGround.below();
                }
                // The descent from origin height stops at the first non-empty block or at the
                // world's minimum build height. The fossil goes one above it, and only if that
                // spot is empty and the block under it is solid.
                BlockPos fossilPos = fossilGround.above();
                
                if (level.isEmptyBlock(fossilPos) && level.getBlockState(fossilGround).isSolid()) {
                    boolean isDouble = rand.nextBoolean();
                    Direction facing = Direction.Plane.HORIZONTAL.getRandomDirection(rand);
                    // Yaw follows the facing: south 0, west 90, north 180, east 270 degrees.
                    float yaw = facing.toYRot();
                    
                    // A two-block fossil needs the space above free as well; if isDouble is true
                    // but that space is taken, no fossil is placed at all.
                    if (isDouble && level.isEmptyBlock(fossilPos.above())) {
                        String[] doubleMobs = {"cow", "sheep", "zombie", "skeleton", "creeper"};
                        String mob = doubleMobs[rand.nextInt(doubleMobs.length)];
                        
                        // Lower Part
                        level.setBlock(fossilPos, ModBlocks.AMBER_FOSSIL_BLOCK.get().defaultBlockState().setValue(AmberFossilBlock.FACING, facing).setValue(AmberFossilBlock.PART, FossilPart.LOWER), Block.UPDATE_CLIENTS);
                        // Upper Part
                        level.setBlock(fossilPos.above(), ModBlocks.AMBER_FOSSIL_BLOCK.get().defaultBlockState().setValue(AmberFossilBlock.FACING, facing).setValue(AmberFossilBlock.PART, FossilPart.UPPER), Block.UPDATE_CLIENTS);
                        
                        // Only the lower block's entity receives the mob name and yaw.
                        if (level.getBlockEntity(fossilPos) instanceof AmberFossilBlockEntity be) {
                            be.setMob(mob, yaw);
                        }
                    } else if (!isDouble) {
                        // Single-block fossils draw from a separate, smaller mob list.
                        String[] singleMobs = {"pig", "chicken", "spider"};
                        String mob = singleMobs[rand.nextInt(singleMobs.length)];
                        
                        level.setBlock(fossilPos, ModBlocks.AMBER_FOSSIL_BLOCK.get().defaultBlockState().setValue(AmberFossilBlock.FACING, facing).setValue(AmberFossilBlock.PART, FossilPart.SINGLE), Block.UPDATE_CLIENTS);
                        if (level.getBlockEntity(fossilPos) instanceof AmberFossilBlockEntity be) {
                            be.setMob(mob, yaw);
                        }
                    }
                }
            }
        }

        return true;
    }
}
