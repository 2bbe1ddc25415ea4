// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.resources;

import java.util.ArrayList;
import java.util.List;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.tags.TagKey;

public class RegistryCodecs {
    /**
     * A set of entries of one registry, written as one id, a "#namespace:path" tag or a list of
     * ids. Tags are read from the registry the RegistryOps' registries hold.
     */
    public static <E> Codec<HolderSet<E>> homogeneousList(ResourceKey<? extends Registry<E>> registryKey) {
        Codec<Holder<E>> element = RegistryFixedCodec.create(registryKey);
        Codec<List<Holder<E>>> list = element.listOf();
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<HolderSet<E>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<String> single = ops.getStringValue(input);
                if (single.isSuccess() && single.result().get().startsWith("#")) {
                    return tag(ops, single.result().get().substring(1)).map(set -> Pair.of(set, ops.empty()));
                }
                if (single.isSuccess()) {
                    return element.parse(ops, input).map(h -> Pair.of(HolderSet.direct(List.of(h)), ops.empty()));
                }
                return list.parse(ops, input).map(hs -> Pair.of(HolderSet.direct(hs), ops.empty()));
            }

            private <T> DataResult<HolderSet<E>> tag(DynamicOps<T> ops, String id) {
                ResourceLocation location = ResourceLocation.tryParse(id);
                if (location == null) return DataResult.error(() -> "Not a valid tag id: " + id);
                if (!(ops instanceof RegistryOps<T> registryOps) || !(registryOps.lookupProvider() instanceof RegistryAccess access)) {
                    return DataResult.error(() -> "Can't access registry " + registryKey);
                }
                return access.<E>registry(registryKey)
                        .<DataResult<HolderSet<E>>>map(r -> DataResult.success(HolderSet.direct(r.getTagOrEmpty(TagKey.create(registryKey, location)))))
                        .orElseGet(() -> DataResult.error(() -> "Missing registry " + registryKey));
            }

            @Override
            public <T> DataResult<T> encode(HolderSet<E> input, DynamicOps<T> ops, T prefix) {
                // Every set is written as a list of ids, including one read from a "#" tag, since
                // decoding made it a direct set; the game keeps a tag set named and writes it back
                // as its "#" id.
                List<Holder<E>> holders = new ArrayList<>();
                input.forEach(holders::add);
                return list.encode(holders, ops, prefix);
            }
        };
    }
}
