// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block;

import java.util.LinkedHashSet;
import java.util.Set;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * A dispenser. It keeps which items it shoots as projectiles rather than drops; the dispensing
 * itself (redstone, its inventory) is not simulated.
 */
public class DispenserBlock extends Block {
    public static final MapCodec<DispenserBlock> CODEC = simpleCodec(DispenserBlock::new);
    private static final Set<Item> PROJECTILE_ITEMS = new LinkedHashSet<>();

    public DispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public MapCodec<? extends DispenserBlock> codec() { return CODEC; }

    /** The item is shot as its projectile (the item makes the projectile) when dispensed. */
    public static void registerProjectileBehavior(ItemLike item) { PROJECTILE_ITEMS.add(item.asItem()); }

    /** Stand-in: whether the item is shot as a projectile. */
    public static boolean isProjectileItem(ItemLike item) { return PROJECTILE_ITEMS.contains(item.asItem()); }
}
