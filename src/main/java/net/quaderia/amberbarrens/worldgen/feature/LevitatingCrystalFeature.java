package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.block.WeepingResinBlock;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

/**
 * Builds a floating crystal double cone with a hollowed, cluster-studded core, a resin drip below
 * and small crystal shards around it.
 */
public class LevitatingCrystalFeature extends Feature<NoneFeatureConfiguration> {

    public LevitatingCrystalFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource rand = context.random();

        // Place the massive levitating crystal suspended in the sky anchored over origin X/Z
        int levitateY = Math.max(90, Math.min(180, origin.getY())); // Force it high up between 90 and 180
        // The clamp keeps Y within 90–180. Origin Y 60 gives 90, 200 gives 180, and values in
        // range are kept.
        BlockPos center = new BlockPos(origin.getX(), levitateY, origin.getZ());

        BlockState crystal = ModBlocks.AMBER_CRYSTAL_BLOCK.get().defaultBlockState();
        BlockState cluster = ModBlocks.AMBER_CRYSTAL_CLUSTER.get().defaultBlockState();
        BlockState weeping = ModBlocks.WEEPING_RESIN.get().defaultBlockState();

        int radius = 4 + rand.nextInt(3); // Core crystal radius (4–6 blocks)
        int placed = 0;

        // Iterate over a bounding box to find blocks of the double-cone
        for (int dx = -radius; dx <= radius; dx++) {
            // The vertical bounds reach 2*radius, which covers the cone's tip at 1.8*radius.
            // Radius 4 reaches dy ±7.
            for (int dy = -radius * 2; dy <= radius * 2; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // Horizontal distance limit tapers linearly with |y|
                    double normDist = (Math.abs(dx) + Math.abs(dz)) / (double) radius 
                                    + Math.abs(dy) / (radius * 1.8);

                    // X/Z Manhattan distance over radius plus |dy| over 1.8*radius gives a
                    // vertically stretched octahedron. dx=radius with dy=0 lands exactly on 1.0
                    // and is kept.
                    if (normDist <= 1.0) {
                        BlockPos p = center.offset(dx, dy, dz);

                        // At the core, leave an air pocket and suspended clusters
                        if (normDist < 0.35) {
                            // Core cells are overwritten with a cluster (40%) or air, clearing
                            // whatever was there. They do not count toward placed.
                            if (rand.nextFloat() < 0.4f) {
                                level.setBlock(p, cluster, Block.UPDATE_CLIENTS);
                            } else {
                                level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                            }
                        } else {
                            level.setBlock(p, crystal, Block.UPDATE_CLIENTS);
                            // Only shell blocks count. radius is at least 4, so the shell is never
                            // empty and the method always returns true.
                            placed++;
                        }
                    }
                }
            }
        }

        // Add a suspended drip of Weeping Resin at the very bottom tip of the levitating crystal
        int bottomY = -(int) (radius * 1.8);
        // bottomApex is the cone's lowest block, floor(1.8*radius) below the center. The drip
        // starts one block under it.
        BlockPos bottomApex = center.offset(0, bottomY, 0);
        
        // Drip length is 3–5. A non-air block cuts the column short before its TIP.
        int totalDrip = 3 + rand.nextInt(3);
        for (int dy = 1; dy <= totalDrip; dy++) {
            BlockPos dripPos = bottomApex.below(dy);
            if (!level.getBlockState(dripPos).isAir()) break;

            WeepingResinBlock.WeepingResinPart part;
            if (totalDrip == 1) {
                part = WeepingResinBlock.WeepingResinPart.SINGLE;
            } else if (dy == 1) {
                part = WeepingResinBlock.WeepingResinPart.BASE;
            } else if (dy == totalDrip) {
                part = WeepingResinBlock.WeepingResinPart.TIP;
            } else {
                part = WeepingResinBlock.WeepingResinPart.MIDDLE;
            }
            level.setBlock(dripPos, weeping.setValue(WeepingResinBlock.PART, part), Block.UPDATE_CLIENTS);
        }

        // Add small random floating shards around the core (2–4 shards)
        int shards = 2 + rand.nextInt(3);
        for (int i = 0; i < shards; i++) {
            double angle = rand.nextDouble() * Math.PI * 2.0;
            // The int casts truncate toward zero, so diagonal shards land slightly closer than
            // dist. Shard height stays within ±radius of the center.
            int dist = radius + 3 + rand.nextInt(4); // 3-6 blocks beyond the core radius
            int sx = (int) (Math.cos(angle) * dist);
            int sz = (int) (Math.sin(angle) * dist);
            int sy = rand.nextIntBetweenInclusive(-radius, radius);

            BlockPos shardCenter = center.offset(sx, sy, sz);
            
            // Small diamond-shaped floating bit of Amber Crystal
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        // This keeps the cells with |dx|+|dy|+|dz| ≤ 2: 9 at dy 0, 5 at each dy ±1
                        // and 1 at each dy ±2, 21 in all. They overwrite whatever is there and are
                        // not counted in placed.
                        if (Math.abs(dx) + Math.abs(dz) + Math.abs(dy) <= 2) {
                            level.setBlock(shardCenter.offset(dx, dy, dz), crystal, Block.UPDATE_CLIENTS);
                        }
                    }
                }
            }
        }

        return placed > 0;
    }
}
