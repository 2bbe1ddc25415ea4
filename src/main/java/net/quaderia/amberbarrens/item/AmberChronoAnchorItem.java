/*
 * Records the player's dimension, position, health and facing on a crouching use, and returns the
 * player there on a later plain use. All anchor state lives in the stack's custom-data tag under
 * fixed keys. `use` writes that state, while `isFoil` and `appendHoverText` only read the
 * "Anchored" flag and the coordinates. A return needs the same dimension and at most
 * `ANCHOR_LIFETIME_TICKS` of game time since anchoring; otherwise only the flag is cleared. A
 * successful return raises health back if it dropped, strikes enemies around the landing point,
 * erases every anchor key and starts the cooldown.
 */
package net.quaderia.amberbarrens.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class AmberChronoAnchorItem extends Item {

    // Anchor expires after 800 ticks (40 seconds)
    public static final int ANCHOR_LIFETIME_TICKS = 800;
    // Cooldown of 1200 ticks (60 seconds) after a successful return
    public static final int COOLDOWN_TICKS = 1200;

    public AmberChronoAnchorItem(Properties properties) {
        // A stack size of 1 ties each anchor record to a single item, since the custom data
        // belongs to the whole stack.
        super(properties.stacksTo(1).rarity(Rarity.EPIC).fireResistant());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // The cooldown is checked before any branch, so it blocks setting a new anchor as well as
        // returning.
        if (player.getCooldowns().isOnCooldown(this)) {
            return InteractionResultHolder.fail(stack);
        }

        // `copyTag` yields a copy, so edits below reach the item only when written back with
        // `stack.set`.
        CompoundTag customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // A missing key reads as false, so a fresh stack with no custom data counts as not
        // anchored.
        boolean isAnchored = customData.getBoolean("Anchored");

        // Scenario 1: Player is crouching (Shift Right-Click) -> Set Anchor
        if (player.isShiftKeyDown()) {
            // Only the server writes anchor data; the client still returns `sidedSuccess` so the
            // use registers on both sides.
            if (!level.isClientSide()) {
                // Save anchor data
                customData.putString("Dim", level.dimension().location().toString());
                customData.putDouble("X", player.getX());
                customData.putDouble("Y", player.getY());
                customData.putDouble("Z", player.getZ());
                customData.putFloat("Health", player.getHealth());
                customData.putFloat("Yaw", player.getYRot());
                customData.putFloat("Pitch", player.getXRot());
                // Anchoring again overwrites every key, including this game time, which restarts
                // the lifetime window.
                customData.putLong("Time", level.getGameTime());
                customData.putBoolean("Anchored", true);

                // Write to stack
                stack.set(DataComponents.CUSTOM_DATA, CustomData.of(customData));

                // Effects: anchor chime
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 1.5f, 1.4f);
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 1.0f, 1.8f);

                if (level instanceof ServerLevel server) {
                    // Golden/amber anchor particle ring
                    for (int i = 0; i < 24; i++) {
                        // For i from 0 to 23 this gives 0° to 345° in 15° steps, a full circle of
                        // radius 1.2 around the player.
                        double angle = Math.toRadians(i * 15);
                        server.sendParticles(ParticleTypes.WAX_ON,
                                player.getX() + Math.cos(angle) * 1.2,
                                player.getY() + 0.5,
                                player.getZ() + Math.sin(angle) * 1.2,
                                1, 0, 0.05, 0, 0.02);
                    }
                }

                // Passing true shows the message in the action bar rather than in chat.
                player.displayClientMessage(Component.translatable("message.amber_barrens.chrono_anchor.set"), true);
            }
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        // Scenario 2: Player is standing normally (Right-Click) -> Teleport back
        if (isAnchored) {
            String anchorDim = customData.getString("Dim");
            long anchorTime = customData.getLong("Time");
            // For example, anchoring at game time 1000 and using at 1800 gives 800, which is still
            // valid; using at 1801 gives 801, which exceeds 800 and expires the anchor.
            long timePassed = level.getGameTime() - anchorTime;

            // Check if anchor has expired or dimension is incorrect
            if (timePassed > ANCHOR_LIFETIME_TICKS || !anchorDim.equals(level.dimension().location().toString())) {
                // An expired anchor or a different dimension lands here, even when the stored
                // position would otherwise be reachable.
                if (!level.isClientSide()) {
                    // Only the flag is removed; the old coordinates stay in the tag but are
                    // ignored because every reader checks the flag first.
                    customData.remove("Anchored");
                    stack.set(DataComponents.CUSTOM_DATA, CustomData.of(customData));

                    level.playSound(null, player.getX(), player.getY(), player.getZ(),
                            SoundEvents.DISPENSER_FAIL, SoundSource.PLAYERS, 1.0f, 0.8f);
                    player.displayClientMessage(Component.translatable("message.amber_barrens.chrono_anchor.expired"), true);
                }
                // No cooldown is applied on expiry, so the player can re-anchor at once.
                return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
            }

            // Execute teleportation
            if (!level.isClientSide()) {
                // These keys are always written together with the flag in the crouch branch, so
                // they are present whenever "Anchored" is true.
                double ax = customData.getDouble("X");
                double ay = customData.getDouble("Y");
                double az = customData.getDouble("Z");
                float ahealth = customData.getFloat("Health");
                float ayaw = customData.getFloat("Yaw");
                float apitch = customData.getFloat("Pitch");

                // Particles are sent here, before the teleport, so they appear at the departure
                // point.
                if (level instanceof ServerLevel server) {
                    // Reverse Portal particles (sucking back) at source position
                    server.sendParticles(ParticleTypes.REVERSE_PORTAL,
                            player.getX(), player.getY() + 1.0, player.getZ(),
                            20, 0.3, 0.5, 0.3, 0.1);
                }

                // Perform warp
                player.teleportTo(ax, ay, az);
                // Facing is restored after moving, to match the look direction saved at anchor
                // time.
                player.setYRot(ayaw);
                player.setXRot(apitch);
                // Health is only ever raised: with 14 saved and 6 now it becomes 14; with 18 now
                // it stays 18.
                if (player.getHealth() < ahealth) {
                    player.setHealth(ahealth);
                }

                // Spawn landing particles and sounds
                level.playSound(null, ax, ay, az, SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 2.2f, 0.8f);
                level.playSound(null, ax, ay, az, SoundEvents.BELL_RESONATE, SoundSource.PLAYERS, 1.8f, 1.2f);

                if (level instanceof ServerLevel server) {
                    // Shockwave ring around the landing point
                    for (int i = 0; i < 36; i++) {
                        // Thirty-six 10° steps make a full ring of radius 3.5 around the landing
                        // point.
                        double angle = Math.toRadians(i * 10);
                        server.sendParticles(ParticleTypes.WAX_ON,
                                ax + Math.cos(angle) * 3.5,
                                ay + 0.5,
                                az + Math.sin(angle) * 3.5,
                                2, 0, 0.1, 0, 0.05);
                    }

                    // Slow down and damage nearby enemies
                    AABB shockwaveBox = new AABB(ax - 8, ay - 4, az - 8, ax + 8, ay + 6, az + 8);
                    // The box reaches 8 blocks each way horizontally, 4 below and 6 above the
                    // landing point; only entities implementing `Enemy` are affected.
                    List<LivingEntity> nearbyEnemies = server.getEntitiesOfClass(LivingEntity.class, shockwaveBox,
                            e -> e instanceof Enemy);
                    for (LivingEntity enemy : nearbyEnemies) {
                        enemy.hurt(level.damageSources().magic(), 12.0f);
                        // This applies 100 ticks of Slowness IV (amplifier 3).
                        enemy.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 3, false, true, true));
                        // Repel from the landing point
                        Vec3 pushVec = enemy.position().subtract(ax, ay, az).normalize().scale(1.2);
                        // The push is horizontal, with a length of 1.2 directed away from the
                        // landing point, plus a fixed 0.3 upward.
                        enemy.push(pushVec.x, 0.3, pushVec.z);
                    }
                }

                // Clear anchor data and apply cooldown
                customData.remove("Anchored");
                // Unlike the expiry branch, every anchor key is cleared here, leaving no remnant
                // coordinates in the tag.
                customData.remove("Dim");
                customData.remove("X");
                customData.remove("Y");
                customData.remove("Z");
                customData.remove("Health");
                customData.remove("Yaw");
                customData.remove("Pitch");
                customData.remove("Time");
                stack.set(DataComponents.CUSTOM_DATA, CustomData.of(customData));

                // The cooldown starts only after a successful return, not after anchoring or
                // expiry.
                player.getCooldowns().addCooldown(this, COOLDOWN_TICKS);
                player.displayClientMessage(Component.translatable("message.amber_barrens.chrono_anchor.success"), true);
            }
            return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
        }

        // Scenario 3: Not anchored and not shifting
        if (!level.isClientSide()) {
            player.displayClientMessage(Component.translatable("message.amber_barrens.chrono_anchor.none"), true);
        }

        // Pass is returned on both sides, so a plain use with no anchor does nothing beyond the
        // message.
        return InteractionResultHolder.pass(stack);
    }

    /**
     * The glint follows only the flag, so an anchor that has timed out keeps glowing until the
     * next plain use clears it.
     */
    @Override
    public boolean isFoil(ItemStack stack) {
        CompoundTag customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        return customData.getBoolean("Anchored") || super.isFoil(stack);
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.chrono_anchor.title").withStyle(ChatFormatting.GOLD));
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.chrono_anchor.desc1").withStyle(ChatFormatting.GRAY));
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.chrono_anchor.desc2").withStyle(ChatFormatting.DARK_AQUA));

        CompoundTag customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        // The tooltip checks only the flag, not expiry or dimension, so an outdated anchor still
        // shows its coordinates.
        if (customData.getBoolean("Anchored")) {
            double ax = customData.getDouble("X");
            double ay = customData.getDouble("Y");
            double az = customData.getDouble("Z");
            // The translated label is resolved to a string and concatenated with coordinates
            // rounded by %.0f, for example 12.6 showing as 13.
            tooltipComponents.add(Component.literal("▶ " + Component.translatable("tooltip.amber_barrens.chrono_anchor.active").getString() + String.format(" [%.0f, %.0f, %.0f]", ax, ay, az)).withStyle(ChatFormatting.YELLOW));
        } else {
            tooltipComponents.add(Component.translatable("tooltip.amber_barrens.chrono_anchor.inactive").withStyle(ChatFormatting.DARK_GRAY));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
