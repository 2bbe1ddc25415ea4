/*
 * Inactive rune stone that turns into RESIN_RUNE_STONE_ACTIVE when used with an offering that
 * runeFor maps to a rune. The change only happens when all four diagonal neighbours at the same
 * height are rune stones, inactive or active. On the server it swaps the block, sets the rune on
 * the new RuneCircleBlockEntity, and spends one item unless the player is in creative. It also
 * plays a sound and sends particles. The client runs the same checks, so both sides answer the
 * click alike.
 */
package net.quaderia.amberbarrens.block;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.block.entity.RuneCircleBlockEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * The inactive resin rune stone. Used with an offering at the centre of a 3x3 circle of rune
 * stones, it becomes RESIN_RUNE_STONE_ACTIVE with the rune the chronicle gives that offering:
 * resin or tar for Warding, amber or an inclusion for Preservation, a tear or the prism for
 * Revelation.
 */
public class ResinRuneStoneBlock extends Block {
    /**
     * Rebuilds the block from its Properties alone.
     */
    public static final MapCodec<ResinRuneStoneBlock> CODEC = simpleCodec(ResinRuneStoneBlock::new);

    public ResinRuneStoneBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    @Nullable
    private static RuneCircleBlockEntity.RuneType runeFor(ItemStack offering) {
        if (offering.is(ModItems.PINE_RESIN.get()) || offering.is(ModItems.PINE_TAR_BOTTLE.get())) {
            return RuneCircleBlockEntity.RuneType.WARDING;
        }
        if (offering.is(ModItems.RAW_AMBER.get()) || offering.is(ModItems.POLISHED_AMBER.get())
                || offering.is(ModItems.ANCIENT_INSECT_INCLUSION.get())
                || offering.is(ModItems.ANCIENT_LEAF_INCLUSION.get())
                || offering.is(ModItems.ANCIENT_SPIDER_INCLUSION.get())
                || offering.is(ModItems.PREHISTORIC_SPORE_INCLUSION.get())
                || offering.is(ModItems.FOSSIL_FEATHER_INCLUSION.get())) {
            return RuneCircleBlockEntity.RuneType.PRESERVATION;
        }
        if (offering.is(ModItems.SUNLIT_AMBER_TEAR.get()) || offering.is(ModItems.PRIMORDIAL_RESIN_TEAR.get())
                || offering.is(ModItems.RADIANT_AMBER_PRISM.get())) {
            return RuneCircleBlockEntity.RuneType.REVELATION;
        }
        return null;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        RuneCircleBlockEntity.RuneType rune = runeFor(stack);
        // A stack that maps to no rune leaves the stone inactive and lets the click fall through.
        if (rune == null) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // The chronicle builds a circle from 4 rune stones on the diagonal corners; once active, the
        // block entity keeps it while at least 3 remain.
        int corners = 0;
        // Example: at (10, 64, 10) this checks (9, 64, 9), (9, 64, 11), (11, 64, 9) and (11, 64,
        // 11); edge neighbours are not checked.
        for (BlockPos corner : new BlockPos[] {pos.offset(-1, 0, -1), pos.offset(-1, 0, 1), pos.offset(1, 0, -1), pos.offset(1, 0, 1)}) {
            BlockState cornerState = level.getBlockState(corner);
            // Active stones count as well, so a corner can be shared with a circle that is already
            // lit.
            if (cornerState.is(ModBlocks.RESIN_RUNE_STONE.get()) || cornerState.is(ModBlocks.RESIN_RUNE_STONE_ACTIVE.get())) {
                corners++;
            }
        }
        // All four corners are needed to activate, even though the block entity keeps a circle
        // with fewer.
        if (corners < 4) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        if (!level.isClientSide()) {
            // UPDATE_ALL notifies neighbours and clients of the new block, and the new block
            // creates its own block entity.
            level.setBlock(pos, ModBlocks.RESIN_RUNE_STONE_ACTIVE.get().defaultBlockState(), Block.UPDATE_ALL);
            // The instanceof guard skips setting a rune when the active block has no
            // RuneCircleBlockEntity here.
            if (level.getBlockEntity(pos) instanceof RuneCircleBlockEntity circle) {
                circle.setRuneType(rune);
            }
            // Creative players keep their offering.
            if (!player.getAbilities().instabuild) {
                stack.shrink(1);
            }
            // A null player sends the sound to everyone nearby, including the user.
            level.playSound(null, pos, SoundEvents.BEACON_ACTIVATE, SoundSource.BLOCKS, 1.0f, 1.2f);
            if (level instanceof ServerLevel serverLevel) {
                // Sends 30 enchant particles centred 1.2 above the block's base, spread 1.0 across
                // and 0.4 up, with speed 0.5.
                serverLevel.sendParticles(ParticleTypes.ENCHANT, pos.getX() + 0.5, pos.getY() + 1.2, pos.getZ() + 0.5,
                        30, 1.0, 0.4, 1.0, 0.5);
            }
        }
        // Gives SUCCESS on the client and CONSUME on the server, matching the activation above.
        return ItemInteractionResult.sidedSuccess(level.isClientSide());
    }
}
