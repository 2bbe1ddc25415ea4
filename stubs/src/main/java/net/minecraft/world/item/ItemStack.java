// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.core.BlockPos;

/** An item, a count, and data components (starting from the item's own). */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Void) null);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = new HashMap<>(this.item == null ? Map.of() : this.item.components());
    }

    private ItemStack(Void unused) {
        this.item = null;
        this.count = 0;
        this.components = new HashMap<>();
    }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void grow(int n) { setCount(count + n); }
    public void shrink(int n) { grow(-n); }
    public void consume(int n, LivingEntity entity) {
        if (!(entity instanceof Player p && p.getAbilities().instabuild)) shrink(n);
    }

    public ItemStack split(int n) {
        int taken = Math.min(n, getCount());
        ItemStack out = copyWithCount(taken);
        shrink(taken);
        return out;
    }

    public ItemStack copy() { return copyWithCount(getCount()); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack c = new ItemStack(item, n);
        c.components.clear();
        c.components.putAll(components);
        return c;
    }

    public boolean is(Item other) { return getItem() == other; }

    // --- data components ---
    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        Object v = components.get(type);
        return v != null ? (T) v : fallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<? super T> type, T value) {
        if (this == EMPTY) return null;
        return value == null ? (T) components.remove(type) : (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T remove(DataComponentType<? extends T> type) { return (T) components.remove(type); }

    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }
    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamageableItem(); }
    /**
     * Unlike the game's stack, the UNBREAKABLE component is not checked, so such a stack still
     * wears.
     */
    public boolean isDamageableItem() { return has(DataComponents.MAX_DAMAGE) && has(DataComponents.DAMAGE); }
    public int getDamageValue() { return Math.max(0, getOrDefault(DataComponents.DAMAGE, 0)); }
    public void setDamageValue(int damage) { set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage()))); }
    public int getMaxDamage() { return getOrDefault(DataComponents.MAX_DAMAGE, 0); }

    /** Wears the stack down; a creative player's stack is spared; a broken stack is used up. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // Unlike the game's stack, wear lands on the client too, Unbreaking enchantments do not
        // reduce it, and a break plays no break effect.
        if (!isDamageableItem() || (entity instanceof Player p && p.getAbilities().instabuild)) return;
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= getMaxDamage()) shrink(1);
    }

    // --- use ---
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return getItem().interactLivingEntity(this, player, target, hand);
    }

    /**
     * Uses the stack on a block. As NeoForge does, the blocks a player's use places are watched: each is
     * announced by BlockEvent.EntityPlaceEvent, and if one is cancelled every placed block is put back and the
     * stack gets back its count and wear. The neighbours of the blocks that stand hear of them only then.
     */
    public InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
        Player player = context.getPlayer();
        Level level = context.getLevel();
        if (player == null || level.isClientSide) return getItem().useOn(context);
        int count = getCount();
        int damage = getDamageValue();
        boolean wasCapturing = level.captureBlockSnapshots;
        level.captureBlockSnapshots = true;
        InteractionResult result;
        java.util.List<net.neoforged.neoforge.common.util.BlockSnapshot> placed;
        try {
            // No item-used stat is awarded on success here, unlike the game's stack.
            result = getItem().useOn(context);
        } finally {
            level.captureBlockSnapshots = wasCapturing;
            placed = new java.util.ArrayList<>(level.capturedBlockSnapshots);
            level.capturedBlockSnapshots.clear();
        }
        if (result.consumesAction()) for (net.neoforged.neoforge.common.util.BlockSnapshot snapshot : placed) {
            BlockState against = level.getBlockState(snapshot.getPos().relative(context.getClickedFace().getOpposite()));
            // Every snapshot gets its own EntityPlaceEvent; NeoForge posts a single
            // EntityMultiPlaceEvent when one use places several blocks.
            if (net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(
                    new net.neoforged.neoforge.event.level.BlockEvent.EntityPlaceEvent(snapshot, against, player)).isCanceled()) {
                for (int i = placed.size() - 1; i >= 0; i--) placed.get(i).restore();
                setCount(count);
                if (isDamageableItem()) setDamageValue(damage);
                return InteractionResult.FAIL;
            }
        }
        for (net.neoforged.neoforge.common.util.BlockSnapshot snapshot : placed) {
            level.markAndNotifyBlock(snapshot.getPos(), snapshot.getState(), level.getBlockState(snapshot.getPos()), snapshot.getFlags(), 512);
        }
        return result;
    }

    public float getDestroySpeed(BlockState state) { return getItem().getDestroySpeed(this, state); }
    public boolean isCorrectToolForDrops(BlockState state) { return getItem().isCorrectToolForDrops(this, state); }
    /**
     * The returned flag is dropped; the game's stack awards the item-used stat when mineBlock
     * returns true.
     */
    public void mineBlock(Level level, BlockState state, BlockPos pos, Player player) { getItem().mineBlock(this, level, state, pos, player); }

    /**
     * The game's stack also awards the item-used stat when hurtEnemy returns true; this one does
     * not.
     */
    public boolean hurtEnemy(LivingEntity enemy, Player attacker) { return getItem().hurtEnemy(this, enemy, attacker); }

    public void postHurtEnemy(LivingEntity enemy, Player attacker) { getItem().postHurtEnemy(this, enemy, attacker); }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { getItem().releaseUsing(this, level, entity, timeLeft); }
    public void onUseTick(Level level, LivingEntity entity, int remaining) { getItem().onUseTick(level, entity, this, remaining); }
    public int getUseDuration(LivingEntity entity) { return getItem().getUseDuration(this, entity); }
    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) {
        if (!isEmpty()) getItem().inventoryTick(this, level, entity, slot, selected);
    }

    /**
     * The ENCHANTMENT_GLINT_OVERRIDE component is not consulted, unlike the game's stack, which
     * lets it force the glint on or off.
     */
    public boolean hasFoil() { return getItem().isFoil(this); }
    public Component getHoverName() {
        Component custom = get(DataComponents.CUSTOM_NAME);
        return custom != null ? custom : getItem().getName(this);
    }

    /**
     * Only the name and the item's own text are listed; the game's stack also adds component lines
     * such as enchantments and attribute modifiers, and NeoForge posts ItemTooltipEvent.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        getItem().appendHoverText(this, context, lines, flag);
        return lines;
    }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.is(b.getItem()); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        if (!a.is(b.getItem())) return false;
        return a.isEmpty() && b.isEmpty() || Objects.equals(a.components, b.components);
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    /**
     * Writes the item id and count into the given compound. The stand-in's data components carry no
     * codecs, so they are not written: a loaded stack has its item's default components.
     */
    public net.minecraft.nbt.Tag save(net.minecraft.core.HolderLookup.Provider registries, net.minecraft.nbt.Tag outputTag) {
        if (isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");
        net.minecraft.nbt.CompoundTag tag = (net.minecraft.nbt.CompoundTag) outputTag;
        tag.putString("id", net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        return tag;
    }

    public net.minecraft.nbt.Tag save(net.minecraft.core.HolderLookup.Provider registries) {
        return save(registries, new net.minecraft.nbt.CompoundTag());
    }

    /** The stack a saved compound holds; empty when the id names no item. */
    public static java.util.Optional<ItemStack> parse(net.minecraft.core.HolderLookup.Provider registries, net.minecraft.nbt.Tag tag) {
        if (!(tag instanceof net.minecraft.nbt.CompoundTag compound)) return java.util.Optional.empty();
        net.minecraft.resources.ResourceLocation id = net.minecraft.resources.ResourceLocation.tryParse(compound.getString("id"));
        Item found = id == null ? null : net.minecraft.core.registries.BuiltInRegistries.ITEM.get(id);
        if (found == null || found == Items.AIR) return java.util.Optional.empty();
        int n = compound.contains("count") ? compound.getInt("count") : 1;
        return java.util.Optional.of(new ItemStack(found, n));
    }

    public static ItemStack parseOptional(net.minecraft.core.HolderLookup.Provider registries, net.minecraft.nbt.CompoundTag tag) {
        return tag.isEmpty() ? EMPTY : parse(registries, tag).orElse(EMPTY);
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
