// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/** A weapon that shoots ammunition (bows, crossbows). */
public abstract class ProjectileWeaponItem extends Item {
    /** The game's ARROWS item tag; stand-in: the arrow items. */
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.getItem() instanceof ArrowItem;

    public ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }

    public Predicate<ItemStack> getSupportedHeldProjectiles() { return getAllSupportedProjectiles(); }

    public abstract Predicate<ItemStack> getAllSupportedProjectiles();

    /** Shoots one projectile per drawn ammunition stack; each shot costs the weapon one durability. */
    protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectileItems,
                         float velocity, float inaccuracy, boolean isCrit, LivingEntity target) {
        for (int i = 0; i < projectileItems.size(); i++) {
            ItemStack ammo = projectileItems.get(i);
            if (ammo.isEmpty()) continue;
            Projectile projectile = createProjectile(level, shooter, weapon, ammo, isCrit);
            shootProjectile(shooter, projectile, i, velocity, inaccuracy, 0.0F, target);
            level.addFreshEntity(projectile);
            weapon.hurtAndBreak(1, shooter, LivingEntity.getSlotForHand(hand));
            if (weapon.isEmpty()) break;
        }
    }

    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit) {
        ArrowItem arrowItem = ammo.getItem() instanceof ArrowItem a ? a : (ArrowItem) Items.ARROW;
        AbstractArrow arrow = arrowItem.createArrow(level, ammo, shooter, weapon);
        if (isCrit) arrow.setCritArrow(true);
        return arrow;
    }

    protected abstract void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy,
                                            float angle, LivingEntity target);

    /** The ammunition used for one shot: taken from the stack, or copied when the shooter uses nothing up. */
    protected static List<ItemStack> draw(ItemStack weapon, ItemStack ammo, LivingEntity shooter) {
        if (ammo.isEmpty()) return List.of();
        boolean infinite = shooter instanceof Player player && player.hasInfiniteMaterials();
        ItemStack drawn = infinite ? ammo.copyWithCount(1) : ammo.split(1);
        if (ammo.isEmpty() && shooter instanceof Player player) player.getInventory().removeItem(ammo);
        return List.of(drawn);
    }

    /** The ammunition held in the off hand, then the main hand; EMPTY when neither fits. */
    public static ItemStack getHeldProjectile(LivingEntity shooter, Predicate<ItemStack> isAmmo) {
        if (isAmmo.test(shooter.getItemInHand(InteractionHand.OFF_HAND))) return shooter.getItemInHand(InteractionHand.OFF_HAND);
        return isAmmo.test(shooter.getItemInHand(InteractionHand.MAIN_HAND)) ? shooter.getItemInHand(InteractionHand.MAIN_HAND) : ItemStack.EMPTY;
    }
}
