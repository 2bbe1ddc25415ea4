/*
 * Tracks which amber_barrens mobs and mob drops each server player has discovered, and keeps the
 * client copy in step. Discoveries go through BestiaryData from four triggers: seeing a mob in
 * range, damaging one, interacting with one, or getting drops from a kill. A new entry sends the
 * full bestiary tag to that player as SyncBestiaryPayload. Login, respawn and dimension change
 * resend it, and cloning carries the stored tag over to the new player entity. The two
 * client-bound payload types and their handlers are set up in registerPayloads.
 */
package net.quaderia.amberbarrens.event;

import java.util.List;

import net.quaderia.amberbarrens.data.BestiaryData;
import net.quaderia.amberbarrens.network.SyncBestiaryPayload;
import net.quaderia.amberbarrens.network.SyncPetrificationPayload;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class ModBestiaryEvents {

    /**
     * Both payloads are registered as play-phase, server-to-client. Each handler only forwards to
     * the payload's static handle method.
     */
    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar("amber_barrens");
        registrar.playToClient(
                SyncBestiaryPayload.TYPE,
                SyncBestiaryPayload.STREAM_CODEC,
                (payload, context) -> SyncBestiaryPayload.handle(payload, context)
        );
        registrar.playToClient(
                SyncPetrificationPayload.TYPE,
                SyncPetrificationPayload.STREAM_CODEC,
                (payload, context) -> SyncPetrificationPayload.handle(payload, context)
        );
    }

    public static void syncToPlayer(ServerPlayer player) {
        // The whole bestiary tag is sent each time, not only the entry that changed.
        PacketDistributor.sendToPlayer(player, new SyncBestiaryPayload(BestiaryData.getBestiaryTag(player)));
    }

    /**
     * A mob counts when its registry key's namespace is amber_barrens. A null key counts as not
     * belonging to the mod.
     */
    private static boolean isAmberBarrensMob(EntityType<?> type) {
        ResourceLocation key = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        return key != null && key.getNamespace().equals("amber_barrens");
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Each player is checked on their own tickCount, once every 20 ticks, which is about once
        // a second.
        if (player.tickCount % 20 != 0) return; // Only check every 1 second (20 ticks) to optimize performance

        double range = 18.0;
        // The inflated box is a cube, not a sphere: it reaches 18 blocks along each axis, so a
        // corner can be about 31 blocks away.
        AABB box = player.getBoundingBox().inflate(range);
        List<LivingEntity> nearby = player.level().getEntitiesOfClass(LivingEntity.class, box, e -> e != player && isAmberBarrensMob(e.getType()));

        boolean anyDiscovered = false;
        for (LivingEntity mob : nearby) {
            // Line of sight keeps mobs behind walls from being recorded.
            if (player.hasLineOfSight(mob)) {
                // The returned flag is used as "first time seen". Only then does the player get
                // the action-bar message and sound.
                boolean isNew = BestiaryData.discoverMob(player, mob.getType());
                if (isNew) {
                    anyDiscovered = true;
                    player.displayClientMessage(Component.literal("§6✦ [Хроники] §eНовая запись в бестиарии: §f" + mob.getName().getString()), true);
                    player.playNotifySound(SoundEvents.EXPERIENCE_ORB_PICKUP, SoundSource.PLAYERS, 0.7f, 1.2f);
                }
            }
        }

        // Several new mobs in one check cause only one sync.
        if (anyDiscovered) {
            syncToPlayer(player);
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        LivingEntity target = event.getEntity();
        if (!isAmberBarrensMob(target.getType())) return;

        // The responsible entity is used, so a mob hit by a player's arrow counts for that player.
        // Unlike the proximity check, this path plays no sound.
        if (event.getSource().getEntity() instanceof ServerPlayer player) {
            boolean isNew = BestiaryData.discoverMob(player, target.getType());
            if (isNew) {
                player.displayClientMessage(Component.literal("§6✦ [Хроники] §eНовая запись в бестиарии: §f" + target.getName().getString()), true);
                syncToPlayer(player);
            }
        }
    }

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        Entity target = event.getTarget();
        if (!isAmberBarrensMob(target.getType())) return;

        // The interact event fires on both sides; this check keeps recording on the server.
        if (event.getEntity() instanceof ServerPlayer player) {
            boolean isNew = BestiaryData.discoverMob(player, target.getType());
            if (isNew) {
                player.displayClientMessage(Component.literal("§6✦ [Хроники] §eНовая запись в бестиарии: §f" + target.getName().getString()), true);
                syncToPlayer(player);
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity target = event.getEntity();
        if (!isAmberBarrensMob(target.getType())) return;

        if (event.getSource().getEntity() instanceof ServerPlayer player) {
            boolean changed = false;
            for (ItemEntity itemEntity : event.getDrops()) {
                ItemStack stack = itemEntity.getItem();
                // discoverDrop is called for every stack even after one returns true, so each drop
                // is recorded. The later sync then covers all of them at once.
                if (BestiaryData.discoverDrop(player, target.getType(), stack.getItem())) {
                    changed = true;
                }
            }
            if (changed) {
                syncToPlayer(player);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            syncToPlayer(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            syncToPlayer(player);
        }
    }

    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // No death check is made, so the bestiary is copied for every clone. The stored tag can
        // sit either inside a PlayerPersisted compound or at the top level, and both layouts end
        // up under PlayerPersisted on the new entity.
        CompoundTag oldData = event.getOriginal().getPersistentData();
        if (oldData.contains("PlayerPersisted", Tag.TAG_COMPOUND)) {
            CompoundTag oldPersisted = oldData.getCompound("PlayerPersisted");
            // getCompound returns a new, detached tag when the key is absent, so the tag is
            // written back afterwards to attach it.
            CompoundTag newPersisted = event.getEntity().getPersistentData().getCompound("PlayerPersisted");
            if (oldPersisted.contains("AmberBarrensBestiary")) {
                // The tag is copied so the old and new entities do not share one tag.
                newPersisted.put("AmberBarrensBestiary", oldPersisted.get("AmberBarrensBestiary").copy());
            }
            event.getEntity().getPersistentData().put("PlayerPersisted", newPersisted);
        } else if (oldData.contains("AmberBarrensBestiary", Tag.TAG_COMPOUND)) {
            CompoundTag newPersisted = event.getEntity().getPersistentData().getCompound("PlayerPersisted");
            newPersisted.put("AmberBarrensBestiary", oldData.getCompound("AmberBarrensBestiary").copy());
            event.getEntity().getPersistentData().put("PlayerPersisted", newPersisted);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // The bestiary is resent after a dimension change.
            syncToPlayer(player);
        }
    }
}
