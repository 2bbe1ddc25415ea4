/*
 * Dirt that a brush uses up for a reward, counting strokes in the DUSTED state. On the server each
 * stroke below 3 raises DUSTED and schedules a tick 60 game ticks later, and tick resets DUSTED to
 * 0. A stroke on a block already at 3 drops a reward from spawnArchaeologyReward and turns the
 * block into plain dirt. On the client a stroke only spawns dirt particles.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class SuspiciousPineDirtBlock extends Block {
    public static final MapCodec<SuspiciousPineDirtBlock> CODEC = simpleCodec(SuspiciousPineDirtBlock::new);
    /**
     * DUSTED is the standard 0..3 property, and this block uses all four values.
     */
    public static final IntegerProperty DUSTED = BlockStateProperties.DUSTED;

    public SuspiciousPineDirtBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // A new block starts with no strokes.
        this.registerDefaultState(this.stateDefinition.any().setValue(DUSTED, 0));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(DUSTED);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        if (stack.is(Items.BRUSH)) {
            // The brush loses 1 durability on each use, the final, rewarding stroke included.
            stack.hurtAndBreak(1, player, player.getEquipmentSlotForItem(stack));
            if (!level.isClientSide()) {
                int dusted = state.getValue(DUSTED);
                // Values 0, 1 and 2 advance. Only a block already at 3 pays out, so four strokes
                // are needed with no reset tick firing between them.
                if (dusted < 3) {
                    level.setBlock(pos, state.setValue(DUSTED, dusted + 1), Block.UPDATE_ALL);
                    level.playSound(null, pos, SoundEvents.BRUSH_GRAVEL, SoundSource.BLOCKS, 1.0f, 1.0f);
                    // Progress decays back if brushing stops
                    level.scheduleTick(pos, this, 60);
                } else {
                    level.playSound(null, pos, SoundEvents.BRUSH_GRAVEL_COMPLETED, SoundSource.BLOCKS, 1.0f, 1.0f);
                    // The cast holds because this branch runs only when isClientSide is false.
                    spawnArchaeologyReward((ServerLevel) level, pos);
                    // The block becomes dirt after the reward is spawned, so the same block cannot
                    // pay out a second time.
                    level.setBlock(pos, Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
                }
            } else {
                // Client only: six dirt particles at the top face, within 0.3 of the centre on x
                // and z, moving upward at 0.1.
                for (int i = 0; i < 6; ++i) {
                    level.addParticle(new BlockParticleOption(ParticleTypes.BLOCK, Blocks.DIRT.defaultBlockState()),
                            pos.getX() + 0.5 + (level.random.nextDouble() - 0.5) * 0.6,
                            pos.getY() + 1.0,
                            pos.getZ() + 0.5 + (level.random.nextDouble() - 0.5) * 0.6,
                            0.0, 0.1, 0.0);
                }
            }
            return ItemInteractionResult.sidedSuccess(level.isClientSide());
        }
        return super.useItemOn(stack, state, level, pos, player, hand, hitResult);
    }

    private void spawnArchaeologyReward(ServerLevel level, BlockPos pos) {
        RandomSource random = level.getRandom();
        // The roll is 0..9: 0-2 give a shard (30%), 3-4 raw amber (20%), 5-7 one or two resin
        // (30%), 8 the template (10%) and 9 an emerald (10%).
        int roll = random.nextInt(10);
        ItemStack reward;
        if (roll < 3) {
            reward = new ItemStack(ModItems.FOSSIL_AMBER_SHARD.get());
        } else if (roll < 5) {
            reward = new ItemStack(ModItems.RAW_AMBER.get());
        } else if (roll < 8) {
            reward = new ItemStack(ModItems.PINE_RESIN.get(), 1 + random.nextInt(2));
        } else if (roll == 8) {
            reward = new ItemStack(ModItems.RELIC_SMITHING_TEMPLATE.get());
        } else {
            reward = new ItemStack(Items.EMERALD);
        }
        // The reward is spawned in the cell above the block.
        popResource(level, pos.above(), reward);
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Any scheduled tick clears all progress at once rather than one step at a time, and does
        // nothing when DUSTED is already 0.
        int dusted = state.getValue(DUSTED);
        if (dusted > 0) {
            level.setBlock(pos, state.setValue(DUSTED, 0), Block.UPDATE_ALL);
        }
    }
}
