// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.core.dispenser.ProjectileDispenseBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.Vec3;

/**
 * A dispenser. A rising signal (Level.hasNeighborSignal) sets TRIGGERED and, 4 ticks on, it dispenses one
 * item from a random filled slot out of its face, by the item's registered behaviour; an item without one
 * is dropped.
 */
public class DispenserBlock extends BaseEntityBlock {
    public static final MapCodec<DispenserBlock> CODEC = simpleCodec(DispenserBlock::new);
    public static final DirectionProperty FACING = BlockStateProperties.FACING;
    public static final BooleanProperty TRIGGERED = BlockStateProperties.TRIGGERED;
    public static final Map<Item, DispenseItemBehavior> DISPENSER_REGISTRY = new HashMap<>();
    /**
     * The single item appears at the mouth with no motion, sound or particles; Minecraft's default
     * behaviour throws it out with a random velocity and plays the dispense sound and smoke.
     */
    private static final DispenseItemBehavior DROP = (source, stack) -> {
        Vec3 mouth = getDispensePosition(source);
        source.level().addFreshEntity(new ItemEntity(source.level(), mouth.x, mouth.y, mouth.z, stack.copyWithCount(1)));
        stack.shrink(1);
        return stack;
    };

    /**
     * This stub does not override getStateForPlacement, unlike Minecraft, where a placed dispenser
     * faces away from the placer's look direction.
     */
    public DispenserBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(TRIGGERED, false));
    }

    @Override
    public MapCodec<? extends DispenserBlock> codec() { return CODEC; }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(FACING, TRIGGERED); }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new DispenserBlockEntity(pos, state); }

    public static void registerBehavior(ItemLike item, DispenseItemBehavior behavior) { DISPENSER_REGISTRY.put(item.asItem(), behavior); }

    /** The item is shot as its projectile (the item makes the projectile) when dispensed. */
    public static void registerProjectileBehavior(ItemLike item) { registerBehavior(item, new ProjectileDispenseBehavior(item.asItem())); }

    /** The dispenser's mouth: 0.7 out from its centre along its facing. */
    public static Vec3 getDispensePosition(BlockSource source) {
        Direction face = source.state().getValue(FACING);
        return source.center().add(0.7 * face.getStepX(), 0.7 * face.getStepY(), 0.7 * face.getStepZ());
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
        boolean powered = level.hasNeighborSignal(pos) || level.hasNeighborSignal(pos.above());
        if (powered && !state.getValue(TRIGGERED)) {
            level.scheduleTick(pos, this, 4);
            level.setBlock(pos, state.setValue(TRIGGERED, true), 2);
        } else if (!powered && state.getValue(TRIGGERED)) {
            level.setBlock(pos, state.setValue(TRIGGERED, false), 2);
        }
    }

    @Override
    protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) { dispenseFrom(level, state, pos); }

    protected void dispenseFrom(ServerLevel level, BlockState state, BlockPos pos) {
        if (!(level.getBlockEntity(pos) instanceof DispenserBlockEntity dispenser)) return;
        int slot = dispenser.getRandomSlot(level.random);
        // An empty dispenser does nothing here; Minecraft plays the failed-dispense click and
        // emits a game event.
        if (slot < 0) return;
        ItemStack stack = dispenser.getItem(slot);
        dispenser.setItem(slot, DISPENSER_REGISTRY.getOrDefault(stack.getItem(), DROP).dispense(new BlockSource(level, pos, state, dispenser), stack));
    }
}
