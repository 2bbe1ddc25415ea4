// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block.entity;

import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Containers;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Four cooking slots on a campfire, each with its progress and its recipe's cooking time. While
 * lit, progress grows every tick and a done food drops as its result; while unlit it falls back
 * two a tick.
 */
public class CampfireBlockEntity extends BlockEntity {
    /**
     * The game's campfire_cooking recipes (from its built-in data pack): raw food id to cooked
     * food id, 600 ticks each. A recipe counts only when both items exist in the item registry.
     */
    private static final Map<String, String> CAMPFIRE_COOKING = Map.of(
            "minecraft:beef", "minecraft:cooked_beef",
            "minecraft:chicken", "minecraft:cooked_chicken",
            "minecraft:cod", "minecraft:cooked_cod",
            "minecraft:kelp", "minecraft:dried_kelp",
            "minecraft:mutton", "minecraft:cooked_mutton",
            "minecraft:porkchop", "minecraft:cooked_porkchop",
            "minecraft:potato", "minecraft:baked_potato",
            "minecraft:rabbit", "minecraft:cooked_rabbit",
            "minecraft:salmon", "minecraft:cooked_salmon");
    private static final int CAMPFIRE_COOKING_TIME = 600;

    private final NonNullList<ItemStack> items = NonNullList.withSize(4, ItemStack.EMPTY);
    private final int[] cookingProgress = new int[4];
    private final int[] cookingTime = new int[4];

    public CampfireBlockEntity(BlockPos pos, BlockState blockState) {
        super(BlockEntityType.CAMPFIRE, pos, blockState);
    }

    /** A campfire recipe: what the food becomes and how long it cooks. */
    public record CookingRecipe(Item result, int cookingTime) {}

    /** The campfire recipe for the food, if there is one. */
    public Optional<CookingRecipe> getCookableRecipe(ItemStack stack) {
        if (stack.isEmpty()) return Optional.empty();
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        String cooked = id == null ? null : CAMPFIRE_COOKING.get(id.toString());
        Item result = cooked == null ? null : BuiltInRegistries.ITEM.get(ResourceLocation.parse(cooked));
        return result == null || result == Items.AIR ? Optional.empty() : Optional.of(new CookingRecipe(result, CAMPFIRE_COOKING_TIME));
    }

    public static void cookTick(Level level, BlockPos pos, BlockState state, CampfireBlockEntity campfire) {
        boolean changed = false;
        for (int i = 0; i < campfire.items.size(); i++) {
            ItemStack stack = campfire.items.get(i);
            if (stack.isEmpty()) continue;
            changed = true;
            campfire.cookingProgress[i]++;
            if (campfire.cookingProgress[i] >= campfire.cookingTime[i]) {
                Optional<CookingRecipe> recipe = campfire.getCookableRecipe(stack);
                ItemStack result = recipe.map(r -> new ItemStack(r.result())).orElse(stack);
                Containers.dropItemStack(level, pos.getX(), pos.getY(), pos.getZ(), result);
                campfire.items.set(i, ItemStack.EMPTY);
                level.sendBlockUpdated(pos, state, state, Block.UPDATE_ALL);
            }
        }
        if (changed) campfire.setChanged();
    }

    public static void cooldownTick(Level level, BlockPos pos, BlockState state, CampfireBlockEntity campfire) {
        boolean changed = false;
        for (int i = 0; i < campfire.items.size(); i++) {
            if (campfire.cookingProgress[i] > 0) {
                changed = true;
                campfire.cookingProgress[i] = Math.max(0, campfire.cookingProgress[i] - 2);
            }
        }
        if (changed) campfire.setChanged();
    }

    public static void particleTick(Level level, BlockPos pos, BlockState state, CampfireBlockEntity campfire) {
        if (level.random.nextFloat() < 0.11F) {
            level.addAlwaysVisibleParticle(ParticleTypes.CAMPFIRE_COSY_SMOKE, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, 0.0, 0.07, 0.0);
        }
    }

    public NonNullList<ItemStack> getItems() { return items; }

    /** Puts one of the food into the first free slot, to cook for the given time. False when all four are full. */
    public boolean placeFood(@Nullable LivingEntity entity, ItemStack food, int cookTime) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isEmpty()) {
                cookingTime[i] = cookTime;
                cookingProgress[i] = 0;
                items.set(i, food.split(1));
                if (level != null) level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
                setChanged();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        items.clear();
        ContainerHelper.loadAllItems(tag, items, registries);
        if (tag.contains("CookingTimes")) System.arraycopy(tag.getIntArray("CookingTimes"), 0, cookingProgress, 0, Math.min(4, tag.getIntArray("CookingTimes").length));
        if (tag.contains("CookingTotalTimes")) System.arraycopy(tag.getIntArray("CookingTotalTimes"), 0, cookingTime, 0, Math.min(4, tag.getIntArray("CookingTotalTimes").length));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        ContainerHelper.saveAllItems(tag, items, true, registries);
        return tag;
    }
}
