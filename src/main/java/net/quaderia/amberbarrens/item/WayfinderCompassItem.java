package net.quaderia.amberbarrens.item;

import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.LodestoneTracker;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

/**
 * The first wayfinder compass. A right click tunes the needle to the nearest barrow or resin
 * kiln hut by setting the lodestone tracker, which the client's "angle" property reads. When none
 * is found the tracker is cleared and the needle spins. The crafted upgrade with selectable
 * targets is AmberWayfinderCompassV2Item.
 */
public class WayfinderCompassItem extends Item {

    /**
     * The same structure ids the V2 compass uses for its barrow, crypt and camp modes. Each is
     * looked up as a structure tag first, then as a structure key.
     */
    private static final String[] TARGET_IDS = {"ancestral_cairn", "peat_barrow_crypt", "resin_kiln_camp"};
    /**
     * Search radius in chunks, as in the V2 compass.
     */
    private static final int SEARCH_RADIUS = 300;

    public WayfinderCompassItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (!level.isClientSide && level instanceof ServerLevel serverLevel) {
            BlockPos origin = player.blockPosition();
            BlockPos nearest = null;
            for (String id : TARGET_IDS) {
                BlockPos found = findStructure(serverLevel, id, origin);
                if (found != null && (nearest == null || origin.distSqr(found) < origin.distSqr(nearest))) {
                    nearest = found;
                }
            }

            if (nearest != null) {
                stack.set(DataComponents.LODESTONE_TRACKER,
                        new LodestoneTracker(Optional.of(GlobalPos.of(serverLevel.dimension(), nearest)), true));
                int dist = (int) Math.sqrt(origin.distSqr(nearest));
                player.displayClientMessage(Component.literal("🧭 Стрелка указывает путь (~" + dist + " блоков)")
                        .withStyle(ChatFormatting.GOLD), true);
            } else {
                // No target: the needle spins.
                stack.remove(DataComponents.LODESTONE_TRACKER);
                player.displayClientMessage(Component.literal("❌ Поблизости нет ни кургана, ни хижины")
                        .withStyle(ChatFormatting.RED), true);
            }
            level.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.LODESTONE_COMPASS_LOCK, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    private static BlockPos findStructure(ServerLevel level, String id, BlockPos origin) {
        ResourceLocation loc = ResourceLocation.fromNamespaceAndPath("amber_barrens", id);
        BlockPos found = level.findNearestMapStructure(TagKey.create(Registries.STRUCTURE, loc), origin, SEARCH_RADIUS, false);
        if (found == null) {
            Registry<Structure> reg = level.registryAccess().registryOrThrow(Registries.STRUCTURE);
            var holder = reg.getHolder(ResourceKey.create(Registries.STRUCTURE, loc));
            if (holder.isPresent()) {
                var pair = level.getChunkSource().getGenerator().findNearestMapStructure(level,
                        HolderSet.direct(holder.get()), origin, SEARCH_RADIUS, false);
                if (pair != null) {
                    found = pair.getFirst();
                }
            }
        }
        return found;
    }
}
