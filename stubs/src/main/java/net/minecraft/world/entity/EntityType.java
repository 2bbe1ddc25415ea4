// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<ItemEntity> ITEM = register("item",
            Builder.<ItemEntity>of(ItemEntity::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<Player> PLAYER = register("player",
            Builder.<Player>createNothing(MobCategory.MISC).sized(0.6F, 1.8F));
    public static final EntityType<net.minecraft.world.entity.projectile.Arrow> ARROW = register("arrow",
            Builder.<net.minecraft.world.entity.projectile.Arrow>of(net.minecraft.world.entity.projectile.Arrow::new, MobCategory.MISC).sized(0.5F, 0.5F));
    public static final EntityType<net.minecraft.world.entity.projectile.Snowball> SNOWBALL = register("snowball",
            Builder.<net.minecraft.world.entity.projectile.Snowball>of(net.minecraft.world.entity.projectile.Snowball::new, MobCategory.MISC).sized(0.25F, 0.25F));
    public static final EntityType<net.minecraft.world.entity.monster.Drowned> DROWNED = register("drowned",
            Builder.<net.minecraft.world.entity.monster.Drowned>of(net.minecraft.world.entity.monster.Drowned::new, MobCategory.MONSTER).sized(0.6F, 1.95F));
    public static final EntityType<net.minecraft.world.entity.vehicle.Boat> BOAT = register("boat",
            Builder.<net.minecraft.world.entity.vehicle.Boat>of(net.minecraft.world.entity.vehicle.Boat::new, MobCategory.MISC).sized(1.375F, 0.5625F));
    public static final EntityType<net.minecraft.world.entity.vehicle.ChestBoat> CHEST_BOAT = register("chest_boat",
            Builder.<net.minecraft.world.entity.vehicle.ChestBoat>of(net.minecraft.world.entity.vehicle.ChestBoat::new, MobCategory.MISC).sized(1.375F, 0.5625F));

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width;
    private final float height;
    /**
     * Always false in this stub, whose Builder has no setter for it; Minecraft's
     * Builder.fireImmune() can set it.
     */
    private final boolean fireImmune;
    private String descriptionId;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, boolean fireImmune) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.fireImmune = fireImmune;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.withDefaultNamespace(name), builder.build(name));
    }

    public static ResourceLocation getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }

    public static java.util.Optional<EntityType<?>> byString(String id) {
        ResourceLocation loc = ResourceLocation.tryParse(id);
        return loc == null ? java.util.Optional.empty() : java.util.Optional.ofNullable(BuiltInRegistries.ENTITY_TYPE.get(loc));
    }

    public static java.util.Optional<EntityType<?>> by(net.minecraft.nbt.CompoundTag tag) { return byString(tag.getString("id")); }

    /** The entity the tag describes (by its "id"), loaded from it; empty for unknown ids. */
    public static java.util.Optional<Entity> create(net.minecraft.nbt.CompoundTag tag, Level level) {
        // An unknown id gives empty silently here, while Minecraft logs a warning for it.
        return by(tag).map(type -> type.create(level)).map(e -> {
            e.load(tag);
            return e;
        });
    }

    /** The entity and its saved passengers, each passed through the function, riding as saved. */
    public static Entity loadEntityRecursive(net.minecraft.nbt.CompoundTag tag, Level level, java.util.function.Function<Entity, Entity> function) {
        // An exception while loading propagates from here, where Minecraft catches it, logs it and
        // treats the entity as missing.
        Entity entity = create(tag, level).map(function).orElse(null);
        if (entity == null) return null;
        if (tag.contains("Passengers")) {
            net.minecraft.nbt.ListTag list = tag.getList("Passengers", 10);
            for (int i = 0; i < list.size(); i++) {
                Entity passenger = loadEntityRecursive(list.getCompound(i), level, function);
                if (passenger != null) passenger.startRiding(entity, true);
            }
        }
        return entity;
    }

    /** A new entity of this type in the level, not yet added to it; null for types that cannot be summoned. */
    public T create(Level level) {
        // Calls the factory at once; Minecraft first returns null when the type's feature flags
        // are not enabled in the level.
        return factory.create(this, level);
    }

    public MobCategory getCategory() { return category; }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
    public boolean fireImmune() { return fireImmune; }

    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(this);
            descriptionId = id == null ? "entity.unregistered_sadface" : id.toLanguageKey("entity");
        }
        return descriptionId;
    }

    public Component getDescription() { return Component.translatable(getDescriptionId()); }

    @Override public String toString() { return getDescriptionId(); }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean fireImmune;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public static <T extends Entity> Builder<T> createNothing(MobCategory category) {
            return new Builder<>((type, level) -> null, category);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Both settings are dropped here, while Minecraft's Builder stores them for entity
         * tracking.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }
        public Builder<T> updateInterval(int interval) { return this; }

        /**
         * The id is ignored here; Minecraft uses it, for types that save, to look up the entity's
         * data-fixer type.
         */
        public EntityType<T> build(String id) {
            return new EntityType<>(factory, category, width, height, fireImmune);
        }
    }
}
