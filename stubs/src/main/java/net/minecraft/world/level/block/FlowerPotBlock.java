// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A flower pot, empty or holding one plant. The empty pot keeps the map from each plant's id to its
 * potted block (NeoForge's addPlant fills it); a plant used on the empty pot goes in, and an empty
 * hand on a full pot takes the plant back out.
 */
public class FlowerPotBlock extends Block {
    protected static final VoxelShape SHAPE = Block.box(5.0, 0.0, 5.0, 11.0, 6.0, 11.0);
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
    @Nullable
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> potted;

    /** NeoForge: a pot holding the plant, which belongs to the given empty pot (null for the empty pot itself). */
    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, BlockBehaviour.Properties properties) {
        super(properties);
        this.potted = plant;
        this.emptyPot = emptyPot;
        this.fullPots = emptyPot == null ? new HashMap<>() : Map.of();
    }

    public FlowerPotBlock(Block potted, BlockBehaviour.Properties properties) {
        this(potted == Blocks.AIR ? null : () -> (FlowerPotBlock) Blocks.FLOWER_POT, () -> potted, properties);
    }

    @Override
    public MapCodec<FlowerPotBlock> codec() { return simpleCodec(p -> new FlowerPotBlock(emptyPot, potted, p)); }

    @Override
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return SHAPE; }

    public FlowerPotBlock getEmptyPot() { return emptyPot == null ? this : emptyPot.get(); }

    /** NeoForge: on the empty pot, maps the plant's id to the potted block. */
    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
        if (getEmptyPot() != this) throw new IllegalArgumentException("Cannot add plant to non-empty pot: " + this);
        fullPots.put(flower, fullPot);
    }

    private boolean isEmpty() { return potted.get() == Blocks.AIR; }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        Block plant = stack.getItem() instanceof BlockItem blockItem ? blockItem.getBlock() : Blocks.AIR;
        Supplier<? extends Block> full = getEmptyPot().fullPots.get(BuiltInRegistries.BLOCK.getKey(plant));
        Block fullPot = full == null ? Blocks.AIR : full.get();
        if (fullPot == Blocks.AIR) return ItemInteractionResult.SKIP_DEFAULT_BLOCK_INTERACTION;
        if (!isEmpty()) return ItemInteractionResult.CONSUME;
        level.setBlock(pos, fullPot.defaultBlockState(), Block.UPDATE_ALL);
        stack.consume(1, player);
        return ItemInteractionResult.sidedSuccess(level.isClientSide());
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
        if (isEmpty()) return InteractionResult.CONSUME;
        ItemStack plant = new ItemStack(potted.get());
        if (!player.getInventory().add(plant)) player.drop(plant, false);
        level.setBlock(pos, getEmptyPot().defaultBlockState(), Block.UPDATE_ALL);
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
