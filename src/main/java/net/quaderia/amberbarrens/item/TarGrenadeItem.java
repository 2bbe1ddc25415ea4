/*
 * A throwable grenade item whose lit state lives in CUSTOM_DATA under the keys "Lit" and "Fuse".
 * Using an unlit grenade with an igniter in the other hand lights exactly one grenade with a full
 * fuse. Using a lit grenade starts a bow-style draw, and releasing it throws a
 * ThrownTarGrenadeEntity that carries the remaining fuse, with power set by how long it was drawn.
 * While lit, inventoryTick counts the fuse down on the server every tick, including during the
 * draw, and detonates on the carrier at zero. Dispensers go through asProjectile and always start
 * with a full fuse.
 */
package net.quaderia.amberbarrens.item;

import java.util.List;

import net.quaderia.amberbarrens.block.ResinTorchBlock;
import net.quaderia.amberbarrens.entity.ThrownTarGrenadeEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;

public class TarGrenadeItem extends Item implements ProjectileItem {
    /**
     * Measured in ticks; the tooltip divides by 20, so 60 shows as 3.0 seconds.
     */
    public static final int FUSE_DURATION = 60;

    public TarGrenadeItem(Properties properties) {
        // Stacks up to 16; lighting splits a stack so that only one grenade burns.
        super(properties.stacksTo(16));
    }

