/*
 * Runs a fuel-burning machine that turns three reagents, usually with a glass bottle, into one
 * result item. On each server tick, serverTick reads the six slots and asks getMatchingRecipe for
 * an entry in RECIPES. It lights new fuel from slot 4 only while a recipe's result fits in slot 5,
 * and advances cookProgress while fuel burns. On reaching COOK_TIME it consumes the inputs and
 * fills slot 5. The item list and the three counters are shared: the Container methods let players
 * and the menu change slots, dataAccess exposes the counters to the menu, and saveAdditional and
 * loadAdditional persist them.
 */
package net.quaderia.amberbarrens.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.quaderia.amberbarrens.block.ResinDistillerBlock;
import net.quaderia.amberbarrens.gui.ResinDistillerMenu;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * BlockEntity for the Resin Distillation Apparatus.
 * Works like a vanilla furnace but processes 3-reagent recipes.
 * Reagents are placed in input slots 0-2, bottle in slot 3.
 */
public class ResinDistillerBlockEntity extends BlockEntity implements MenuProvider, Container {
    // 0-2 = input reagents, 3 = glass bottle, 4 = fuel, 5 = output
    private final NonNullList<ItemStack> items = NonNullList.withSize(6, ItemStack.EMPTY);
    /**
     * Ticks of work done toward COOK_TIME. It resets to 0, losing progress, whenever no recipe
     * matches, the output cannot take the result, or no fuel is burning.
     */
    private int cookProgress = 0;
    /**
     * Ticks of burning left on the current fuel item; any value above 0 counts as lit.
     */
    private int litTime = 0;
    /**
     * Full burn time of the last fuel lit, exposed as dataAccess index 3 so litTime can be shown
     * as a fraction of it.
     */
    private int litDuration = 0;

    /**
     * At 160 ticks per result, one Peat (800 ticks) covers five results and one Lava Bucket
     * (20000) covers 125, if a recipe runs without pause.
     */
    public static final int COOK_TIME = 160; // 8 seconds base

