package net.quaderia.amberbarrens.block.entity;

import java.util.List;

import net.quaderia.amberbarrens.block.ResinCenserBlock;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Resin censer. Pine resin or amber heather is burned as incense. While it smokes, players nearby
 * get Regeneration and Saturation, and monsters that come close lose their target and are pushed
 * back out.
 */
public class ResinCenserBlockEntity extends BlockEntity {
    /** Burn ticks one resin gives. */
    private static final int RESIN_BURN = 1200;
    /** Heather burns half as long as resin. */
    private static final int HEATHER_BURN = 600;
    private static final double RADIUS = 8.0;

    private int burnTime = 0;

    public ResinCenserBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.RESIN_CENSER.get(), pos, blockState);
    }

    public static int getIncenseBurnTime(ItemStack stack) {
        if (stack.is(ModItems.PINE_RESIN.get())) return RESIN_BURN;
        if (stack.is(ModItems.AMBER_HEATHER.get())) return HEATHER_BURN;
        return 0;
    }

    /**
     * Burns one item of incense from the stack into the censer. Returns false for anything that
     * is not incense.
     */
    public boolean addIncense(ItemStack stack) {
        int burn = getIncenseBurnTime(stack);
        if (burn <= 0) return false;
        burnTime += burn;
        stack.shrink(1);
        setChanged();
        if (level != null) {
            level.playSound(null, worldPosition, SoundEvents.FLINTANDSTEEL_USE, SoundSource.BLOCKS, 0.8f, 1.2f);
        }
        return true;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, ResinCenserBlockEntity censer) {
        if (!(level instanceof ServerLevel serverLevel)) return;

        boolean wasLit = state.getValue(ResinCenserBlock.LIT);
        if (censer.burnTime > 0) {
            censer.burnTime--;
            censer.setChanged();

            // The box is the block grown by RADIUS each way.
            AABB area = new AABB(pos).inflate(RADIUS);
            // Monsters are turned away twice a second so they cannot walk back in between.
            if (level.getGameTime() % 10 == 0) {
                for (Monster monster : level.getEntitiesOfClass(Monster.class, area)) {
                    monster.setTarget(null);
                    monster.setDeltaMovement(monster.position().subtract(pos.getCenter()).normalize().scale(0.4));
                    monster.hurtMarked = true;
                }
            }
            if (level.getGameTime() % 40 == 0) {
                // Regeneration outlasts the 40-tick period. Saturation acts on every tick it
                // lasts, so one tick of it gives a single small top-up per period.
                List<Player> players = level.getEntitiesOfClass(Player.class, area);
                for (Player player : players) {
                    player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 0, true, false, true));
                    player.addEffect(new MobEffectInstance(MobEffects.SATURATION, 1, 0, true, false, false));
                }
                serverLevel.sendParticles(ParticleTypes.CAMPFIRE_SIGNAL_SMOKE, pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5,
                        2, 0.1, 0.1, 0.1, 0.01);
            }
        }

        boolean isLit = censer.burnTime > 0;
        if (wasLit != isLit) {
            level.setBlock(pos, state.setValue(ResinCenserBlock.LIT, isLit), Block.UPDATE_ALL);
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putInt("BurnTime", burnTime);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        burnTime = tag.getInt("BurnTime");
    }
}
