package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.quaderia.amberbarrens.block.PineHollowBlock;
import net.quaderia.amberbarrens.block.entity.PineHollowBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Carves a pine hollow into a pine log near the ground within
 * the chunk it executes in, and fills it with default squirrels.
 */
public class PineHollowFeature extends Feature<NoneFeatureConfiguration> {

    public PineHollowFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource random = context.random();

        // Set by the first hollow placed. It also ends both search loops, so one call places at
        // most one hollow.
        boolean placedAny = false;

        // Give it up to 32 tries to find a valid spot in this chunk each generation step
        for (int attempt = 0; attempt < 32; attempt++) {
            // Each attempt picks a column within 16 blocks east and south of origin.
            int x = origin.getX() + random.nextInt(16);
            int z = origin.getZ() + random.nextInt(16);

            // Scan from high to low for a pine log
            for (int y = 110; y >= 62; y--) {
                // Scanning runs from y 110 down to 62. The highest log that passes the checks is
                // used, and logs outside that band are never hollowed.
                BlockPos pos = new BlockPos(x, y, z);
                BlockState state = level.getBlockState(pos);

                if (isPineLog(state)) {
                    // The log above must be part of the trunk too
                    BlockState above = level.getBlockState(pos.above());
                    // The log above must also be a pine log, so the topmost log of a trunk is
                    // never picked.
                    if (isPineLog(above)) {
                        // Valid tree — check it has ground nearby
                        boolean nearGround = false;
                        // Ground must lie within 5 blocks below, and peat and grass do not count
                        // here.
                        for (int dy = 1; dy <= 5; dy++) {
                            BlockState ground = level.getBlockState(pos.below(dy));
                            if (ground.is(ModBlocks.AMBER_TURF.get()) || ground.is(ModBlocks.AMBER_DIRT.get())
                                    || ground.is(Blocks.DIRT) || ground.is(ModBlocks.AMBER_STONE.get())) {
                                nearGround = true;
                                break;
                            }
                        }

                        if (nearGround) {
                            // Shuffle directions to place in a more organic
                            // pattern around the log's surface
                            List<Direction> dirs = new ArrayList<>(List.of(
                                    Direction.NORTH, Direction.SOUTH,
                                    Direction.EAST,  Direction.WEST)
                            );
                            // The shuffle draws its seed from context.random(), so the chosen
                            // side follows the world seed.
                            Collections.shuffle(dirs, new java.util.Random(random.nextLong()));
                            
                            for (Direction dir : dirs) {
                                BlockPos airPos = pos.relative(dir);
                                // The hollow opens onto the first empty side. With no empty side
                                // the log is left as it is and the scan moves down.
                                if (level.isEmptyBlock(airPos)) {
                                    level.setBlock(pos,
                                            ModBlocks.PINE_HOLLOW.get().defaultBlockState()
                                                    .setValue(PineHollowBlock.FACING, dir),
                                            Block.UPDATE_ALL);
                                    
                                    // If the placed block carries no PineHollowBlockEntity, the
                                    // hollow stays without squirrels.
                                    if (level.getBlockEntity(pos)
                                            instanceof PineHollowBlockEntity hollowBE) {
                                        hollowBE.populateDefaultSquirrels(level.getRandom());
                                    }

                                    placedAny = true;
                                    break;
                                }
                            }
                            
                            if (placedAny) break;
                        }
                    }
                }
            }
            
            if (placedAny) break;
        }

        return placedAny;
    }

    /**
     * Unlike PineTrunkDecorationsFeature, this list accepts stripped logs and not tapped ones.
     */
    private static boolean isPineLog(BlockState state) {
        return state.is(ModBlocks.RESIN_PINE_LOG.get())
                || state.is(ModBlocks.OLD_RESIN_PINE_LOG.get())
                || state.is(ModBlocks.SAPWOOD_LOG.get())
                || state.is(ModBlocks.STRIPPED_RESIN_PINE_LOG.get());
    }
}
