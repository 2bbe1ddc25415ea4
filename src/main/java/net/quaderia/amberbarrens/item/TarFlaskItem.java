package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.entity.TarFlaskProjectile;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.Level;

/**
 * A thrown flask of tar and resin. The TarFlaskProjectile shatters where it lands into a resin
 * puddle. Dispensers throw it too (AmberBarrens registers it as a projectile item).
 */
public class TarFlaskItem extends Item implements ProjectileItem {

    public TarFlaskItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.SNOWBALL_THROW, SoundSource.PLAYERS, 0.6F, 0.7F);

        if (!level.isClientSide) {
            TarFlaskProjectile flask = new TarFlaskProjectile(level, player);
            flask.setItem(stack);
            // Snowball speed, with no pitch offset.
            flask.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, 1.5F, 1.0F);
            level.addFreshEntity(flask);
        }

        player.awardStat(Stats.ITEM_USED.get(this));
        if (!player.getAbilities().instabuild) {
            stack.shrink(1);
        }
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    /**
     * Dispenser path: a flask at the dispenser's mouth; the dispenser then shoots it with the
     * default power and spread.
     */
    @Override
    public Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction) {
        TarFlaskProjectile flask = new TarFlaskProjectile(ModEntities.TAR_FLASK_PROJECTILE.get(), level);
        flask.moveTo(pos.x(), pos.y(), pos.z(), 0.0F, 0.0F);
        flask.setItem(stack);
        return flask;
    }
}