    public ResinDistillerBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RESIN_DISTILLER.get(), pos, state);
    }

    // Fuel burn times: Peat=800, Lignite/Coal/Charcoal=1600, Resin=400, Tar Bottle=2400, Blaze Rod=2400, Lava Bucket=20000

    public static int getFuelBurnTime(ItemStack stack) {
        // Returns ticks of burning for one item of the stack; 0 means the stack is not fuel, and
        // serverTick then lights nothing.
        if (stack.isEmpty()) return 0;
        if (stack.is(ModItems.PEAT.get())) return 800;
        if (stack.is(ModItems.LIGNITE.get())) return 1600;
        if (stack.is(ModItems.PINE_RESIN.get())) return 400;
        if (stack.is(ModItems.PINE_TAR_BOTTLE.get())) return 2400;
        if (stack.is(Items.COAL) || stack.is(Items.CHARCOAL)) return 1600;
        if (stack.is(Items.BLAZE_ROD)) return 2400;
        if (stack.is(Items.LAVA_BUCKET)) return 20000;
        return 0;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ResinDistillerBlockEntity be) {
        // Returns at once on the client, so slot and counter changes happen only on the server.
        if (level.isClientSide) return;

        // Lit state before this tick, compared at the end so the block state is rewritten only
        // when it changes.
        boolean wasLit = be.litTime > 0;

        // Tick down fuel
        if (be.litTime > 0) be.litTime--;

        // These are the live stacks held in the list, so the shrink and grow calls below change
        // the slots directly.
        ItemStack in0 = be.items.get(0);
        ItemStack in1 = be.items.get(1);
        ItemStack in2 = be.items.get(2);
        ItemStack bottle = be.items.get(3);
        ItemStack fuel = be.items.get(4);
        ItemStack out = be.items.get(5);

        // Example: Pine Resin in slot 0, Ancient Insect Inclusion in slot 1, Polished Amber in
        // slot 2 and a glass bottle in slot 3 match the first recipe, since order among slots 0 to
        // 2 does not matter.
        ResinDistillationRecipe recipe = getMatchingRecipe(in0, in1, in2, bottle);
        if (recipe != null) {
            ItemStack result = recipe.getResult();
            // Output fits when slot 5 is empty or holds the same item with room for the whole
            // result; with a stack limit of 64, 63 + 1 passes and 64 + 1 does not.
            boolean canOutput = out.isEmpty() ||
                (ItemStack.isSameItem(out, result) && out.getCount() + result.getCount() <= out.getMaxStackSize());

            if (canOutput) {
                // Try to light from fuel
                if (be.litTime <= 0) {
                    // Fuel is taken only when none is burning. Because the decrement above runs
                    // first, fuel that ends on this tick is replaced in the same tick, so LIT does
                    // not blink off between two fuel items.
                    int burnTime = getFuelBurnTime(fuel);
                    if (burnTime > 0) {
                        be.litTime = burnTime;
                        // litDuration keeps the full time so a progress display can scale litTime
                        // against it.
                        be.litDuration = burnTime;
                        // Consume fuel, return container if applicable
                        if (fuel.is(ModItems.PINE_TAR_BOTTLE.get())) {
                            // A glass bottle comes back only when the last Pine Tar Bottle in the
                            // stack is used; while more remain, the slot just shrinks.
                            fuel.shrink(1);
                            if (fuel.isEmpty()) {
                                be.items.set(4, new ItemStack(Items.GLASS_BOTTLE));
                            }
                        } else if (fuel.is(Items.LAVA_BUCKET)) {
                            // The whole slot is replaced by an empty bucket instead of being
                            // shrunk.
                            be.items.set(4, new ItemStack(Items.BUCKET));
                        } else {
                            fuel.shrink(1);
                        }
                        be.setChanged();
                    }
                }

                if (be.litTime > 0) {
                    // Each burning tick adds one unit of work, so a result needs 160 lit ticks in
                    // a row with a recipe that keeps matching.
                    be.cookProgress++;
                    if (be.cookProgress >= COOK_TIME) {
                        be.cookProgress = 0;
                        // Each reagent slot loses exactly one item even if it holds more, because
                        // matches only checks that each slot is not empty.
                        in0.shrink(1);
                        in1.shrink(1);
                        in2.shrink(1);
                        // Some recipes don't consume the bottle
                        if (recipe.isRequiresBottle()) {
                            bottle.shrink(1);
                        }
                        if (out.isEmpty()) {
                            // An empty output slot gets a fresh stack; otherwise the existing
                            // stack grows by the result count, which canOutput already checked
                            // fits.
                            be.items.set(5, result.copy());
                        } else {
                            out.grow(result.getCount());
                        }
                        be.setChanged();
                    }
                } else {
                    // No fuel is burning, so progress is dropped, not paused.
                    be.cookProgress = 0;
                }
            } else {
                // The output slot is blocked, so progress resets.
                be.cookProgress = 0;
            }
        } else {
            // No recipe matches, for example after a reagent is taken out, so progress resets.
            be.cookProgress = 0;
        }

        // Update LIT blockstate
        boolean isLit = be.litTime > 0;
        if (wasLit != isLit) {
            // UPDATE_ALL both updates neighbours and sends the new state to clients. This only runs on
            // a change, so the block is not rewritten every tick.
            level.setBlock(pos, state.setValue(ResinDistillerBlock.LIT, isLit), Block.UPDATE_ALL);
            be.setChanged();
        }
    }

    /**
     * Recipe for the Resin Distillation Apparatus.
     * Requires three specific reagents + optional/required glass bottle.
     */
    public static class ResinDistillationRecipe {
        /**
         * The three reagents are unordered; matches accepts them in any slot order.
         */
        private final Item reagent1;
        private final Item reagent2;
        private final Item reagent3;
        private final ItemStack result;
        /**
         * When false, slot 3 is neither checked nor consumed, so anything or nothing may sit
         * there.
         */
        private final boolean requiresBottle;

        public ResinDistillationRecipe(Item reagent1, Item reagent2, Item reagent3, ItemStack result) {
            // Defaults requiresBottle to true, so this form always needs and consumes a glass
            // bottle.
            this(reagent1, reagent2, reagent3, result, true);
        }

        public ResinDistillationRecipe(Item reagent1, Item reagent2, Item reagent3, ItemStack result, boolean requiresBottle) {
            this.reagent1 = reagent1;
            this.reagent2 = reagent2;
            this.reagent3 = reagent3;
            this.result = result;
            this.requiresBottle = requiresBottle;
        }

        public Item getReagent1() { return reagent1; }
        public Item getReagent2() { return reagent2; }
        public Item getReagent3() { return reagent3; }
        /**
         * Returns a copy so callers can place or grow the stack without changing the shared
         * recipe.
         */
        public ItemStack getResult() { return result.copy(); }
        public boolean isRequiresBottle() { return requiresBottle; }

        public boolean matches(ItemStack input1, ItemStack input2, ItemStack input3, ItemStack bottle) {
            // A required bottle must be a glass bottle in slot 3; beyond being non-empty, its
            // count is not checked.
            if (requiresBottle && (bottle.isEmpty() || !bottle.is(Items.GLASS_BOTTLE))) {
                return false;
            }
            if (input1.isEmpty() || input2.isEmpty() || input3.isEmpty()) {
                return false;
            }
            // Check that all three reagents match in any order
            List<Item> required = new ArrayList<>(List.of(reagent1, reagent2, reagent3));
            // Each remove takes out one equal entry, so every slot must use up a different
            // reagent. For the egg recipe, inputs Pine Resin, Polished Amber, Fossil Amber Egg
            // empty the list and succeed. Pine Resin in two slots fails on the second, since only
            // one Resin entry exists.
            if (required.remove(input1.getItem())) {
                if (required.remove(input2.getItem())) {
                    if (required.remove(input3.getItem())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * All Resin Distillation recipes.
     */
    public static final List<ResinDistillationRecipe> RECIPES = List.of(
        // 1. Potion of Seer Extract: Fossil Amber Inclusion (Ancient Insect) + Polished Amber + Pine Resin
        new ResinDistillationRecipe(
            ModItems.ANCIENT_INSECT_INCLUSION.get(),
            ModItems.POLISHED_AMBER.get(),
            ModItems.PINE_RESIN.get(),
            new ItemStack(ModItems.POTION_SEER_EXTRACT.get())
        ),
        // 2. Potion of Bog Blood: Peat Bile + Bone from Bog Skeleton + Pine Tar Bottle
        new ResinDistillationRecipe(
            ModItems.PEAT_BILE.get(),
            ModItems.BOG_SKELETON_BONE.get(),
            ModItems.PINE_TAR_BOTTLE.get(),
            new ItemStack(ModItems.POTION_BOG_BLOOD.get())
        ),
        // 3. Potion of Amber Mantle: Ancient Leaf Inclusion + Fossil Amber Shard + Polished Amber
        new ResinDistillationRecipe(
            ModItems.ANCIENT_LEAF_INCLUSION.get(),
            ModItems.FOSSIL_AMBER_SHARD.get(),
            ModItems.POLISHED_AMBER.get(),
            new ItemStack(ModItems.POTION_AMBER_MANTLE.get())
        ),
        // 4. Potion of Ancestor's Ash: Petrified Bark + Bone from Bog Skeleton + Pine Resin
        new ResinDistillationRecipe(
            ModItems.PETRIFIED_BARK.get(),
            ModItems.BOG_SKELETON_BONE.get(),
            ModItems.PINE_RESIN.get(),
            new ItemStack(ModItems.POTION_ANCESTOR_ASH.get())
        ),
        // 5. Potion of Burning Tar: Pine Tar Bottle + Lignite + Pine Resin
        new ResinDistillationRecipe(
            ModItems.PINE_TAR_BOTTLE.get(),
            ModItems.LIGNITE.get(),
            ModItems.PINE_RESIN.get(),
            new ItemStack(ModItems.POTION_BURNING_TAR.get())
        ),
        // 6. Potion of Resin Vitality: Cloudberries + Polished Amber + Pine Resin
        new ResinDistillationRecipe(
            ModItems.CLOUDBERRIES.get(),
            ModItems.POLISHED_AMBER.get(),
            ModItems.PINE_RESIN.get(),
            new ItemStack(ModItems.POTION_RESIN_VITALITY.get())
        ),
        // 7. Potion of Bogmire Essence: Peat Tuft + Peat Bile + Marsh Reed
        new ResinDistillationRecipe(
            ModItems.PEAT_TUFT.get(),
            ModItems.PEAT_BILE.get(),
            ModBlocks.MARSH_REED.get().asItem(),
            new ItemStack(ModItems.POTION_BOGMIRE_ESSENCE.get())
        ),
        // 8. Potion of Stone Fog: Fossil Amber Shard + Peat + Pine Resin
        new ResinDistillationRecipe(
            ModItems.FOSSIL_AMBER_SHARD.get(),
            ModItems.PEAT.get(),
            ModItems.PINE_RESIN.get(),
            new ItemStack(ModItems.POTION_STONE_FOG.get())
        ),
        // 9. Potion of Cedar Tincture: Pine Sapling + Cloudberries + Pine Resin
        new ResinDistillationRecipe(
            ModBlocks.RESIN_PINE_SAPLING.get().asItem(),
            ModItems.CLOUDBERRIES.get(),
            ModItems.PINE_RESIN.get(),
            new ItemStack(ModItems.POTION_CEDAR_TINCTURE.get())
        ),
        // 10. Vivified Fossil Amber Egg: Fossil Amber Egg + Polished Amber + Pine Resin, no bottle needed
        new ResinDistillationRecipe(
            ModItems.FOSSIL_AMBER_EGG.get(),
            ModItems.POLISHED_AMBER.get(),
            ModItems.PINE_RESIN.get(),
            new ItemStack(ModItems.VIVIFIED_AMBER_EGG.get()),
            false
        ),
        // 11. Resin Balsam: Amber Carapace + Polished Amber + Cloudberries
        new ResinDistillationRecipe(
            ModItems.AMBER_BEETLE_CARAPACE.get(),
            ModItems.POLISHED_AMBER.get(),
            ModItems.CLOUDBERRIES.get(),
            new ItemStack(ModItems.RESIN_BALSAM.get())
        )
    );

    /**
     * Scans RECIPES in list order and returns the first match, or null when none fits; serverTick
     * treats null as nothing to cook.
     */
    @Nullable
    public static ResinDistillationRecipe getMatchingRecipe(ItemStack input1, ItemStack input2, ItemStack input3, ItemStack bottle) {
        for (ResinDistillationRecipe recipe : RECIPES) {
            if (recipe.matches(input1, input2, input3, bottle)) {
                return recipe;
            }
        }
        return null;
    }

    // MenuProvider implementation
    @Override
    public Component getDisplayName() {
        // Translation key for the menu title.
        return Component.translatable("container.amber_barrens.resin_distiller");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // Hands the menu this block entity as its container and dataAccess as its synced counters,
        // plus a ContainerLevelAccess for this block position.
        return new ResinDistillerMenu(containerId, playerInventory, this, dataAccess,
            ContainerLevelAccess.create(level, worldPosition));
    }

    // ContainerData for GUI sync
    protected final ContainerData dataAccess = new ContainerData() {
        @Override
        public int get(int index) {
            // Index 1 always reports COOK_TIME so the menu can scale cookProgress against it;
            // unknown indexes read as 0.
            return switch (index) {
                case 0 -> cookProgress;
                case 1 -> COOK_TIME;
                case 2 -> litTime;
                case 3 -> litDuration;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            // Index 1 has no case because COOK_TIME is a constant; writes to it or to unknown
            // indexes are ignored.
            switch (index) {
                case 0 -> cookProgress = value;
                case 2 -> litTime = value;
                case 3 -> litDuration = value;
            }
        }

        @Override
        public int getCount() {
            // Four indexes, 0 through 3, matching the cases in get.
            return 4;
        }
    };

    // NBT
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("CookProgress", cookProgress);
        tag.putInt("LitTime", litTime);
        tag.putInt("LitDuration", litDuration);
        ContainerHelper.saveAllItems(tag, items, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Keys match those written in saveAdditional; a missing key reads as 0, leaving the
        // machine unlit with no progress.
        cookProgress = tag.getInt("CookProgress");
        litTime = tag.getInt("LitTime");
        litDuration = tag.getInt("LitDuration");
        // Fills the six-slot list from the saved items.
        ContainerHelper.loadAllItems(tag, items, registries);
    }

    // Container implementation
    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        for (ItemStack stack : items) {
            if (!stack.isEmpty()) return false;
        }
        return true;
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // Splits up to amount from the slot; setChanged runs only when something was actually
        // taken.
        ItemStack result = ContainerHelper.removeItem(items, slot, amount);
        if (!result.isEmpty()) {
            setChanged();
        }
        return result;
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        // Takes the whole stack out of the slot without marking the block entity changed.
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // The stack is stored first and then clamped in place to the container's max stack size.
        items.set(slot, stack);
        if (stack.getCount() > getMaxStackSize()) {
            stack.setCount(getMaxStackSize());
        }
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        return Container.stillValidBlockEntity(this, player);
    }

    @Override
    public void clearContent() {
        // Sets every slot to empty; the list keeps its six entries.
        items.clear();
        setChanged();
    }
}
