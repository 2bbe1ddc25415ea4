// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.core.dispenser;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.block.DispenserBlock;

/** The item makes its projectile at the dispenser's mouth, which is shot along the facing with the item's config. */
public class ProjectileDispenseBehavior implements DispenseItemBehavior {
    private final ProjectileItem projectileItem;

    public ProjectileDispenseBehavior(Item item) {
        if (!(item instanceof ProjectileItem p)) throw new IllegalArgumentException(item + " not instance of " + ProjectileItem.class.getSimpleName());
        this.projectileItem = p;
    }

    @Override
    public ItemStack dispense(BlockSource source, ItemStack stack) {
        Direction facing = source.state().getValue(DispenserBlock.FACING);
        ProjectileItem.DispenseConfig config = projectileItem.createDispenseConfig();
        Projectile projectile = projectileItem.asProjectile(source.level(), DispenserBlock.getDispensePosition(source), stack, facing);
        projectileItem.shoot(projectile, facing.getStepX(), facing.getStepY() + 0.1F, facing.getStepZ(), config.power(), config.uncertainty());
        source.level().addFreshEntity(projectile);
        stack.shrink(1);
        return stack;
    }
}
