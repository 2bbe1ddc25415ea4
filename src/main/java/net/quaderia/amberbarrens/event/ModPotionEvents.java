/*
 * Server-side game-bus handlers that apply the mod's custom mob effects to combat, death, player
 * drops and mining. Damage checks run in a fixed order on one pre-damage event. Evasion and fire
 * immunity end the handler early, and later steps read any amount that earlier steps have changed.
 * A death is cancelled when the dying entity holds the revival effect. Players who die in the
 * mod's dimension, or with any petrification, have their items moved into a two-block statue block
 * entity, or merged into a statue already standing there, instead of dropping them.
 */
package net.quaderia.amberbarrens.event;

import java.util.ArrayList;
import java.util.List;

import net.quaderia.amberbarrens.block.PetrifiedPlayerStatueBlock;
import net.quaderia.amberbarrens.block.entity.PetrifiedPlayerStatueBlockEntity;
import net.quaderia.amberbarrens.petrification.PetrificationManager;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModDimensions;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class ModPotionEvents {

    // Mechanics for custom brewed potions including damage calculations
    @SubscribeEvent
    public static void onLivingDamagePre(LivingDamageEvent.Pre event) {
        LivingEntity victim = event.getEntity();
        // Random rolls, particles and effect changes are server concerns, so client-side events
        // are ignored.
        if (victim == null || victim.level().isClientSide) return;

        // 1. Seer's Sight (Evasion 25%)
        if (victim.hasEffect(ModMobEffects.SEER_SIGHT)) {
            // nextFloat returns a value in [0,1), so about one hit in four is evaded; the return
            // then skips reflection, veil consumption and the carapace burst for that hit.
            if (victim.level().random.nextFloat() < 0.25f) {
                event.setNewDamage(0f);
                victim.level().playSound(null, victim.getX(), victim.getY(), victim.getZ(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 1.2f, 1.5f);
                if (victim.level() instanceof ServerLevel sl) {
                    sl.sendParticles(ParticleTypes.ENCHANTED_HIT, victim.getX(), victim.getY() + victim.getBbHeight() * 0.5, victim.getZ(), 12, 0.3, 0.4, 0.3, 0.1);
                }
                return;
            }
        }

        // 2. Burning Tar (Immune to fire damage)
        if (victim.hasEffect(ModMobEffects.BURNING_TAR) && event.getSource().is(DamageTypeTags.IS_FIRE)) {
            // Only damage tagged as fire is cancelled, and burning is cleared too. The return
            // means a fire hit never triggers reflection, veil or carapace.
            event.setNewDamage(0f);
            victim.clearFire();
            return;
        }

        // 3. Bog Blood (Reflects 35% damage back to the attacker and heals the victim)
        if (victim.hasEffect(ModMobEffects.BOG_BLOOD)) {
            // Self-inflicted hits and sources without a living attacker are not reflected.
            if (event.getSource().getEntity() instanceof LivingEntity attacker && attacker != victim) {
                // This uses the amount before the veil multiplier below is applied: a 10 damage
                // hit reflects 3.5 and heals the victim 2.625, and the victim still takes the full
                // 10.
                float reflectedDamage = event.getNewDamage() * 0.35f;
                // The thorns source is attributed to the victim, so the reflected hit is a
                // separate damage event against the attacker.
                attacker.hurt(victim.damageSources().thorns(victim), reflectedDamage);
                victim.heal(reflectedDamage * 0.75f);
                if (victim.level() instanceof ServerLevel sl) {
                    sl.sendParticles(ParticleTypes.DAMAGE_INDICATOR, attacker.getX(), attacker.getY() + 1.0, attacker.getZ(), 3, 0.2, 0.2, 0.2, 0.05);
                }
            }
        }

        // 4. Ancestral Veil (Attacker deals +75% damage once, then the effect is consumed)
        DamageSource source = event.getSource();
        if (source.getEntity() instanceof LivingEntity veiledAttacker) {
            if (veiledAttacker.hasEffect(ModMobEffects.ANCESTRAL_VEIL)) {
                // It multiplies whatever amount earlier steps left, so 8 becomes 14. Reflection
                // was already computed from the pre-veil value.
                event.setNewDamage(event.getNewDamage() * 1.75f);
                // Removing the whole effect makes only one hit boosted, however much duration was
                // left.
                veiledAttacker.removeEffect(ModMobEffects.ANCESTRAL_VEIL); // Expend immediately
                veiledAttacker.level().playSound(null, victim.getX(), victim.getY(), victim.getZ(), SoundEvents.SOUL_ESCAPE.value(), SoundSource.PLAYERS, 1.5f, 0.8f);
                if (veiledAttacker.level() instanceof ServerLevel sl) {
                    sl.sendParticles(ParticleTypes.SOUL, victim.getX(), victim.getY() + 1.0, victim.getZ(), 15, 0.4, 0.4, 0.4, 0.08);
                }
            }
        }

        // 5. Amber Carapace (Knocks back and slows nearby entities on heavy hit)
        if (victim.hasEffect(ModMobEffects.AMBER_CARAPACE) && event.getNewDamage() >= 2.0f) {
            if (victim.level() instanceof ServerLevel sl) {
                sl.sendParticles(ParticleTypes.CRIT, victim.getX(), victim.getY() + 1.0, victim.getZ(), 25, 0.6, 0.4, 0.6, 0.15);
                victim.level().playSound(null, victim.getX(), victim.getY(), victim.getZ(), SoundEvents.AMETHYST_CLUSTER_BREAK, SoundSource.PLAYERS, 1.5f, 0.6f);
                
                // Knock back nearby mobs
                AABB range = victim.getBoundingBox().inflate(4.0);
                sl.getEntitiesOfClass(LivingEntity.class, range, e -> e != victim && e.isAlive()).forEach(e -> {
                    // The offsets point from each entity toward the victim; knockback pushes
                    // against the given direction, so entities are thrown away from the victim.
                    e.knockback(0.8f, victim.getX() - e.getX(), victim.getZ() - e.getZ());
                    // 60 ticks is three seconds at amplifier 3 (Slowness IV), with no ambient flag
                    // and no particles, but the icon is shown.
                    e.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 3, false, false, true));
                });
            }
        }
    }

    // Mechanics for fatal lethal events or death interactions
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();
        // Only the server decides whether a death is cancelled.
        if (entity == null || entity.level().isClientSide) return;

        // 1. Resin Vitality (Cheat death)
        if (entity.hasEffect(ModMobEffects.RESIN_VITALITY)) {
            // Cancelling the death event keeps the entity alive at the health set below.
            event.setCanceled(true);
            entity.removeEffect(ModMobEffects.RESIN_VITALITY); // Expend it
            entity.setHealth(6.0f); // Restored to 3 hearts

            // Clear all effects, then grant boost states
            entity.removeAllEffects();
            entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 100, 1));
            entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 80, 1));
            entity.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 400, 0));

            entity.level().playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0f, 1.2f);
            if (entity.level() instanceof ServerLevel sl) {
                sl.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, entity.getX(), entity.getY() + 1.0, entity.getZ(), 35, 0.4, 0.6, 0.4, 0.25);
            }
        }
    }

    // Petrified deaths store the player's items in a statue instead of dropping them
    @SubscribeEvent(priority = EventPriority.HIGH)
    public static void onPlayerDrops(LivingDropsEvent event) {
        // HIGH priority runs this before normal-priority drop listeners, and only server players
        // are handled.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ServerLevel level = player.serverLevel();
        boolean inDimension = level.dimension() == ModDimensions.AMBER_VOID_LEVEL;
        float petrification = PetrificationManager.getPetrification(player);
        // Either condition is enough: being in the dimension, or having any petrification above
        // zero anywhere.
        if (!(inDimension || petrification > 0.0f)) return;
        // With keepInventory on, the normal drop handling is left untouched.
        if (level.getGameRules().getBoolean(GameRules.RULE_KEEPINVENTORY)) return;

        // Gather both the pending drops and anything left in the inventory
        List<ItemStack> itemsToStore = new ArrayList<>();
        for (ItemEntity drop : event.getDrops()) {
            if (drop != null && !drop.getItem().isEmpty()) {
                // Copies keep the stored stacks independent of the drop entities, which are
                // discarded when the event is cancelled.
                itemsToStore.add(drop.getItem().copy());
            }
        }
        // Slots still holding items after the drops were gathered are collected too, then emptied
        // below.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {
            ItemStack stack = player.getInventory().getItem(i);
            if (!stack.isEmpty()) {
                itemsToStore.add(stack.copy());
            }
        }
        // The inventory is cleared and the event cancelled before the empty check, so nothing
        // drops even when there is nothing to store.
        player.getInventory().clearContent();
        event.setCanceled(true);
        if (itemsToStore.isEmpty()) return;

        // Keep the statue clear of the bottom of the world
        BlockPos basePos = player.blockPosition();
        // With a minimum build height of -64, a player at y -63 is below -62, so the statue base
        // moves up to y -54.
        if (basePos.getY() < level.getMinBuildHeight() + 2) {
            basePos = new BlockPos(basePos.getX(), level.getMinBuildHeight() + 10, basePos.getZ());
        }

        // Reuse a statue already standing here
        PetrifiedPlayerStatueBlockEntity existingStatue = null;
        // The position below is checked as well, because the block entity lives in the lower half
        // and the player may be standing at the upper half's position.
        if (level.getBlockEntity(basePos) instanceof PetrifiedPlayerStatueBlockEntity statueAtBase) {
            existingStatue = statueAtBase;
        } else if (level.getBlockEntity(basePos.below()) instanceof PetrifiedPlayerStatueBlockEntity statueBelow) {
            existingStatue = statueBelow;
        }
        if (existingStatue != null) {
            existingStatue.addStoredItemStacks(itemsToStore);
            // The count shown is the statue's total after merging, not just this death's items.
            player.sendSystemMessage(Component.translatable("message.amber_barrens.petrified_statue_formed",
                    existingStatue.getBlockPos().getX(), existingStatue.getBlockPos().getY(),
                    existingStatue.getBlockPos().getZ(), existingStatue.getItemCount())
                    .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
            return;
        }

        // Drop down to the ground and make sure there is something solid to stand on
        BlockPos groundPos = basePos;
        // Descending stops at one block above the minimum height, so groundPos.below() never goes
        // under the world floor.
        while (level.isEmptyBlock(groundPos.below()) && groundPos.getY() > level.getMinBuildHeight() + 1) {
            groundPos = groundPos.below();
        }
        // A non-solid support, such as air left at the floor limit, is replaced with amber stone
        // so the statue has a base.
        if (!level.getBlockState(groundPos.below()).isSolid()) {
            // UPDATE_ALL notifies neighbours and sends the change to clients.
            level.setBlock(groundPos.below(), ModBlocks.AMBER_STONE.get().defaultBlockState(), Block.UPDATE_ALL);
        }

        BlockPos lowerPos = groundPos;
        BlockPos upperPos = lowerPos.above();
        // The statue takes the horizontal direction the player was facing.
        Direction facing = player.getDirection();
        BlockState lowerState = ModBlocks.PETRIFIED_PLAYER_STATUE.get().defaultBlockState()
                .setValue(PetrifiedPlayerStatueBlock.FACING, facing)
                .setValue(PetrifiedPlayerStatueBlock.HALF, DoubleBlockHalf.LOWER);
        BlockState upperState = ModBlocks.PETRIFIED_PLAYER_STATUE.get().defaultBlockState()
                .setValue(PetrifiedPlayerStatueBlock.FACING, facing)
                .setValue(PetrifiedPlayerStatueBlock.HALF, DoubleBlockHalf.UPPER);
        // Both halves overwrite whatever blocks were there, with the lower half placed first.
        level.setBlock(lowerPos, lowerState, Block.UPDATE_ALL);
        level.setBlock(upperPos, upperState, Block.UPDATE_ALL);

        // The pattern check skips storage if no statue block entity exists at the lower half after
        // placement.
        if (level.getBlockEntity(lowerPos) instanceof PetrifiedPlayerStatueBlockEntity statue) {
            statue.setPlayerInfo(player.getScoreboardName(), player.getUUID());
            statue.setStoredItemStacks(itemsToStore);
        }

        // Here the count is the number of stacks gathered, not the number of items in them.
        player.sendSystemMessage(Component.translatable("message.amber_barrens.petrified_statue_formed",
                lowerPos.getX(), lowerPos.getY(), lowerPos.getZ(), itemsToStore.size())
                .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD));
        level.playSound(null, lowerPos, SoundEvents.AMETHYST_CLUSTER_BREAK, SoundSource.PLAYERS, 2.0f, 0.8f);
        level.playSound(null, lowerPos, SoundEvents.GLASS_BREAK, SoundSource.PLAYERS, 1.8f, 0.7f);
        level.sendParticles(ParticleTypes.WAX_OFF, lowerPos.getX() + 0.5, lowerPos.getY() + 1.0, lowerPos.getZ() + 0.5, 40, 0.4, 0.6, 0.4, 0.05);
    }

    // Mechanics for modifying continuous action speeds (Mining Speed increases)
    @SubscribeEvent
    public static void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        Player player = event.getEntity();
        if (player == null) return;

        // 1. Cedar Tincture (+50% mining velocity/harvesting boost)
        if (player.hasEffect(ModMobEffects.CEDAR_TINCTURE)) {
            // Scaling the original speed replaces any change made by earlier listeners instead of
            // stacking on it; a base speed of 4 becomes 6.
            event.setNewSpeed(event.getOriginalSpeed() * 1.5f);
        }
    }
}
