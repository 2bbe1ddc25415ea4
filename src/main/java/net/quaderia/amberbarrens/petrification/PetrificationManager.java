/*
 * Runs a per-tick petrification meter for each server player, stored as a float from 0 to 100 in
 * the player's persistent NBT, and turns the player into a two-block statue when the meter fills.
 * onPlayerTick hands server players to serverTickPlayer. That method zeroes the meter for
 * creative, spectator or warded players and drains it outside the amber dimension. In the amber
 * dimension it raises the meter at a rate set by the block at the feet and by wetness, then
 * applies tiered effects and sounds. petrifyPlayer moves the inventory into the statue's block
 * entity and kills the player, and every change reaches the owning client through
 * SyncPetrificationPayload.
 */
package net.quaderia.amberbarrens.petrification;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.quaderia.amberbarrens.block.PetrifiedPlayerStatueBlock;
import net.quaderia.amberbarrens.block.entity.PetrifiedPlayerStatueBlockEntity;
import net.quaderia.amberbarrens.network.SyncPetrificationPayload;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModDimensions;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class PetrificationManager {

    /**
     * Key in the player's persistent data. A missing entry reads back as 0, so a new player starts
     * with an empty meter.
     */
    public static final String NBT_PETRIFICATION = "AmberPetrification";

    // Damage type key
    private static final ResourceKey<DamageType> DAMAGE_PETRIFICATION = ResourceKey.create(
            Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath("amber_barrens", "petrification")
    );

    public static float getPetrification(Player player) {
        return player.getPersistentData().getFloat(NBT_PETRIFICATION);
    }

    /**
     * Clamping here lets callers add or subtract freely, e.g. 100.04 is stored as 100 and -0.5 as
     * 0.
     */
    public static void setPetrification(Player player, float value) {
        float clamped = Math.max(0.0f, Math.min(100.0f, value));
        player.getPersistentData().putFloat(NBT_PETRIFICATION, clamped);
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // The tick event fires for both logical sides, so the instanceof check keeps the meter
        // logic on the server copy of the player.
        if (event.getEntity() instanceof ServerPlayer player) {
            serverTickPlayer(player);
        }
    }

    /**
     * Each call advances the meter by one tick. The order of the early returns sets priority:
     * creative or spectator first, then the ward, then being outside the amber dimension, and only
     * then accumulation.
     */
    public static void serverTickPlayer(ServerPlayer player) {
        boolean inAmberDimension = player.level().dimension() == ModDimensions.AMBER_VOID_LEVEL;
        float petrification = getPetrification(player);

        // Creative or Spectator guard
        if (player.isCreative() || player.isSpectator()) {
            // A packet goes out only when there was something to clear, so an idle creative player
            // is not sent a sync every tick.
            if (petrification > 0) {
                setPetrification(player, 0.0f);
                syncToClient(player, 0.0f, false, false, 0);
            }
            return;
        }

        // Ward effect check
        boolean hasWard = player.hasEffect(ModMobEffects.PETRIFICATION_WARD);
        // The duration, in ticks, is read only when hasWard is true, so the effect lookup always
        // has an instance to return.
        int wardDuration = hasWard ? player.getEffect(ModMobEffects.PETRIFICATION_WARD).getDuration() : 0;

        // If under ward effect, set to 0 and freeze interaction
        if (hasWard) {
            if (petrification > 0) {
                setPetrification(player, 0.0f);
            }
            // The meter is already 0 here, but this still refreshes the client's ward flag and
            // remaining ward ticks every 10 ticks.
            if (player.tickCount % 10 == 0) {
                syncToClient(player, 0.0f, true, false, wardDuration);
            }
            return;
        }

        // Non-amber dimension drying logic
        if (!inAmberDimension) {
            if (petrification > 0) {
                // Draining at 0.5 per tick, a full meter of 100 empties in 200 ticks, which is 10
                // seconds at 20 ticks per second.
                petrification = Math.max(0.0f, petrification - 0.5f);
                setPetrification(player, petrification);
                if (player.tickCount % 10 == 0) {
                    syncToClient(player, petrification, false, false, 0);
                }
            }
            return;
        }

        // Waterlogged / Wet Tick accumulation (300 ticks = 15 seconds dry out time)
        boolean isPhysicallyInWater = player.isInWater() && !(player.getVehicle() instanceof Boat);
        // These are drying-delay ticks. Standing in water resets them to 300, and each dry tick
        // removes one. A player seated in a boat does not count as being in water, even over
        // water.
        int wetTicks = player.getPersistentData().getInt("AmberWetTicks");

        if (isPhysicallyInWater) {
            wetTicks = 300;
        } else if (wetTicks > 0) {
            wetTicks--;
        }
        player.getPersistentData().putInt("AmberWetTicks", wetTicks);
        boolean isWet = wetTicks > 0 || isPhysicallyInWater;

        // Calculate base accumulation rate
        float baseRate = 0.015f;
        BlockPos pos = player.blockPosition();
        // Only the block in the player's own feet position is checked, not the block underneath.
        BlockState stateAtFeet = player.level().getBlockState(pos);

        // Environment interactions
        if (stateAtFeet.is(ModBlocks.PEAT_BILE.get()) || stateAtFeet.is(ModBlocks.TAR_BLOCK.get())) {
            baseRate = 0.06f; // 4x faster
        } else if (isWet) {
            baseRate = 0.045f; // 3x faster

            // Slow dripping fluid accent particles
            if (player.getRandom().nextFloat() < 0.35f) {
                player.serverLevel().sendParticles(
                        ParticleTypes.DRIPPING_WATER,
                        player.getX() + (player.getRandom().nextDouble() - 0.5D) * 0.6D,
                        player.getY() + 0.6D + player.getRandom().nextDouble() * 0.8D,
                        player.getZ() + (player.getRandom().nextDouble() - 0.5D) * 0.6D,
                        2, 0.0D, -0.05D, 0.0D, 0.01D
                );
            }
        }

        // At the base 0.015 per tick the meter goes from 0 to 100 in about 6667 ticks, when wet
        // (0.045) in about 2222, and in peat bile or tar (0.06) in about 1667. Bile or tar takes
        // precedence over wetness.
        petrification = Math.min(100.0f, petrification + baseRate);
        setPetrification(player, petrification);

        // Synchronize to client every 5 ticks
        if (player.tickCount % 5 == 0) {
            syncToClient(player, petrification, false, false, 0);
        }

        // Tier 3: Total Petrification (100%)
        if (petrification >= 100.0f) {
            // This is reached only when the clamp leaves the meter at exactly 100. petrifyPlayer
            // resets it to 0, and the return skips the tier effects for this tick.
            petrifyPlayer(player);
            return;
        }

        // Tier 2: Critical Petrification (70% – 99%)
        if (petrification >= 70.0f) {
            // Apply slowdown and damage resistance
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 1, false, false, false)); // Slowness II
            // These 40-tick effects are re-added on every tick spent at 70 or above, so they hold
            // for the whole tier and run out within 2 seconds after the meter drops below it. The
            // three false flags turn off the ambient state, the particles and the icon.
            player.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 40, 0, false, false, false)); // Mining Fatigue I
            player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 40, 0, false, false, false)); // Resistance I

            // Crunchy / rigid cracking audio
            if (player.tickCount % 50 == 0) {
                player.serverLevel().playSound(
                        null,
                        player.getX(), player.getY(), player.getZ(),
                        SoundEvents.AMETHYST_CLUSTER_STEP,
                        SoundSource.PLAYERS,
                        0.8f, 0.7f
                );
            }

            // Active cracking particles
            if (player.getRandom().nextFloat() < 0.35f) {
                player.serverLevel().sendParticles(
                        ParticleTypes.WAX_OFF,
                        player.getX() + (player.getRandom().nextDouble() - 0.5D) * 0.8D,
                        player.getY() + player.getRandom().nextDouble() * 1.8D,
                        player.getZ() + (player.getRandom().nextDouble() - 0.5D) * 0.8D,
                        1, 0.0D, 0.0D, 0.0D, 0.02D
                );
            }
        }
        // Tier 1: Warning Zone (35% – 69%)
        else if (petrification >= 35.0f) {
            // Slowness I
            player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 0, false, false, false));

            // Stone friction steps while sprinting/moving
            if ((player.isSprinting() || player.getDeltaMovement().horizontalDistanceSqr() > 0.01D)) {
                // A speed above 0.1 blocks per tick horizontally (squared, above 0.01) or
                // sprinting is checked only on every 25th tick, so the step sound plays at most
                // every 1.25 seconds.
                if (player.tickCount % 25 == 0) {
                    player.serverLevel().playSound(
                            null,
                            player.getX(), player.getY(), player.getZ(),
                            SoundEvents.DEEPSLATE_STEP,
                            SoundSource.PLAYERS,
                            0.6f, 0.8f
                    );
                }
            }
        }
        // Tier 0: Idle State (0% – 34%)
        else {
            // Very faint clunking / tick sound when moving
            if (player.getDeltaMovement().horizontalDistanceSqr() > 0.01D && player.tickCount % 60 == 0) {
                // This needs horizontal speed above 0.1 blocks per tick on a tick that is a
                // multiple of 60, so the chime plays at most every 3 seconds.
                player.serverLevel().playSound(
                        null,
                        player.getX(), player.getY(), player.getZ(),
                        SoundEvents.AMETHYST_BLOCK_CHIME,
                        SoundSource.PLAYERS,
                        0.3f, 1.7f
                );
            }
        }

        // Synchronization packet every 10 ticks
        if (player.tickCount % 10 == 0) {
            // Warded players returned earlier, so hasWard is always false and wardDuration 0 at
            // this point. Every sync call in this class sends isNearHeat as false.
            syncToClient(player, petrification, hasWard, false, wardDuration);
        }
    }

    /**
     * The order matters. The inventory is copied before it is cleared, the statue blocks are
     * placed before their block entity is looked up to take those copies, and the fatal damage
     * comes last, once the statue holds the items.
     */
    private static void petrifyPlayer(ServerPlayer player) {
        ServerLevel serverLevel = player.serverLevel();
        BlockPos playerPos = player.blockPosition();
        BlockPos topPos = playerPos.above();

        // Capture inventory contents
        List<ItemStack> capturedStacks = new ArrayList<>();
        // With keepInventory on, nothing is captured or cleared, no items go into the statue, and
        // no chat message is sent.
        boolean keepInventory = serverLevel.getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY);

        if (!keepInventory) {
            for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
                ItemStack stack = player.getInventory().getItem(i);
                if (!stack.isEmpty()) {
                    // Copies are kept because clearContent empties every slot afterwards. Only
                    // non-empty slots are taken, so the count sent in the chat message is a number
                    // of stacks, not of items.
                    capturedStacks.add(stack.copy());
                }
            }
            // Clear the inventory; the captured items are stored in the statue instead
            player.getInventory().clearContent();
        }

        // Reset petrification values internally
        setPetrification(player, 0.0f);
        // The client meter is zeroed at once instead of waiting for the next periodic sync.
        syncToClient(player, 0.0f, false, false, 0);

        // Loud dramatic shattering effects
        serverLevel.playSound(
                null,
                playerPos,
                SoundEvents.GLASS_BREAK,
                SoundSource.PLAYERS,
                2.0f, 0.7f
        );
        serverLevel.playSound(
                null,
                playerPos,
                SoundEvents.AMETHYST_CLUSTER_BREAK,
                SoundSource.PLAYERS,
                2.5f, 0.85f
        );
        serverLevel.playSound(
                null,
                playerPos,
                SoundEvents.AMETHYST_BLOCK_RESONATE,
                SoundSource.PLAYERS,
                2.0f, 0.6f
        );

        // Spawn shattering particles (explosion / wax / crimson spore)
        serverLevel.sendParticles(
                ParticleTypes.EXPLOSION,
                player.getX(), player.getY() + 1.0D, player.getZ(),
                3, 0.3D, 0.5D, 0.3D, 0.05D
        );
        serverLevel.sendParticles(
                ParticleTypes.WAX_OFF,
                player.getX(), player.getY() + 1.0D, player.getZ(),
                45, 0.5D, 0.8D, 0.5D, 0.1D
        );
        serverLevel.sendParticles(
                ParticleTypes.CRIMSON_SPORE,
                player.getX(), player.getY() + 1.0D, player.getZ(),
                40, 0.5D, 0.8D, 0.5D, 0.15D
        );

        // Place an amber stone floor if the block below is not solid
        if (!serverLevel.getBlockState(playerPos.below()).isSolid()) {
            // Only the single block under the feet is replaced, and only when it is not solid,
            // such as air, so the statue always has something to stand on.
            serverLevel.setBlock(playerPos.below(), ModBlocks.AMBER_STONE.get().defaultBlockState(), Block.UPDATE_ALL);
        }

        // Place Petrified Statue Blocks
        Direction dir = player.getDirection();
        BlockState lowerStatue = ModBlocks.PETRIFIED_PLAYER_STATUE.get().defaultBlockState()
                .setValue(PetrifiedPlayerStatueBlock.FACING, dir)
                .setValue(PetrifiedPlayerStatueBlock.HALF, DoubleBlockHalf.LOWER);
        BlockState upperStatue = ModBlocks.PETRIFIED_PLAYER_STATUE.get().defaultBlockState()
                .setValue(PetrifiedPlayerStatueBlock.FACING, dir)
                .setValue(PetrifiedPlayerStatueBlock.HALF, DoubleBlockHalf.UPPER);

        // UPDATE_ALL notifies neighbours and sends the change to clients. Both halves overwrite
        // whatever occupies these two positions.
        serverLevel.setBlock(playerPos, lowerStatue, Block.UPDATE_ALL);
        serverLevel.setBlock(topPos, upperStatue, Block.UPDATE_ALL);

        // Set Block Entity data player UUID and store the items
        if (serverLevel.getBlockEntity(playerPos) instanceof PetrifiedPlayerStatueBlockEntity be) {
            // The block entity sits in the lower half. It records the scoreboard name and UUID,
            // and it is given items only when some were captured.
            be.setPlayerInfo(player.getScoreboardName(), player.getUUID());
            if (!capturedStacks.isEmpty()) {
                be.setStoredItemStacks(capturedStacks);
            }
        }

        // Message chat to petrified player
        if (!capturedStacks.isEmpty()) {
            // The message arguments are the lower statue block's coordinates followed by the
            // number of captured stacks.
            player.sendSystemMessage(Component.translatable("message.amber_barrens.petrified_statue_formed", 
                    playerPos.getX(), playerPos.getY(), playerPos.getZ(), capturedStacks.size())
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
        }

        // Deliver kill damage
        var registry = serverLevel.registryAccess().registryOrThrow(Registries.DAMAGE_TYPE);
        // getHolder returns empty when the petrification damage type is not registered, and
        // generic kill damage is used instead. 100000 damage is far above normal player health.
        Optional<Holder.Reference<DamageType>> typeHolder = registry.getHolder(DAMAGE_PETRIFICATION);
        DamageSource source = typeHolder
                .map(DamageSource::new)
                .orElseGet(serverLevel.damageSources()::genericKill);

        player.hurt(source, 100000f);
    }

    private static void syncToClient(ServerPlayer player, float petrification, boolean hasWard, boolean isNearHeat, int wardDuration) {
        // The packet goes only to this player, so other clients never receive another player's
        // meter.
        PacketDistributor.sendToPlayer(player, new SyncPetrificationPayload(petrification, hasWard, isNearHeat, wardDuration));
    }
}
