package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.entity.AmberDrakeEntity;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

/**
 * An amber egg woken in the distiller. Used on a block, it hatches a baby amber drake, already
 * tame to the player who hatched it, and the egg is used up.
 */
public class VivifiedAmberEggItem extends Item {

    public VivifiedAmberEggItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (!(context.getLevel() instanceof ServerLevel level)) return InteractionResult.SUCCESS;

        AmberDrakeEntity drake = ModEntities.AMBER_DRAKE.get().create(level);
        if (drake == null) return InteractionResult.FAIL;

        // The hatchling appears on the clicked face, in the middle of that block.
        BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        Player player = context.getPlayer();
        drake.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5,
                player != null ? player.getYRot() + 180.0F : 0.0F, 0.0F);
        drake.setBaby(true);
        if (player != null) {
            drake.tame(player);
        }
        level.addFreshEntity(drake);

        level.playSound(null, pos, SoundEvents.AMETHYST_CLUSTER_PLACE, SoundSource.PLAYERS, 1.0F, 1.2F);
        level.sendParticles(ParticleTypes.WAX_ON, pos.getX() + 0.5, pos.getY() + 0.3, pos.getZ() + 0.5,
                12, 0.3, 0.2, 0.3, 0.05);

        if (player == null || !player.getAbilities().instabuild) {
            context.getItemInHand().shrink(1);
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
