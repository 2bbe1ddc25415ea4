package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.block.WeepingResinBlock;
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
 * Builds a two-wide crystal arch through open air, topped with clusters and hung with resin drips.
 */
public class AmberCrystalBridgeFeature extends Feature<NoneFeatureConfiguration> {

    public AmberCrystalBridgeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource rand = context.random();

        // Only place the bridge where both the origin and the block 4 below it are air
        if (!level.getBlockState(origin).isAir() || !level.getBlockState(origin.below(4)).isAir()) {
            return false;
        }

        BlockState crystal = ModBlocks.AMBER_CRYSTAL_BLOCK.get().defaultBlockState();
        BlockState cluster = ModBlocks.AMBER_CRYSTAL_CLUSTER.get().defaultBlockState();
        BlockState weeping = ModBlocks.WEEPING_RESIN.get().defaultBlockState();

        // Randomly pick whether the bridge spans along North-South or East-West
        Direction spanDir = rand.nextBoolean() ? Direction.NORTH : Direction.EAST;
        // crossDir is the span turned clockwise, so the deck widens sideways. A NORTH span widens
        // along east and west.
        Direction crossDir = spanDir.getClockWise();

        int span = 8 + rand.nextInt(7); // Bridge stretches out 8–14 blocks on each side
        int placed = 0;

        // The deck runs 2*span+1 columns. With span 8–14 that is 17–29 columns, or 34–58 deck
        // blocks.
        for (int i = -span; i <= span; i++) {
            // Calculate a gentle structural arch curve
            double archProgress = (double) i / span;
            // We want cos(progress * PI/2) to arc up to 3 blocks above the origin at the center
            int archY = (int) (Math.cos(archProgress * Math.PI * 0.5) * 3.0);

            // The cast truncates. The centre i=0 gives 3 and the ends give 0. With span 8, i=4
            // gives cos(π/4)*3 ≈ 2.12, so 2, and the arch rises in steps.
            BlockPos bridgePos = origin.relative(spanDir, i).above(archY);

            // Place a 2-block wide crystal deck, widened perpendicular to the spanDir
            for (int w = -1; w <= 0; w++) {
                // w of -1 and 0 puts the second deck row on the counter-clockwise side of the
                // centre line. Deck blocks overwrite whatever is there without an air check.
                BlockPos p = bridgePos.relative(crossDir, w);

                // Place the deck block
                level.setBlock(p, crystal, Block.UPDATE_CLIENTS);
                placed++;

                // Decorate the top of the crystal deck with random Amber Crystal Clusters (25% chance)
                if (rand.nextFloat() < 0.25f) {
                    BlockPos clusterPos = p.above();
                    if (level.getBlockState(clusterPos).isAir()) {
                        level.setBlock(clusterPos, cluster, Block.UPDATE_CLIENTS);
                    }
                }

                // Decorate the bottom of the crystal deck with stalactite drips of Weeping Resin (35% chance)
                if (rand.nextFloat() < 0.35f) {
                    // Drip length (1–3) is chosen up front, and the column stops at the first
                    // non-air block. A blocked drip keeps its BASE or MIDDLE parts without a TIP.
                    int drip = 1 + rand.nextInt(3);
                    for (int dy = 1; dy <= drip; dy++) {
                        BlockPos dp = p.below(dy);
                        if (!level.getBlockState(dp).isAir()) break;

                        WeepingResinBlock.WeepingResinPart part;
                        if (drip == 1) {
                            part = WeepingResinBlock.WeepingResinPart.SINGLE;
                        } else if (dy == 1) {
                            part = WeepingResinBlock.WeepingResinPart.BASE;
                        } else if (dy == drip) {
                            part = WeepingResinBlock.WeepingResinPart.TIP;
                        } else {
                            part = WeepingResinBlock.WeepingResinPart.MIDDLE;
                        }
                        level.setBlock(dp, weeping.setValue(WeepingResinBlock.PART, part), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        // Every column places deck blocks, so once the air test passes this is always true.
        return placed > 0;
    }
}
