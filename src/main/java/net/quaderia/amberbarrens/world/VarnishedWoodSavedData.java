/*
 * Keeps a per-level set of block positions marked as varnished, packed as longs and stored under
 * one "Positions" long array. get fetches the instance from the level's data storage or creates it
 * through factory, which uses the empty constructor for new data and load for an existing tag.
 * save writes the set back out. setVarnished flags the data dirty only when membership actually
 * changes, so repeated identical calls cause no extra save.
 */
package net.quaderia.amberbarrens.world;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.LongArrayTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

/**
 * Level saved data that records which block positions are varnished wood.
 */
public class VarnishedWoodSavedData extends SavedData {

    private static final String DATA_NAME = "amber_barrens_varnished_wood";

    /**
     * Holds BlockPos.asLong values, so marking the same position twice keeps a single entry.
     */
    private final Set<Long> varnishedBlocks = new HashSet<>();

    public static SavedData.Factory<VarnishedWoodSavedData> factory() {
        return new SavedData.Factory<>(VarnishedWoodSavedData::new, VarnishedWoodSavedData::load, null);
    }

    public static VarnishedWoodSavedData get(ServerLevel level) {
        return level.getDataStorage().computeIfAbsent(factory(), DATA_NAME);
    }

    public static VarnishedWoodSavedData load(CompoundTag tag, HolderLookup.Provider provider) {
        VarnishedWoodSavedData data = new VarnishedWoodSavedData();
        // A tag without the key yields an empty set rather than failing.
        if (tag.contains("Positions")) {
            long[] arr = tag.getLongArray("Positions");
            for (long posLong : arr) {
                data.varnishedBlocks.add(posLong);
            }
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        // HashSet order is unspecified, so array order may differ between saves.
        long[] arr = new long[varnishedBlocks.size()];
        int idx = 0;
        for (Long posLong : varnishedBlocks) {
            arr[idx++] = posLong;
        }
        tag.put("Positions", new LongArrayTag(arr));
        return tag;
    }

    public boolean isVarnished(BlockPos pos) {
        return varnishedBlocks.contains(pos.asLong());
    }

    public void setVarnished(BlockPos pos, boolean varnished) {
        long posLong = pos.asLong();
        boolean changed;
        if (varnished) {
            changed = varnishedBlocks.add(posLong);
        } else {
            changed = varnishedBlocks.remove(posLong);
        }
        if (changed) {
            setDirty();
        }
    }
}
