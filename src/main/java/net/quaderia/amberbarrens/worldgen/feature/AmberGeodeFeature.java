package net.quaderia.amberbarrens.worldgen.feature;

import com.mojang.serialization.Codec;

import net.quaderia.amberbarrens.block.AmberClusterBlock;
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
 * Hollows an amber geode out of deep rock: a shell of amber-veined quartzite around an air
 * cavity, crystal clusters growing inward from the shell, and the glowing geode core at the
 * centre. It refuses spots where the geode would not be sealed in solid rock.
 */
public class AmberGeodeFeature extends Feature<NoneFeatureConfiguration> {

    public AmberGeodeFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        BlockPos origin = context.origin();
        RandomSource rand = context.random();

        // The shell is two blocks thick, so the cavity radius is 3–4 inside an outer radius of 5–6.
        int outer = 5 + rand.nextInt(2);
        int inner = outer - 2;

        // 1. The whole ball must sit in rock. Air and fluids are not solid, so a ball cutting into
        // a cave, an open sky or a water pocket counts them; more than a quarter of its cells
        // open refuses the spot, and so does an open centre.
        if (!level.getBlockState(origin).isSolid()) return false;
        int cells = 0;
        int open = 0;
        for (int dx = -outer; dx <= outer; dx++) {
            for (int dy = -outer; dy <= outer; dy++) {
                for (int dz = -outer; dz <= outer; dz++) {
                    if (dx * dx + dy * dy + dz * dz > outer * outer) continue;
                    cells++;
                    if (!level.getBlockState(origin.offset(dx, dy, dz)).isSolid()) open++;
                }
            }
        }
        if (open * 4 > cells) return false;

        BlockState shell = ModBlocks.AMBER_VEINED_QUARTZITE.get().defaultBlockState();
        BlockState cluster = ModBlocks.AMBER_CRYSTAL_CLUSTER.get().defaultBlockState();

        // 2. Shell and cavity. Cells within the inner radius become air, the rest of the ball
        // quartzite, overwriting whatever rock was there.
        for (int dx = -outer; dx <= outer; dx++) {
            for (int dy = -outer; dy <= outer; dy++) {
                for (int dz = -outer; dz <= outer; dz++) {
                    int distSq = dx * dx + dy * dy + dz * dz;
                    if (distSq > outer * outer) continue;
                    BlockPos p = origin.offset(dx, dy, dz);
                    if (distSq <= inner * inner) {
                        level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    } else {
                        level.setBlock(p, shell, Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        // 3. Clusters line the cavity. A cavity cell touching the shell gets one 35% of the time,
        // facing away from the first shell face found, the way a druse grows into the hollow.
        for (int dx = -inner; dx <= inner; dx++) {
            for (int dy = -inner; dy <= inner; dy++) {
                for (int dz = -inner; dz <= inner; dz++) {
                    if (dx * dx + dy * dy + dz * dz > inner * inner) continue;
                    for (Direction dir : Direction.values()) {
                        int nx = dx + dir.getNormal().getX();
                        int ny = dy + dir.getNormal().getY();
                        int nz = dz + dir.getNormal().getZ();
                        // The neighbour is shell when it lies outside the cavity radius.
                        if (nx * nx + ny * ny + nz * nz > inner * inner) {
                            if (rand.nextFloat() < 0.35f) {
                                level.setBlock(origin.offset(dx, dy, dz),
                                        cluster.setValue(AmberClusterBlock.FACING, dir.getOpposite()),
                                        Block.UPDATE_CLIENTS);
                            }
                            break;
                        }
                    }
                }
            }
        }

        // 4. The core of primordial amber sits at the centre of the cavity.
        level.setBlock(origin, ModBlocks.AMBER_GEODE_CORE.get().defaultBlockState(), Block.UPDATE_CLIENTS);

        return true;
    }
}
