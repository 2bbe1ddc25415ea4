/*
 * Keeps a static client-side copy of discovered mobs and of the drops unlocked for each mob, all
 * stored as registry id strings. loadFromTag replaces both collections wholesale using
 * BestiaryData's keys. The two queries turn an entity type or item into its registry id and look
 * it up. They answer false for null arguments, null keys or missing entries.
 */
package net.quaderia.amberbarrens.data;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ClientBestiaryData {
    private static final Set<String> DISCOVERED_MOBS = new HashSet<>();
    /**
     * Maps an entity id string to the set of item id strings unlocked for that entity.
     */
    private static final Map<String, Set<String>> UNLOCKED_DROPS = new HashMap<>();

    public static void loadFromTag(CompoundTag tag) {
        // Clearing first means a reload also drops entries that are absent from the new tag,
        // instead of merging with the old state.
        DISCOVERED_MOBS.clear();
        UNLOCKED_DROPS.clear();

        // 加载魔物
        if (tag.contains(BestiaryData.KEY_MOBS, Tag.TAG_LIST)) {
            ListTag mobsList = tag.getList(BestiaryData.KEY_MOBS, Tag.TAG_STRING);
            for (int i = 0; i < mobsList.size(); i++) {
                DISCOVERED_MOBS.add(mobsList.getString(i));
            }
        }

        // 加载战利品
        if (tag.contains(BestiaryData.KEY_DROPS, Tag.TAG_COMPOUND)) {
            CompoundTag dropsTag = tag.getCompound(BestiaryData.KEY_DROPS);
            for (String key : dropsTag.getAllKeys()) {
                ListTag list = dropsTag.getList(key, Tag.TAG_STRING);
                Set<String> itemSet = new HashSet<>();
                for (int i = 0; i < list.size(); i++) {
                    itemSet.add(list.getString(i));
                }
                // Compound keys are unique, so each entity id gets exactly one set per load.
                UNLOCKED_DROPS.put(key, itemSet);
            }
        }
    }

    public static boolean isMobDiscovered(EntityType<?> type) {
        if (type == null) return false;
        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        if (id == null) return false;
        // Lookup uses the full "namespace:path" form, such as "minecraft:zombie", which must match
        // the strings loaded from the tag.
        return DISCOVERED_MOBS.contains(id.toString());
    }

    public static boolean isDropUnlocked(EntityType<?> entityType, Item item) {
        if (entityType == null || item == null) return false;
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(entityType);
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);
        if (entityId == null || itemId == null) return false;

        // An entity with no entry in the map has no unlocked drops, so any item answers false.
        Set<String> set = UNLOCKED_DROPS.get(entityId.toString());
        if (set == null) return false;
        return set.contains(itemId.toString());
    }
}
