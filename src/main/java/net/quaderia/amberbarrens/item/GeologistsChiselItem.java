/*
 * Turns a 250-use tool into a way to work amber-bearing blocks and raw amber. Right-clicking one
 * of five specific blocks swaps it in place for another block and usually spawns loot. Using the
 * tool in the air while the other hand holds raw or raw fossil amber uses up one piece and rolls a
 * weighted loot table. In both paths, block changes, drops, sounds and wear happen only when the
 * level is not client-side; the client only gets the sided success result. Both paths share
 * dropItem and damageChisel, and anything unmatched falls through to the base Item behaviour.
 */
package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;

public class GeologistsChiselItem extends Item {
    public GeologistsChiselItem(Properties properties) {
        // durability sets the maximum damage to 250 and limits the stack to one. Each successful
        // server-side use costs one point through damageChisel.
        super(properties.durability(250));
    }

    /**
     * Each branch compares the clicked block state against one block, so at most one branch runs.
     * Each matching branch returns sidedSuccess, which is SUCCESS on the client and CONSUME on the
     * server.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        // getPlayer can be null when the use is not driven by a player, and damageChisel skips
        // wear in that case.
        Player player = context.getPlayer();
        ItemStack stack = context.getItemInHand();
        
        BlockState state = level.getBlockState(pos);
        
        // withPropertiesOf copies every property the two blocks share, such as a log axis, so the
        // tapped log keeps the orientation of the log it replaces.
        if (state.is(ModBlocks.SAPWOOD_LOG.get())) {
            // Tap the Sapwood Log giving precious resin/tear drops
            if (!level.isClientSide) {
                // Set position to tapped resin-oozing log
                level.setBlock(pos, ModBlocks.TAPPED_RESIN_PINE_LOG.get().withPropertiesOf(state), Block.UPDATE_ALL);
                
                // Drop resin chunks
                dropItem(level, pos, new ItemStack(ModItems.PINE_RESIN.get(), 1 + level.random.nextInt(2)));
                // This roll is separate from the resin count, which is 1 or 2 because nextInt(2)
                // yields 0 or 1. A tear therefore drops on about 12% of taps, on top of the resin.
                if (level.random.nextFloat() < 0.12f) {
                    dropItem(level, pos, new ItemStack(ModItems.SUNLIT_AMBER_TEAR.get()));
                }
                
                // Passing a null player sends the sound to everyone nearby, including the user.
                level.playSound(null, pos, SoundEvents.AXE_STRIP, SoundSource.BLOCKS, 1.0f, 1.2f);
                level.playSound(null, pos, SoundEvents.POINTED_DRIPSTONE_HIT, SoundSource.BLOCKS, 1.0f, 1.4f);
                // sendParticles exists only on ServerLevel, so the pattern match gets that type.
                // It spreads 8 crit particles about 0.2 blocks around the block centre.
                if (level instanceof ServerLevel sl) {
                    sl.sendParticles(ParticleTypes.CRIT, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 8, 0.2, 0.2, 0.2, 0.05);
                }
                damageChisel(stack, player);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        } else if (state.is(ModBlocks.AMBER_STONE_AMBER_ORE.get())) {
            // Carve/chip open the Amber ore
            if (!level.isClientSide) {
                // The ore becomes plain amber stone, so each ore block can be chipped only once.
                level.setBlock(pos, ModBlocks.AMBER_STONE.get().defaultBlockState(), Block.UPDATE_ALL);
                dropItem(level, pos, new ItemStack(ModItems.RAW_AMBER.get(), 1 + level.random.nextInt(2)));
                
                // One roll picks between exclusive bands. Below 0.25 gives an insect inclusion,
                // 0.25 up to 0.45 gives two fossil shards, and anything higher gives no bonus. For
                // example, a roll of 0.3 fails the first test and drops shards.
                float roll = level.random.nextFloat();
                if (roll < 0.25f) {
                    dropItem(level, pos, new ItemStack(ModItems.ANCIENT_INSECT_INCLUSION.get()));
                } else if (roll < 0.45f) {
                    dropItem(level, pos, new ItemStack(ModItems.FOSSIL_AMBER_SHARD.get(), 2));
                }
                
                level.playSound(null, pos, SoundEvents.GRINDSTONE_USE, SoundSource.BLOCKS, 1.0f, 1.1f);
                level.playSound(null, pos, SoundEvents.AMETHYST_CLUSTER_BREAK, SoundSource.BLOCKS, 1.0f, 1.3f);
                damageChisel(stack, player);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        } else if (state.is(ModBlocks.AMBER_VEINED_QUARTZITE.get())) {
            // Separate pure amber out of veined quartzite
            if (!level.isClientSide) {
                level.setBlock(pos, ModBlocks.POLISHED_QUARTZITE.get().defaultBlockState(), Block.UPDATE_ALL);
                // Drops 2 or 3 chunks, with a separate 20% chance of a spore inclusion.
                dropItem(level, pos, new ItemStack(ModItems.AMBER_CHUNK.get(), 2 + level.random.nextInt(2)));
                if (level.random.nextFloat() < 0.2f) {
                    dropItem(level, pos, new ItemStack(ModItems.PREHISTORIC_SPORE_INCLUSION.get()));
                }
                level.playSound(null, pos, SoundEvents.GRINDSTONE_USE, SoundSource.BLOCKS, 1.0f, 1.2f);
                level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1.0f, 1.4f);
                damageChisel(stack, player);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        } else if (state.is(ModBlocks.AMBER_CLUSTER.get())) {
            // Easily extract amber crystals
            if (!level.isClientSide) {
                // Passing false removes the block without its own drops. The next line then hands
                // back exactly one cluster item, whatever the block's loot would have been.
                level.destroyBlock(pos, false);
                dropItem(level, pos, new ItemStack(ModBlocks.AMBER_CLUSTER.get()));
                level.playSound(null, pos, SoundEvents.AMETHYST_CLUSTER_BREAK, SoundSource.BLOCKS, 1.0f, 1.2f);
                damageChisel(stack, player);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        } else if (state.is(ModBlocks.AMBER_SLATE.get())) {
            // Carve into brick variant
            if (!level.isClientSide) {
                // Only converts the block; this branch spawns no loot.
                level.setBlock(pos, ModBlocks.AMBER_STONE_BRICKS.get().defaultBlockState(), Block.UPDATE_ALL);
                level.playSound(null, pos, SoundEvents.GRINDSTONE_USE, SoundSource.BLOCKS, 0.9f, 1.0f);
                damageChisel(stack, player);
            }
            return InteractionResult.sidedSuccess(level.isClientSide);
        }
        
        // Blocks that match no branch get the base Item result.
        return super.useOn(context);
    }

    /**
     * The chisel stays in the hand being used, and the amber must be in the opposite hand, which
     * is found by swapping MAIN_HAND and OFF_HAND.
     */
    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack chiselStack = player.getItemInHand(hand);
        InteractionHand otherHand = hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        ItemStack amberStack = player.getItemInHand(otherHand);
        
