/*
 * Registers all of the mod's entity types, both living mobs and small thrown or summoned
 * projectiles, in the vanilla entity-type registry under the amber_barrens namespace. Each public
 * holder wraps a lambda that builds its EntityType, and the DeferredRegister runs that lambda only
 * once ENTITIES has been attached to the mod event bus and the registry event fires. Calling get()
 * on a holder before then throws. Each entry sets the hitbox size, the spawn category and how far
 * and how often the server sends the entity to clients.
 */
package net.quaderia.amberbarrens.registry;

import net.quaderia.amberbarrens.entity.AmberBeetleEntity;
import net.quaderia.amberbarrens.entity.AmberDrakeEntity;
import net.quaderia.amberbarrens.entity.AmberGolemEntity;
import net.quaderia.amberbarrens.entity.AmberMireBearEntity;
import net.quaderia.amberbarrens.entity.AmberOwlEntity;
import net.quaderia.amberbarrens.entity.AmberShardProjectile;
import net.quaderia.amberbarrens.entity.AmberTraderEntity;
import net.quaderia.amberbarrens.entity.BarrowWatcherEntity;
import net.quaderia.amberbarrens.entity.BogBoggartEntity;
import net.quaderia.amberbarrens.entity.BogCartographerEntity;
import net.quaderia.amberbarrens.entity.BogSkeletonEntity;
import net.quaderia.amberbarrens.entity.EffigySpearProjectile;
import net.quaderia.amberbarrens.entity.FlyingSquirrelEntity;
import net.quaderia.amberbarrens.entity.PeatElkEntity;
import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.entity.ResinBadgerEntity;
import net.quaderia.amberbarrens.entity.ResinStalkerEntity;
import net.quaderia.amberbarrens.entity.TarFlaskProjectile;
import net.quaderia.amberbarrens.entity.ThrownLeechFlaskProjectile;
import net.quaderia.amberbarrens.entity.ThrownTarGrenadeEntity;
import net.quaderia.amberbarrens.entity.boss.BogRevenantEntity;
import net.quaderia.amberbarrens.entity.boss.PetrifiedSpikeEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity type registrations.
 */
