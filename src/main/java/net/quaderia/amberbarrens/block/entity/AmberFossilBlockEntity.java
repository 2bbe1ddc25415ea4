package net.quaderia.amberbarrens.block.entity;

import java.util.Optional;

import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds an entity type id and a yaw for a displayed mob, plus a lazily built entity for it. Only
 * the id and the yaw are saved or synced.
 */
public class AmberFossilBlockEntity extends BlockEntity {

    private String mobType = "pig";
    private float yaw = 0f;

    /**
     * Cached entity instance, created lazily by getCachedEntity.
     * Reset whenever the mob type is set or loaded from NBT.
     */
    private Entity cachedEntity = null;

    public AmberFossilBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.AMBER_FOSSIL.get(), pos, blockState);
    }

    // -- Getters / Setters --

    public void setMob(String mobType, float yaw) {
        this.mobType = mobType;
        this.yaw = yaw;
        this.cachedEntity = null; // Reset cached entity so it is re-created.
        setChanged();
        // UPDATE_ALL notifies neighbours and sends the change to clients, so on the server this pushes
        // the new mob and yaw out through the update packet.
        if (level != null && !level.isClientSide) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    public String getMobType() {
        return mobType;
    }

    public float getYaw() {
        return yaw;
    }

    /**
     * Returns the cached entity.
     * Creates it from the entity type registry if not already cached.
     */
    public Entity getCachedEntity(Level level) {
        if (cachedEntity == null && level != null) {
            try {
                // Ids without a namespace get the default one, so "pig" becomes minecraft:pig. An
                // unknown or malformed id leaves the cache null, and creation is attempted again
                // on every call.
                ResourceLocation id = mobType.contains(":")
                    ? ResourceLocation.parse(mobType)
                    : ResourceLocation.withDefaultNamespace(mobType);

                Optional<EntityType<?>> optionalType = BuiltInRegistries.ENTITY_TYPE.getOptional(id);
                if (optionalType.isPresent()) {
                    cachedEntity = optionalType.get().create(level);
                    if (cachedEntity != null) {
                        cachedEntity.setNoGravity(true);
                        cachedEntity.setInvulnerable(true);
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return cachedEntity;
    }

    // -- NBT Serialization --

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putString("MobType", mobType);
        tag.putFloat("Yaw", yaw);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A missing key keeps the current value.
        if (tag.contains("MobType")) {
            mobType = tag.getString("MobType");
        }
        if (tag.contains("Yaw")) {
            yaw = tag.getFloat("Yaw");
        }
        // Reset cached entity so it gets recreated with the loaded data.
        cachedEntity = null;
    }

    // -- Client Sync --

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Carries the same keys as saveAdditional, so the client reads them with the same loader.
        CompoundTag tag = super.getUpdateTag(registries);
        tag.putString("MobType", mobType);
        tag.putFloat("Yaw", yaw);
        return tag;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