    @Override
    public Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction) {
        // Dispensed grenades ignore any fuse stored on the stack and always start with
        // FUSE_DURATION.
        ThrownTarGrenadeEntity grenade = new ThrownTarGrenadeEntity(level, pos.x(), pos.y(), pos.z());
        grenade.setItem(stack);
        grenade.setRemainingFuse(FUSE_DURATION);
        return grenade;
    }

    @Override
    public DispenseConfig createDispenseConfig() {
        // Dispensers throw with half the default spread and 1.25 times the default power.
        return DispenseConfig.builder()
            .uncertainty(DispenseConfig.DEFAULT.uncertainty() * 0.5f)
            .power(DispenseConfig.DEFAULT.power() * 1.25f)
            .build();
    }

    /**
     * A stack without custom data, or without a "Lit" key, reads as unlit because getBoolean
     * returns false for a missing key.
     */
    public static boolean isLit(ItemStack stack) {
        if (!stack.has(DataComponents.CUSTOM_DATA)) {
            return false;
        }
        CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
        return tag.getBoolean("Lit");
    }

    /**
     * Falls back to the full duration when the component or the key is missing. A stored value of
     * zero or below is returned unchanged.
     */
    public static int getFuse(ItemStack stack) {
        if (!stack.has(DataComponents.CUSTOM_DATA)) {
            return FUSE_DURATION;
        }
        CompoundTag tag = stack.get(DataComponents.CUSTOM_DATA).copyTag();
        return tag.contains("Fuse") ? tag.getInt("Fuse") : FUSE_DURATION;
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        // Lit grenades show the enchantment glint.
        return isLit(stack) || super.isFoil(stack);
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        // 72000 ticks is long enough to count as holding indefinitely. releaseUsing subtracts the
        // ticks remaining from it to find how long the grenade was drawn.
        return 72000; // Hold to draw
    }

    /**
     * Matches on item type only. The resin torch is matched through its block's item form.
     */
    private boolean isIgniter(ItemStack stack) {
        return stack.is(Items.FLINT_AND_STEEL) ||
               stack.is(ModItems.RESIN_FIRESTRIKER.get()) ||
               stack.is(Items.TORCH) ||
               stack.is(Items.SOUL_TORCH) ||
               stack.is(ModBlocks.RESIN_TORCH.get().asItem());
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack grenadeStack = player.getItemInHand(hand);

        // Unlit stacks take the lighting path. Lit stacks skip it and go straight to the draw
        // below.
        if (!isLit(grenadeStack)) {
            // Check the other hand for an igniter
            InteractionHand otherHand = hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            ItemStack otherStack = player.getItemInHand(otherHand);

            if (isIgniter(otherStack)) {
                // Light the wick!
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.FLINTANDSTEEL_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.TNT_PRIMED, SoundSource.PLAYERS, 1.0F, 1.2F);

                // Damage the igniter if it has durability (e.g., Flint & Steel, Firestriker)
                if (!player.getAbilities().instabuild) {
                    // The wear goes to the hand holding the igniter. Creative-mode players take no
                    // wear.
                    EquipmentSlot slot = otherHand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
                    otherStack.hurtAndBreak(1, player, slot);
                }

                if (!level.isClientSide) {
                    // Handle splitting stacks: if player holds multiple, only ignite one
                    if (grenadeStack.getCount() > 1) {
                        // Holding 5 leaves 1 in hand, which is lit, while a copy of 4 keeps the
                        // original unlit data. The lit one gets a fresh tag holding only Lit and
                        // Fuse.
                        ItemStack remainingUnlit = grenadeStack.copyWithCount(grenadeStack.getCount() - 1);
                        grenadeStack.setCount(1);

                        // Set new stack to Lit
                        CompoundTag tag = new CompoundTag();
                        tag.putBoolean("Lit", true);
                        tag.putInt("Fuse", FUSE_DURATION);
                        grenadeStack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

                        // Give back the un-ignited ones
                        if (!player.getInventory().add(remainingUnlit)) {
                            player.drop(remainingUnlit, false);
                        }
                    } else {
                        // 1 stack size, simply light it up
                        CompoundTag tag = grenadeStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
                        tag.putBoolean("Lit", true);
                        tag.putInt("Fuse", FUSE_DURATION);
                        grenadeStack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
                    }

                    // Passing true shows the message on the action bar rather than in chat.
                    player.displayClientMessage(Component.translatable("message.amber_barrens.fuse_lit").withStyle(ChatFormatting.RED, ChatFormatting.BOLD), true);
                }
                return InteractionResultHolder.sidedSuccess(grenadeStack, level.isClientSide);
            } else {
                // Not lit, and no fire source found!
                if (level.isClientSide) {
                    // The hint is shown only on the client; the failure sound is played on both
                    // sides.
                    player.displayClientMessage(Component.translatable("message.amber_barrens.lighter_required").withStyle(ChatFormatting.GOLD), true);
                }
                player.playSound(SoundEvents.DISPENSER_FAIL, 0.7f, 1.2f);
                return InteractionResultHolder.fail(grenadeStack);
            }
        }

        // Already lit and ready to throw (Bow style)
        player.startUsingItem(hand);
        // consume keeps the item in use, so releaseUsing runs when the player lets go.
        return InteractionResultHolder.consume(grenadeStack);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        if (!isLit(stack)) {
            return;
        }

        // Particles appear only while the grenade is in the selected hotbar slot or is the exact
        // off-hand stack.
        if (level.isClientSide) {
            // Add dynamic flickering wick particles on the client!
            if (isSelected || (entity instanceof Player p && p.getOffhandItem() == stack)) {
                level.addParticle(ParticleTypes.SMOKE,
                        entity.getX(), entity.getEyeY() - 0.2, entity.getZ(),
                        0.0, 0.05, 0.0);
                level.addParticle(ParticleTypes.SMALL_FLAME,
                        entity.getX(), entity.getEyeY() - 0.2, entity.getZ(),
                        0.0, 0.02, 0.0);
            }
        } else {
            // Server-side: Tick down the fuse!
            CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
            // The fuse drops by one on each server tick the stack is carried. A lit stack with no
            // "Fuse" key reads 0, becomes -1 and detonates on its first tick.
            int fuse = tag.getInt("Fuse") - 1;
            tag.putInt("Fuse", fuse);
            stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

            // Play ticking sound
            if (fuse % 15 == 0) {
                level.playSound(null, entity.getX(), entity.getY(), entity.getZ(),
                        SoundEvents.TNT_PRIMED, SoundSource.PLAYERS, 0.8f, 1.0f + (float) (FUSE_DURATION - fuse) * 0.015f);
            }

            // Fuse ran out while still carried
            if (fuse <= 0) {
                // Removes one grenade from the carried stack before the blast.
                stack.shrink(1);
                
                // Big explosion effect that ignites, deals burn/explosion damage, and creates burst
                level.explode(entity, entity.getX(), entity.getY() + 0.8, entity.getZ(), 1.6F, Level.ExplosionInteraction.NONE);
                entity.igniteForSeconds(4.0F);

                if (entity instanceof LivingEntity living) {
                    // Inflict heavy combustion/burn burst damage
                    float targetDamage = living.getMaxHealth() * 0.9f; // 90% of max health
                    // Clearing the invulnerability frames lets this second hit land even though
                    // the explosion just damaged the entity.
                    living.invulnerableTime = 0;
                    living.hurt(living.damageSources().explosion(living, null), targetDamage);
                    
                    // If the entity is left above 15% of max health, health is forced down to 10%
                    // but never below 1. With max 20, anything above 3 becomes 2; with max 5, 0.5
                    // is raised to 1. A killed entity, at health 0, is left alone.
                    if (living.getHealth() > living.getMaxHealth() * 0.15f) {
                        living.setHealth(Math.max(1.0f, living.getMaxHealth() * 0.10f));
                    }
                    // Amplifier 2 is Slowness III, lasting 100 ticks, or 5 seconds.
                    living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 2)); // Tar-laced burn slow
                }
            }
        }
    }

    @Override
    public void releaseUsing(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        if (!isLit(stack)) {
            return;
        }

        // Power starts at 0.6 and gains 0.8 for every 15 ticks drawn, capped at 1.4, so it reaches
        // the cap after 15 ticks. A 7.5-tick draw gives 1.0.
        int heldTime = this.getUseDuration(stack, livingEntity) - timeLeft;
        float power = Math.min(1.4f, 0.6f + ((float) heldTime / 15.0f) * 0.8f);

        // Only players throw, and only on the server.
        if (livingEntity instanceof Player player && !level.isClientSide) {
            // Shoot the grenade!
            ThrownTarGrenadeEntity grenade = new ThrownTarGrenadeEntity(level, player);
            grenade.setItem(stack);
            
            // Read current remaining fuse time and transfer it to grenade entity
            int remainingFuse = getFuse(stack);
            // The fuse keeps burning during the draw. After 50 elapsed ticks, 10 remain; after 55,
            // the 5 remaining are raised to 10.
            grenade.setRemainingFuse(Math.max(10, remainingFuse)); // Minimum 0.5 second fuse
            
            // Zero roll offset and an inaccuracy of 1.0 are passed along with the computed power.
            grenade.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, power, 1.0F);
            level.addFreshEntity(grenade);

            // Play throwing sounds
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.SNOWBALL_THROW, SoundSource.PLAYERS, 0.8f, 0.8f);

            // Consume 1 item
            if (!player.getAbilities().instabuild) {
                // Creative-mode players keep the grenade after throwing.
                stack.shrink(1);
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        if (isLit(stack)) {
            int fuse = getFuse(stack);
            // Converts ticks to seconds, so a fuse of 30 shows "1.5"; negative fuses show 0.
            float seconds = Math.max(0, (float) fuse / 20.0f);
            tooltipComponents.add(Component.translatable("tooltip.amber_barrens.tar_grenade.primed", String.format("%.1f", seconds))
                    .withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
        } else {
            // Unlit grenades show four lines: name, description, how to light it, and a warning.
            tooltipComponents.add(Component.translatable("tooltip.amber_barrens.tar_grenade").withStyle(ChatFormatting.GOLD));
            tooltipComponents.add(Component.translatable("tooltip.amber_barrens.tar_grenade.desc").withStyle(ChatFormatting.GRAY));
            tooltipComponents.add(Component.translatable("tooltip.amber_barrens.tar_grenade.instruction").withStyle(ChatFormatting.YELLOW));
            tooltipComponents.add(Component.translatable("tooltip.amber_barrens.tar_grenade.warning").withStyle(ChatFormatting.RED));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