public class ModEntities {
    /**
     * All registrations below pass through this register, so each id becomes amber_barrens:<name>.
     * The string given to each build() call repeats that same path.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "amber_barrens");

    /**
     * MISC keeps the flask out of every natural-spawn cap. A 0.25 by 0.25 box makes a small cube
     * for hit tests. Tracking range 4 is counted in chunks, so clients see it within about 4 × 16
     * = 64 blocks. updateInterval(10) sends its position every 10 ticks, which is half a second at
     * 20 ticks per second.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<TarFlaskProjectile>> TAR_FLASK_PROJECTILE =
            ENTITIES.register("tar_flask", () -> EntityType.Builder.<TarFlaskProjectile>of(TarFlaskProjectile::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10)
                    .build("tar_flask"));

    /**
     * MONSTER counts this mob toward the hostile spawn cap. At 1.99 high, just under two blocks,
     * it still fits through two-high openings.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BarrowWatcherEntity>> BARROW_WATCHER =
            ENTITIES.register("barrow_watcher", () -> EntityType.Builder.of(BarrowWatcherEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.99F).clientTrackingRange(8).build("barrow_watcher"));

    /**
     * CREATURE puts this mob under the passive spawn cap. Tracking range 10 keeps it visible to
     * clients up to 10 × 16 = 160 blocks away.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AmberTraderEntity>> AMBER_TRADER =
            ENTITIES.register("amber_trader", () -> EntityType.Builder.of(AmberTraderEntity::new, MobCategory.CREATURE)
                    .sized(0.6F, 1.95F).clientTrackingRange(10).build("amber_trader"));

    public static final DeferredHolder<EntityType<?>, EntityType<ResinBadgerEntity>> RESIN_BADGER =
            ENTITIES.register("resin_badger", () -> EntityType.Builder.of(ResinBadgerEntity::new, MobCategory.CREATURE)
                    .sized(0.7F, 0.55F).clientTrackingRange(10).build("resin_badger"));

    /**
     * At 0.9 wide and 0.75 high the box is wider than it is tall, so it fits through gaps one
     * block wide and one block high.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ResinStalkerEntity>> RESIN_STALKER =
            ENTITIES.register("resin_stalker", () -> EntityType.Builder.of(ResinStalkerEntity::new, MobCategory.MONSTER)
                    .sized(0.9F, 0.75F).clientTrackingRange(10).build("resin_stalker"));

    public static final DeferredHolder<EntityType<?>, EntityType<FlyingSquirrelEntity>> FLYING_SQUIRREL =
            ENTITIES.register("flying_squirrel", () -> EntityType.Builder.of(FlyingSquirrelEntity::new, MobCategory.CREATURE)
                    .sized(0.5F, 0.45F).clientTrackingRange(10).build("flying_squirrel"));

    /**
     * Width 1.3 exceeds one block, so pathing needs a gap two blocks wide. Height 1.8 still fits
     * two-high openings.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PeatElkEntity>> PEAT_ELK =
            ENTITIES.register("peat_elk", () -> EntityType.Builder.of(PeatElkEntity::new, MobCategory.CREATURE)
                    .sized(1.3F, 1.8F).clientTrackingRange(10).build("peat_elk"));

    public static final DeferredHolder<EntityType<?>, EntityType<AmberOwlEntity>> AMBER_OWL =
            ENTITIES.register("amber_owl", () -> EntityType.Builder.of(AmberOwlEntity::new, MobCategory.CREATURE)
                    .sized(0.4F, 0.65F).clientTrackingRange(8).build("amber_owl"));

    /**
     * A 1.4 cube needs a clear space of 2 by 2 blocks to move through.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AmberMireBearEntity>> AMBER_MIRE_BEAR =
            ENTITIES.register("amber_mire_bear", () -> EntityType.Builder.of(AmberMireBearEntity::new, MobCategory.CREATURE)
                    .sized(1.4F, 1.4F).clientTrackingRange(10).build("amber_mire_bear"));

    public static final DeferredHolder<EntityType<?>, EntityType<PeatMummyEntity>> PEAT_MUMMY =
            ENTITIES.register("peat_mummy", () -> EntityType.Builder.of(PeatMummyEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.95F).clientTrackingRange(8).build("peat_mummy"));

    /**
     * Uses the same size, tracking range and sync interval as the tar flask, so both thrown flasks
     * behave alike on clients.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ThrownTarGrenadeEntity>> TAR_GRENADE_PROJECTILE =
            ENTITIES.register("tar_grenade", () -> EntityType.Builder.<ThrownTarGrenadeEntity>of(ThrownTarGrenadeEntity::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F).clientTrackingRange(4).updateInterval(10)
                    .build("tar_grenade"));

    /**
     * Position syncs every 2 ticks, far more often than the thrown flasks' 10. Tracking range is 6
     * chunks, about 96 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<PetrifiedSpikeEntity>> PETRIFIED_SPIKE =
            ENTITIES.register("petrified_spike", () -> EntityType.Builder.<PetrifiedSpikeEntity>of(PetrifiedSpikeEntity::new, MobCategory.MISC)
                    .sized(0.8F, 1.2F).clientTrackingRange(6).updateInterval(2)
                    .build("petrified_spike"));

    public static final DeferredHolder<EntityType<?>, EntityType<AmberBeetleEntity>> AMBER_BEETLE =
            ENTITIES.register("amber_beetle", () -> EntityType.Builder.of(AmberBeetleEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 0.4F).clientTrackingRange(8).build("amber_beetle"));

    /**
     * At 1.6 by 2.9 this is the largest box here, needing an opening 2 blocks wide and 3 high.
     * Tracking range 10 lets players see it from 160 blocks.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<BogRevenantEntity>> BOG_REVENANT =
            ENTITIES.register("bog_revenant", () -> EntityType.Builder.of(BogRevenantEntity::new, MobCategory.MONSTER)
                    .sized(1.6F, 2.9F).clientTrackingRange(10).build("bog_revenant"));

    /**
     * updateInterval(1) sends the spear's position every tick, the highest rate possible. Together
     * with 10-chunk tracking, distant players still see it in flight.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<EffigySpearProjectile>> EFFIGY_SPEAR_PROJECTILE =
            ENTITIES.register("effigy_spear", () -> EntityType.Builder.<EffigySpearProjectile>of(EffigySpearProjectile::new, MobCategory.MISC)
                    .sized(0.5F, 0.5F)
                    .clientTrackingRange(10)
                    .updateInterval(1)
                    .build("effigy_spear"));

    public static final DeferredHolder<EntityType<?>, EntityType<BogBoggartEntity>> BOG_BOGGART =
            ENTITIES.register("bog_boggart", () -> EntityType.Builder.of(BogBoggartEntity::new, MobCategory.MONSTER)
                    .sized(0.8F, 0.6F).clientTrackingRange(8).build("bog_boggart"));

    public static final DeferredHolder<EntityType<?>, EntityType<BogCartographerEntity>> BOG_CARTOGRAPHER =
            ENTITIES.register("bog_cartographer", () -> EntityType.Builder.of(BogCartographerEntity::new, MobCategory.CREATURE)
                    .sized(0.6F, 1.95F).clientTrackingRange(10).build("bog_cartographer"));

    public static final DeferredHolder<EntityType<?>, EntityType<BogSkeletonEntity>> BOG_SKELETON =
            ENTITIES.register("bog_skeleton", () -> EntityType.Builder.of(BogSkeletonEntity::new, MobCategory.MONSTER)
                    .sized(0.6F, 1.99F).clientTrackingRange(8).build("bog_skeleton"));

    public static final DeferredHolder<EntityType<?>, EntityType<AmberDrakeEntity>> AMBER_DRAKE =
            ENTITIES.register("amber_drake", () -> EntityType.Builder.of(AmberDrakeEntity::new, MobCategory.CREATURE)
                    .sized(0.8F, 0.55F).clientTrackingRange(10).build("amber_drake"));

    /**
     * This flask syncs every tick with an 8-chunk range, unlike the 10-tick interval of the tar
     * flask and tar grenade.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ThrownLeechFlaskProjectile>> THROWN_LEECH_FLASK =
            ENTITIES.register("thrown_leech_flask", () -> EntityType.Builder.<ThrownLeechFlaskProjectile>of(ThrownLeechFlaskProjectile::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F).clientTrackingRange(8).updateInterval(1)
                    .build("thrown_leech_flask"));

    /**
     * At 2.6 high the mob needs three blocks of headroom, while its 0.9 width still fits through
     * one-wide gaps.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AmberGolemEntity>> AMBER_GOLEM =
            ENTITIES.register("amber_golem", () -> EntityType.Builder.of(AmberGolemEntity::new, MobCategory.MONSTER)
                    .sized(0.9F, 2.6F).clientTrackingRange(10).build("amber_golem"));

    /**
     * The id keeps the _projectile suffix, unlike tar_flask and tar_grenade, so data files must
     * name it amber_barrens:amber_shard_projectile.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<AmberShardProjectile>> AMBER_SHARD_PROJECTILE =
            ENTITIES.register("amber_shard_projectile", () -> EntityType.Builder.<AmberShardProjectile>of(AmberShardProjectile::new, MobCategory.MISC)
                    .sized(0.3F, 0.3F).clientTrackingRange(8).updateInterval(10)
                    .build("amber_shard_projectile"));
}
