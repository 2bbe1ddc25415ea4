/*
 * Ships a set of completed quest task ids as one NBT compound that holds a string list under
 * "tasks", and on arrival replaces the client's completed-task set with those ids. Callers can
 * pass a Set to the second constructor, which packs it into the tag, or pass a ready tag. The
 * codec sends the compound tag unchanged. The handler rebuilds the ids into a HashSet on the main
 * thread, so duplicate ids collapse into one and list order is lost.
 */
package net.quaderia.amberbarrens.network;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

import net.quaderia.amberbarrens.quest.ClientQuestData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncQuestsPayload(CompoundTag tag) implements CustomPacketPayload {

    public static final CustomPacketPayload.Type<SyncQuestsPayload> TYPE = new CustomPacketPayload.Type<>(
            ResourceLocation.fromNamespaceAndPath("amber_barrens", "sync_quests")
    );

    public static final StreamCodec<ByteBuf, SyncQuestsPayload> STREAM_CODEC = ByteBufCodecs.COMPOUND_TAG
            .map(SyncQuestsPayload::new, SyncQuestsPayload::tag);

    public SyncQuestsPayload(Set<String> taskIds) {
        this(toTag(taskIds));
    }

    /**
     * A null set still yields an empty "tasks" list, so the client's set is cleared rather than
     * left stale. List order follows the set's iteration order, e.g. {"a", "b"} becomes a
     * two-entry string list.
     */
    private static CompoundTag toTag(Set<String> taskIds) {
        CompoundTag tag = new CompoundTag();
        ListTag taskList = new ListTag();
        if (taskIds != null) {
            for (String id : taskIds) {
                taskList.add(StringTag.valueOf(id));
            }
        }
        tag.put("tasks", taskList);
        return tag;
    }

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(SyncQuestsPayload data, IPayloadContext context) {
        context.enqueueWork(() -> {
            Set<String> results = new HashSet<>();
            // A missing or differently typed "tasks" entry leaves the set empty, which still
            // replaces the client's set.
            if (data.tag() != null && data.tag().contains("tasks", Tag.TAG_LIST)) {
                // Asking for TAG_STRING returns an empty list when the stored list holds a
                // different element type, so a list of numbers, for example, yields no ids.
                ListTag tasks = data.tag().getList("tasks", Tag.TAG_STRING);
                for (int i = 0; i < tasks.size(); i++) {
                    results.add(tasks.getString(i));
                }
            }
            ClientQuestData.setCompletedTasks(results);
        });
    }
}
