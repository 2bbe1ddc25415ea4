/*
 * A log that an amber dagger taps for resin drops. useItemOn first checks the tapping condition:
 * daytime sky light at the clicked face, or else an amber resonator in a box around the log. On
 * success the server plays chimes and particles and drops either a sunlit amber tear or bark plus
 * resin at the clicked face. It then damages the dagger by 3 and turns this log, and the old logs
 * above and below it in the same column, into tapped logs that keep their axis. Any other item
 * falls through to the normal pillar-log handling.
 */
package net.quaderia.amberbarrens.block;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class OldResinPineLogBlock extends RotatedPillarBlock {
    public OldResinPineLogBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // Only the amber dagger is handled here; every other item goes to the RotatedPillarBlock
        // handling at the end.
        if (itemStack.is(ModItems.AMBER_DAGGER.get())) {
            // Condition: Must be day with clear sky, or near a deployed Amber Resonator
            boolean isDayClear = level.isDay() && !level.isRaining() && level.getBrightness(LightLayer.SKY, pos.relative(hitResult.getDirection())) >= 8;
            boolean hasResonatorNearby = false;

            // The resonator scan runs only when the sky test fails. It covers offsets -8..8 on x
            // and z and -4..4 on y, 17*9*17 = 2601 positions, and stops at the first match.
            if (!isDayClear) {
                for (BlockPos nearby : BlockPos.betweenClosed(pos.offset(-8, -4, -8), pos.offset(8, 4, 8))) {
                    if (level.getBlockState(nearby).is(ModBlocks.AMBER_RESONATOR.get())) {
                        hasResonatorNearby = true;
                        break;
                    }
                }
            }

            if (isDayClear || hasResonatorNearby) {
                // The client also gets a success result, but sounds, particles, drops, dagger
                // damage and block changes happen only on the server, so none of them are applied
                // twice.
                if (!level.isClientSide()) {
                    // Play chime sounds
                    level.playSound(null, pos, ModSounds.AMBER_RESONATOR_CHIME.get(), SoundSource.BLOCKS, 1.2f, 1.3f);
                    level.playSound(null, pos, SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.BLOCKS, 1.0f, 1.6f);

                    // sendParticles is available on ServerLevel, so the level is narrowed before
                    // sending 30 wax and 20 honey particles from the log's centre.
                    if (level instanceof ServerLevel serverLevel) {
                        serverLevel.sendParticles(ParticleTypes.WAX_ON, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 
                                30, 0.4, 0.4, 0.4, 0.1);
                        serverLevel.sendParticles(ParticleTypes.DRIPPING_HONEY, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 
                                20, 0.3, 0.3, 0.3, 0.05);
                    }

                    // Harvest Loot Drops (45% Chance for Tears, otherwise Bark + Resin)
                    boolean dropsTear = level.random.nextFloat() < 0.45f;
                    // Drops appear 0.4 out from the centre toward the clicked face; for a hit on
                    // the east face the x step is 1, giving x + 0.9 with y and z at the centre.
                    double dropX = pos.getX() + 0.5 + hitResult.getDirection().getStepX() * 0.4;
                    double dropY = pos.getY() + 0.5 + hitResult.getDirection().getStepY() * 0.4;
                    double dropZ = pos.getZ() + 0.5 + hitResult.getDirection().getStepZ() * 0.4;

                    // A float below 0.45 gives one tear; otherwise 1 or 2 bark, since nextInt(2)
                    // yields 0 or 1, plus one resin, all from the same point.
                    if (dropsTear) {
                        ItemEntity itemEntity = new ItemEntity(level, dropX, dropY, dropZ, new ItemStack(ModItems.SUNLIT_AMBER_TEAR.get(), 1));
                        itemEntity.setDefaultPickUpDelay();
                        level.addFreshEntity(itemEntity);
                    } else {
                        ItemEntity barkEntity = new ItemEntity(level, dropX, dropY, dropZ, new ItemStack(ModItems.PETRIFIED_BARK.get(), 1 + level.random.nextInt(2)));
                        barkEntity.setDefaultPickUpDelay();
                        level.addFreshEntity(barkEntity);

                        ItemEntity resinEntity = new ItemEntity(level, dropX, dropY, dropZ, new ItemStack(ModItems.PINE_RESIN.get(), 1));
                        resinEntity.setDefaultPickUpDelay();
                        level.addFreshEntity(resinEntity);
                    }

                    // Damage Dagger
                    itemStack.hurtAndBreak(3, player, player.getEquipmentSlotForItem(itemStack));

                    // Transform current and adjacent connected log blocks
                    Direction.Axis axis = state.hasProperty(RotatedPillarBlock.AXIS) ? state.getValue(RotatedPillarBlock.AXIS) : Direction.Axis.Y;
                    // The tapped log keeps this log's axis and falls back to Y if the state has no
                    // axis property.
                    BlockState tappedState = ModBlocks.TAPPED_RESIN_PINE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, axis);
                    level.setBlock(pos, tappedState, Block.UPDATE_ALL);

                    // Scan upwards
                    for (int i = 1; i <= 32; i++) {
                        // Up to 32 blocks above: old logs are converted, tapped and plain resin
                        // pine logs are passed over so the scan keeps going through them, and any
                        // other block ends it.
                        BlockPos targetPos = pos.above(i);
                        BlockState targetState = level.getBlockState(targetPos);
                        if (targetState.is(ModBlocks.OLD_RESIN_PINE_LOG.get())) {
                            // Each converted log keeps its own axis, so a sideways log in the
                            // column stays sideways.
                            Direction.Axis targetAxis = targetState.hasProperty(RotatedPillarBlock.AXIS) ? targetState.getValue(RotatedPillarBlock.AXIS) : Direction.Axis.Y;
                            level.setBlock(targetPos, ModBlocks.TAPPED_RESIN_PINE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, targetAxis), Block.UPDATE_ALL);
                        } else if (targetState.is(ModBlocks.TAPPED_RESIN_PINE_LOG.get()) || targetState.is(ModBlocks.RESIN_PINE_LOG.get())) {
                            continue;
                        } else {
                            break;
                        }
                    }

                    // Scan downwards
                    for (int i = 1; i <= 20; i++) {
                        // The downward scan follows the same rules but reaches only 20 blocks
                        // below.
                        BlockPos targetPos = pos.below(i);
                        BlockState targetState = level.getBlockState(targetPos);
                        if (targetState.is(ModBlocks.OLD_RESIN_PINE_LOG.get())) {
                            Direction.Axis targetAxis = targetState.hasProperty(RotatedPillarBlock.AXIS) ? targetState.getValue(RotatedPillarBlock.AXIS) : Direction.Axis.Y;
                            level.setBlock(targetPos, ModBlocks.TAPPED_RESIN_PINE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, targetAxis), Block.UPDATE_ALL);
                        } else if (targetState.is(ModBlocks.TAPPED_RESIN_PINE_LOG.get()) || targetState.is(ModBlocks.RESIN_PINE_LOG.get())) {
                            continue;
                        } else {
                            break;
                        }
                    }
                }
                // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on
                // the server, so no further item use runs.
                return ItemInteractionResult.sidedSuccess(level.isClientSide());
            } else {
                // The refusal shows as an action-bar message on the client only. The use is still
                // reported as handled, so the log's normal handling does not run.
                if (level.isClientSide()) {
                    player.displayClientMessage(Component.translatable("message.amber_barrens.old_resin_pine.requires_resonance"), true);
                }
                return ItemInteractionResult.sidedSuccess(level.isClientSide());
            }
        }

        return super.useItemOn(itemStack, state, level, pos, player, hand, hitResult);
    }
}