        if (amberStack.is(ModItems.RAW_AMBER.get()) || amberStack.is(ModItems.RAW_FOSSIL_AMBER.get())) {
            boolean isFossil = amberStack.is(ModItems.RAW_FOSSIL_AMBER.get());
            if (!level.isClientSide) {
                amberStack.shrink(1);
                damageChisel(chiselStack, player);
                level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.GRINDSTONE_USE, SoundSource.PLAYERS, 1.0f, 1.2f);
                level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.AMETHYST_CLUSTER_BREAK, SoundSource.PLAYERS, 1.0f, 1.3f);
                if (level instanceof ServerLevel sl) {
                    sl.sendParticles(ParticleTypes.CRIT, player.getX(), player.getEyeY() - 0.2, player.getZ(), 10, 0.2, 0.2, 0.2, 0.05);
                }
                
                // Fossil amber scales the roll into the range 0 to 0.75. Raw 0.9 would give
                // chunks, but 0.9 × 0.75 = 0.675 lands in the polished band instead.
                float roll = level.random.nextFloat();
                // Fossil amber extraction has a strong boost
                if (isFossil) {
                    roll *= 0.75f; // High chance to hit rarer loot layers
                }
                
                ItemStack result;
                // Bands for plain amber: tear 4%, feather 8%, spider 12%, leaf 14%, insect 14%,
                // spore 12%, polished 18%, chunks 18%. With fossil amber the chunk band cannot be
                // reached, and the tear chance becomes about 5.3% (0.04 / 0.75).
                if (roll < 0.04f) {
                    result = new ItemStack(ModItems.PRIMORDIAL_RESIN_TEAR.get());
                } else if (roll < 0.12f) {
                    result = new ItemStack(ModItems.FOSSIL_FEATHER_INCLUSION.get());
                } else if (roll < 0.24f) {
                    result = new ItemStack(ModItems.ANCIENT_SPIDER_INCLUSION.get());
                } else if (roll < 0.38f) {
                    result = new ItemStack(ModItems.ANCIENT_LEAF_INCLUSION.get());
                } else if (roll < 0.52f) {
                    result = new ItemStack(ModItems.ANCIENT_INSECT_INCLUSION.get());
                } else if (roll < 0.64f) {
                    result = new ItemStack(ModItems.PREHISTORIC_SPORE_INCLUSION.get());
                } else if (roll < 0.82f) {
                    result = new ItemStack(ModItems.POLISHED_AMBER.get(), 1 + level.random.nextInt(2));
                } else {
                    result = new ItemStack(ModItems.AMBER_CHUNK.get(), 2 + level.random.nextInt(2));
                }
                
                // When add reports that the result did not fully fit, the stack is dropped at the
                // player's block position instead.
                if (!player.getInventory().add(result)) {
                    dropItem(level, player.blockPosition(), result);
                }
            }
            // The chisel stack is returned as it is; only its damage changed.
            return InteractionResultHolder.sidedSuccess(chiselStack, level.isClientSide);
        }
        
        return super.use(level, player, hand);
    }

    private static void dropItem(Level level, BlockPos pos, ItemStack stack) {
        // The item spawns centred on the block horizontally, 0.6 above the block's base. The
        // default pickup delay stops it being collected on the tick it appears.
        ItemEntity entity = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.6, pos.getZ() + 0.5, stack);
        entity.setDefaultPickUpDelay();
        level.addFreshEntity(entity);
    }

    /**
     * A null player, as on a use without one, means no durability loss. The wear goes to the hand
     * that holds the chisel.
     */
    private static void damageChisel(ItemStack stack, Player player) {
        if (player != null) {
            // The hand is chosen by reference identity, not by item type. With a chisel in each
            // hand, only the one actually used wears down.
            stack.hurtAndBreak(1, player, stack == player.getOffhandItem() ? EquipmentSlot.OFFHAND : EquipmentSlot.MAINHAND);
        }
    }
}
