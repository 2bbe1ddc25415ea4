package net.quaderia.amberbarrens.block.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * The lower half of a petrified player statue. It keeps whose statue it is, so the renderer can
 * draw that player's skin, and the items the player lost, which come back out when the statue is
 * broken.
 */
public class PetrifiedPlayerStatueBlockEntity extends BlockEntity {
    private String playerName = "";
    @Nullable
    private UUID playerUuid;
    private final List<ItemStack> storedItems = new ArrayList<>();

    public PetrifiedPlayerStatueBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.PETRIFIED_PLAYER_STATUE.get(), pos, blockState);
    }

    public void setPlayerInfo(String name, UUID uuid) {
        this.playerName = name;
        this.playerUuid = uuid;
        setChanged();
        // The statue was already sent to clients without an owner, so the owner is sent now.
        if (level != null) {
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    public void setStoredItemStacks(List<ItemStack> stacks) {
        storedItems.clear();
        addStoredItemStacks(stacks);
    }

    public void addStoredItemStacks(List<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            if (!stack.isEmpty()) {
                storedItems.add(stack);
            }
        }
        setChanged();
    }

    public List<ItemStack> getStoredItemStacks() {
        return storedItems;
    }

    /**
     * The number of stored stacks, not the total item count.
     */
    public int getItemCount() {
        return storedItems.size();
    }

    @Nullable
    public UUID getPlayerUuid() {
        return playerUuid;
    }

    public String getPlayerName() {
        return playerName;
    }

    private void savePlayerInfo(CompoundTag tag) {
        tag.putString("PlayerName", playerName);
        if (playerUuid != null) {
            tag.putUUID("PlayerUUID", playerUuid);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        savePlayerInfo(tag);
        ListTag items = new ListTag();
        for (ItemStack stack : storedItems) {
            items.add(stack.save(registries));
        }
        tag.put("StoredItems", items);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        playerName = tag.getString("PlayerName");
        playerUuid = tag.hasUUID("PlayerUUID") ? tag.getUUID("PlayerUUID") : null;
        storedItems.clear();
        ListTag items = tag.getList("StoredItems", Tag.TAG_COMPOUND);
        for (int i = 0; i < items.size(); i++) {
            ItemStack.parse(registries, items.getCompound(i)).ifPresent(storedItems::add);
        }
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Clients only draw the owner's skin, so the stored items stay on the server.
        CompoundTag tag = new CompoundTag();
        savePlayerInfo(tag);
        return tag;
    }
}
