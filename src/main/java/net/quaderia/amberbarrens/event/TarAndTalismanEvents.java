/*
 * Hooks gameplay events for the mod's pine tar, talisman, mask and log-stripping mechanics. Using
 * a pine tar bottle on a boat hands off to PineTarBottleItem.coatBoat. A boat whose persistent
 * data holds TarCoated is then sped up each tick while its first passenger rides it, and more
 * strongly over tar blocks. The talisman or worn mask stops undead-type mobs from targeting the
 * player unless the player hit that mob recently, and the mask alone absorbs one lethal hit before
 * breaking. Axes strip the mod's pine and willow logs and wood while keeping their axis.
 */
package net.quaderia.amberbarrens.event;

import net.quaderia.amberbarrens.item.AncientAmberMaskItem;
import net.quaderia.amberbarrens.item.JetTalismanItem;
import net.quaderia.amberbarrens.item.PineTarBottleItem;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;

@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class TarAndTalismanEvents {

    @SubscribeEvent
    public static void onEntityInteract(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.EntityInteract event) {
        // When coatBoat reports success, the event is cancelled so the normal boat interaction
        // does not also run. sidedSuccess returns SUCCESS on the client, which swings the arm, and
        // CONSUME on the server.
        if (event.getTarget() instanceof Boat boat) {
            ItemStack stack = event.getItemStack();
            if (stack.getItem() instanceof PineTarBottleItem) {
                if (PineTarBottleItem.coatBoat(boat, event.getEntity(), stack, event.getHand())) {
                    event.setCanceled(true);
                    event.setCancellationResult(InteractionResult.sidedSuccess(event.getLevel().isClientSide));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(net.neoforged.neoforge.event.tick.PlayerTickEvent.Post event) {
        // Runs on both logical sides with no side check; the motion change applies on each, while
        // particles are spawned only on the client.
        Player player = event.getEntity();
        if (player == null || !player.isAlive()) {
            return;
        }

        // Only the first passenger, who steers, drives the boost, so a second rider does not
        // compound it.
        if (player.getVehicle() instanceof Boat boat && boat.getFirstPassenger() == player) {
            // TarCoated is read from the boat entity's persistent data; a boat without the flag
            // reads false and is left alone.
            if (boat.getPersistentData().getBoolean("TarCoated")) {
                Vec3 motion = boat.getDeltaMovement();
                // The squared speed avoids a square root; the 0.005 threshold below equals a
                // horizontal speed of about 0.071 blocks per tick.
                double horizSq = (motion.x * motion.x) + (motion.z * motion.z);

                // Tar blocks count when at or directly below the boat
                BlockPos boatPos = boat.blockPosition();
                // Both the boat's own block and the one beneath it are tested, so a boat sitting
                // on top of a tar block still counts.
                boolean onTar = player.level().getBlockState(boatPos).is(ModBlocks.TAR_BLOCK.get()) ||
                                player.level().getBlockState(boatPos.below()).is(ModBlocks.TAR_BLOCK.get());

                // The 1.25 factor applies every tick to whatever motion the boat already has, e.g.
                // 0.4 horizontal becomes 0.5. Downward motion is clamped to 0, so the boat cannot
                // sink while over tar.
                if (onTar) {
                    // Glide over tar: boost horizontal speed and keep the boat from sinking
                    boat.setDeltaMovement(motion.x * 1.25, Math.max(motion.y, 0.0), motion.z * 1.25);
                    // tickCount % 4 limits smoke to every fourth tick.
                    if (player.level().isClientSide && player.tickCount % 4 == 0) {
                        player.level().addParticle(net.minecraft.core.particles.ParticleTypes.SMOKE,
                            boat.getX(), boat.getY() + 0.1, boat.getZ(), 0.0, 0.02, 0.0);
                    }
                } else if (horizSq > 0.005) {
                    // Slight speed boost while moving elsewhere
                    boat.setDeltaMovement(motion.x * 1.075, motion.y, motion.z * 1.075);
                    // Splash particles appear every fifth tick; a boat below the speed threshold
                    // gets neither the boost nor particles.
                    if (player.level().isClientSide && player.tickCount % 5 == 0) {
                        player.level().addParticle(net.minecraft.core.particles.ParticleTypes.SPLASH,
                            boat.getX(), boat.getY() + 0.05, boat.getZ(), 0.0, 0.05, 0.0);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingChangeTarget(net.neoforged.neoforge.event.entity.living.LivingChangeTargetEvent event) {
        LivingEntity targeter = event.getEntity();
        LivingEntity newTarget = event.getNewAboutToBeSetTarget();

        // Only a change toward a player is filtered; switching to another target or clearing the
        // target passes through.
        if (newTarget instanceof Player player) {
            // Check if player has Jet Talisman protection or is wearing the Ancient Amber Mask
            if (JetTalismanItem.hasTalismanProtection(player) || AncientAmberMaskItem.isWearingMask(player)) {
                // Undead-like mobs ignore the player unless provoked
                boolean isUndead = targeter.isInvertedHealAndHarm() || targeter instanceof net.quaderia.amberbarrens.entity.BarrowWatcherEntity || targeter instanceof net.quaderia.amberbarrens.entity.PeatMummyEntity;
                
                // isInvertedHealAndHarm is true for vanilla undead, and the two mod mobs are added
                // by type; any other mob keeps targeting the protected player.
                if (isUndead) {
                    // Check if the player has recently attacked this entity.
                    boolean recentlyAttackedByPlayer = player.getLastHurtMob() == targeter && (player.tickCount - player.getLastHurtMobTimestamp() < 300);
                    
                    // 300 ticks is 15 seconds. If the player last hurt this mob at tick 1000 and
                    // it retargets at 1200, 200 < 300 and targeting is allowed; at 1300 it is
                    // cancelled again. Only the last mob the player hurt counts, so hitting
                    // another mob ends the exemption for this one.
                    if (!recentlyAttackedByPlayer) {
                        // Cancelling leaves the mob's previous target in place instead of the
                        // player.
                        event.setCanceled(true);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamagePre(net.neoforged.neoforge.event.entity.living.LivingDamageEvent.Pre event) {
        if (event.getEntity() instanceof Player player) {
            if (AncientAmberMaskItem.isWearingMask(player)) {
                // Only hits that, after armor, are at least current health plus absorption trigger
                // the save. Damage tagged as bypassing invulnerability still kills.
                if (event.getNewDamage() >= player.getHealth() + player.getAbsorptionAmount() && !event.getSource().is(DamageTypeTags.BYPASSES_INVULNERABILITY)) {
                    // Prevent death!
                    event.setNewDamage(0);
                    // The damage is zeroed and health set directly to 4. With 6 health, 2
                    // absorption and a 9-damage hit after armor (9 >= 8), the player ends at 4
                    // instead of dying, while a 7.5 hit is taken normally.
                    player.setHealth(4.0f);
                    // Effects are cleared before the new ones are added, so the buffs below
                    // survive while any harmful effect already on the player is removed.
                    player.removeAllEffects();
                    
                    // Apply Totem-like effects
                    player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, 200, 3));
                    // Amplifiers count from 0, so absorption 3 is level IV and regeneration and
                    // speed 1 are level II. The 200 ticks last 10 seconds; fire resistance lasts
                    // 20.
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 200, 1));
                    player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 400, 0));
                    player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 200, 1));
                    
                    // Play activation sound
                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 1.0F, 1.0F);
                    // A null player in playSound sends both sounds to every nearby client, the
                    // wearer included.
                    player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.AMETHYST_BLOCK_BREAK, SoundSource.PLAYERS, 1.2F, 0.8F);
                    
                    // Spawn particles
                    if (player.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
                        // sendParticles is a ServerLevel method that broadcasts particles to
                        // nearby clients, hence the instanceof check.
                        serverLevel.sendParticles(net.minecraft.core.particles.ParticleTypes.TOTEM_OF_UNDYING,
                            player.getX(), player.getY() + 1.0, player.getZ(), 40, 0.5, 0.5, 0.5, 0.2);
                        serverLevel.sendParticles(net.minecraft.core.particles.ParticleTypes.WAX_ON,
                            player.getX(), player.getY() + 1.0, player.getZ(), 30, 0.5, 0.5, 0.5, 0.1);
                    }
                    
                    // Destroy the mask
                    player.getItemBySlot(net.minecraft.world.entity.EquipmentSlot.HEAD).shrink(1);
                    
                    // Drop 2 Fossil Amber Shards
                    player.spawnAtLocation(new ItemStack(ModItems.FOSSIL_AMBER_SHARD.get(), 2));

                    // Passing false shows the message in chat rather than on the action bar.
                    player.displayClientMessage(Component.translatable("message.amber_barrens.ancient_amber_mask.shattered"), false);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onRightClickBlock(net.neoforged.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock event) {
        ItemStack stack = event.getItemStack();
        // Any AxeItem subclass triggers this handler.
        if (stack.getItem() instanceof AxeItem) {
            Level level = event.getLevel();
            BlockPos pos = event.getPos();
            BlockState state = level.getBlockState(pos);
            
            // Null means the block is not one of the four mod logs or woods; the event is then
            // left untouched.
            Block strippedBlock = null;
            if (state.is(ModBlocks.RESIN_PINE_LOG.get())) {
                strippedBlock = ModBlocks.STRIPPED_RESIN_PINE_LOG.get();
            } else if (state.is(ModBlocks.RESIN_PINE_WOOD.get())) {
                strippedBlock = ModBlocks.STRIPPED_RESIN_PINE_WOOD.get();
            } else if (state.is(ModBlocks.BOG_WILLOW_LOG.get())) {
                strippedBlock = ModBlocks.STRIPPED_BOG_WILLOW_LOG.get();
            } else if (state.is(ModBlocks.BOG_WILLOW_WOOD.get())) {
                strippedBlock = ModBlocks.STRIPPED_BOG_WILLOW_WOOD.get();
            }
            
            if (strippedBlock != null) {
                // Passing the player as the source leaves them out of the server broadcast, while
                // their own client plays the sound during its pass, so it is heard once.
                level.playSound(event.getEntity(), pos, SoundEvents.AXE_STRIP, SoundSource.BLOCKS, 1.0F, 1.0F);
                // The block swap and durability loss happen on the server only; the client pass
                // plays the sound and reports success.
                if (!level.isClientSide) {
                    BlockState newState = strippedBlock.defaultBlockState();
                    // Copying AXIS keeps orientation, so a log lying east-west strips to an
                    // east-west stripped log instead of the upright default.
                    if (state.hasProperty(net.minecraft.world.level.block.RotatedPillarBlock.AXIS)) {
                        newState = newState.setValue(net.minecraft.world.level.block.RotatedPillarBlock.AXIS, state.getValue(net.minecraft.world.level.block.RotatedPillarBlock.AXIS));
                    }
                    // UPDATE_ALL_IMMEDIATE is 1 | 2 | 8: update neighbours, send to clients, and re-render on
                    // the main thread.
                    level.setBlock(pos, newState, Block.UPDATE_ALL_IMMEDIATE);
                    
                    if (event.getEntity() != null) {
                        // Costs one durability point from the axe in the hand that was used;
                        // hurtAndBreak also breaks the axe when durability runs out.
                        stack.hurtAndBreak(1, event.getEntity(), LivingEntity.getSlotForHand(event.getHand()));
                    }
                }
                // Cancelling with a success result stops the axe's normal use on this block once
                // the stripping is done.
                event.setCanceled(true);
                event.setCancellationResult(InteractionResult.sidedSuccess(level.isClientSide));
            }
        }
    }
}
