// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

/** Used on a block, spawns its entity type on the clicked face (or in the clicked block when that is air). */
public class SpawnEggItem extends Item {
    /**
     * Records each egg under its mob type and spawns that type where it is used. Here getType
     * ignores the stack, whereas the game first reads the stack's entity data.
     */
    private static final Map<EntityType<? extends Mob>, SpawnEggItem> BY_ID = new IdentityHashMap<>();
    private final EntityType<?> defaultType;

    public SpawnEggItem(EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = defaultType;
        if (defaultType != null) BY_ID.put(defaultType, this);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        if (!(level instanceof ServerLevel)) return InteractionResult.SUCCESS;
        ItemStack stack = context.getItemInHand();
        BlockPos pos = context.getClickedPos();
        BlockPos spawnPos = level.getBlockState(pos).isAir() ? pos : pos.relative(context.getClickedFace());
        Entity entity = getType(stack).create(level);
        if (entity == null) return InteractionResult.CONSUME;
        entity.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, level.getRandom().nextFloat() * 360.0F, 0.0F);
        if (level.addFreshEntity(entity)) stack.shrink(1);
        return InteractionResult.CONSUME;
    }

    public EntityType<?> getType(ItemStack stack) { return defaultType; }
}
