/*
 * Tracks, per player, which entity types they have discovered and which items each entity type has
 * been seen to drop. Both are stored as registry-id strings in the player's persistent NBT. Every
 * public method goes through getBestiaryTag, which returns the live compound under PlayerPersisted
 * and creates it on first use, so edits to returned tags land in the player's data directly. The
 * discover methods append an id and report whether it was new. The is...Discovered methods never
 * add ids and return false whenever a tag is missing. All lookups scan the lists linearly.
 */
package net.quaderia.amberbarrens.data;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;

public class BestiaryData {
    /**
     * These key names are what is saved. Renaming any of them leaves existing saved data under the
     * old key, where it will not be found.
     */
    public static final String NBT_KEY = "AmberBarrensBestiary";
    public static final String KEY_MOBS = "DiscoveredMobs";
    public static final String KEY_DROPS = "DiscoveredDrops";

    /**
     * Returns the stored compound itself, not a copy, so callers mutate the saved data directly.
     */
    public static CompoundTag getBestiaryTag(Player player) {
        CompoundTag persistentData = player.getPersistentData();
        CompoundTag playerPersisted;
        // If PlayerPersisted is missing, or holds a non-compound value, a fresh compound replaces
        // it.
        if (!persistentData.contains("PlayerPersisted", Tag.TAG_COMPOUND)) {
            playerPersisted = new CompoundTag();
            persistentData.put("PlayerPersisted", playerPersisted);
        } else {
            playerPersisted = persistentData.getCompound("PlayerPersisted");
        }
        
        // Carry over data stored outside the persisted sub-tag
        if (persistentData.contains(NBT_KEY, Tag.TAG_COMPOUND) && !playerPersisted.contains(NBT_KEY, Tag.TAG_COMPOUND)) {
            playerPersisted.put(NBT_KEY, persistentData.getCompound(NBT_KEY));
        }
        
        // Ensures the next line always reads back the stored compound rather than a detached empty
        // one.
        if (!playerPersisted.contains(NBT_KEY, Tag.TAG_COMPOUND)) {
            playerPersisted.put(NBT_KEY, new CompoundTag());
        }
        return playerPersisted.getCompound(NBT_KEY);
    }

    public static boolean isMobDiscovered(Player player, EntityType<?> type) {
        // A null type has no id to look up, so it counts as not discovered.
        if (type == null) return false;
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        if (entityId == null) return false;
        
        CompoundTag bestiary = getBestiaryTag(player);
        if (!bestiary.contains(KEY_MOBS, Tag.TAG_LIST)) return false;
        
        // Requesting string elements means a list stored with another element type reads as empty.
        ListTag mobsList = bestiary.getList(KEY_MOBS, Tag.TAG_STRING);
        for (int i = 0; i < mobsList.size(); i++) {
            // Matches the full namespaced id string, for example "minecraft:zombie".
            if (mobsList.getString(i).equals(entityId.toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the id was added by this call; a repeat call for the same type
     * returns false.
     */
    public static boolean discoverMob(Player player, EntityType<?> type) {
        if (type == null) return false;
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        if (entityId == null) return false;
        
        CompoundTag bestiary = getBestiaryTag(player);
        ListTag mobsList;
        if (bestiary.contains(KEY_MOBS, Tag.TAG_LIST)) {
            mobsList = bestiary.getList(KEY_MOBS, Tag.TAG_STRING);
        } else {
            // The new list is stored before anything is added to it, so the append below lands in
            // the saved data.
            mobsList = new ListTag();
            bestiary.put(KEY_MOBS, mobsList);
        }
        
        String entityIdStr = entityId.toString();
        for (int i = 0; i < mobsList.size(); i++) {
            if (mobsList.getString(i).equals(entityIdStr)) {
                return false; // Already discovered
            }
        }
        
        // Ids are appended in discovery order, each appearing once because of the scan above.
        mobsList.add(StringTag.valueOf(entityIdStr));
        return true; // Newly discovered
    }

    /**
     * Drops are stored as a compound keyed by the entity id string, where each value is a list of
     * item id strings. A missing entity entry reads as not discovered, and nothing is created.
     */
    public static boolean isDropDiscovered(Player player, EntityType<?> type, Item item) {
        if (type == null || item == null) return false;
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);
        if (entityId == null || itemId == null) return false;
        
        CompoundTag bestiary = getBestiaryTag(player);
        if (!bestiary.contains(KEY_DROPS, Tag.TAG_COMPOUND)) return false;
        
        CompoundTag drops = bestiary.getCompound(KEY_DROPS);
        if (!drops.contains(entityId.toString(), Tag.TAG_LIST)) return false;
        
        ListTag itemsList = drops.getList(entityId.toString(), Tag.TAG_STRING);
        String itemIdStr = itemId.toString();
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemsList.getString(i).equals(itemIdStr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Creates the drops compound and the entity's list as needed. Example: on an empty bestiary,
     * zombie with rotten_flesh yields {"minecraft:zombie": ["minecraft:rotten_flesh"]} and returns
     * true, and the same call again returns false. This method does not mark the mob itself as
     * discovered.
     */
    public static boolean discoverDrop(Player player, EntityType<?> type, Item item) {
        if (type == null || item == null) return false;
        ResourceLocation entityId = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(item);
        if (entityId == null || itemId == null) return false;
        
        CompoundTag bestiary = getBestiaryTag(player);
        CompoundTag drops;
        if (bestiary.contains(KEY_DROPS, Tag.TAG_COMPOUND)) {
            drops = bestiary.getCompound(KEY_DROPS);
        } else {
            drops = new CompoundTag();
            bestiary.put(KEY_DROPS, drops);
        }
        
        ListTag itemsList;
        if (drops.contains(entityId.toString(), Tag.TAG_LIST)) {
            itemsList = drops.getList(entityId.toString(), Tag.TAG_STRING);
        } else {
            itemsList = new ListTag();
            drops.put(entityId.toString(), itemsList);
        }
        
        String itemIdStr = itemId.toString();
        for (int i = 0; i < itemsList.size(); i++) {
            if (itemsList.getString(i).equals(itemIdStr)) {
                return false; // Already discovered
            }
        }
        
        itemsList.add(StringTag.valueOf(itemIdStr));
        return true; // Newly discovered
    }
}
