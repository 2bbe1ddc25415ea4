package net.quaderia.amberbarrens.block.entity;

import net.quaderia.amberbarrens.block.ResinBrazierBlock;
import net.quaderia.amberbarrens.entity.boss.BogRevenantEntity;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Ancient crypt altar. It takes one mummified amber heart. Once four resin braziers around it are
 * lit (only the resin firestriker lights them), the heart is spent and the Bog Revenant rises on
 * the altar.
 */
public class AncientCryptAltarBlockEntity extends BlockEntity {
    /**
     * Braziers count within this many blocks sideways of the altar, and one block above or below.
     */
    private static final int BRAZIER_RADIUS = 5;
    private static final int BRAZIERS_NEEDED = 4;

    private ItemStack heart = ItemStack.EMPTY;

    public AncientCryptAltarBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.ANCIENT_CRYPT_ALTAR.get(), pos, blockState);
    }

    public ItemStack getHeart() {
        return heart;
    }

    /**
     * Takes one heart from the given stack into an empty altar. Returns false when the altar
     * already holds one or the stack is not a heart.
     */
    public boolean insertHeart(ItemStack stack) {
        if (!heart.isEmpty() || !stack.is(ModItems.MUMMIFIED_AMBER_HEART.get())) return false;
        heart = stack.split(1);
        setChanged();
        if (level != null) {
            level.playSound(null, worldPosition, SoundEvents.WARDEN_HEARTBEAT, SoundSource.BLOCKS, 1.5f, 0.8f);
        }
        return true;
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, AncientCryptAltarBlockEntity altar) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        // The braziers are looked for once a second, and only while a heart waits on the altar.
        if (altar.heart.isEmpty() || level.getGameTime() % 20 != 0) return;

        int litBraziers = 0;
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-BRAZIER_RADIUS, -1, -BRAZIER_RADIUS),
                pos.offset(BRAZIER_RADIUS, 1, BRAZIER_RADIUS))) {
            BlockState st = level.getBlockState(p);
            if (st.is(ModBlocks.RESIN_BRAZIER.get()) && st.getValue(ResinBrazierBlock.LIT)) {
                litBraziers++;
            }
        }
        if (litBraziers < BRAZIERS_NEEDED) return;

        // The ritual spends the heart.
        altar.heart = ItemStack.EMPTY;
        altar.setChanged();

        BogRevenantEntity revenant = new BogRevenantEntity(ModEntities.BOG_REVENANT.get(), level);
        revenant.moveTo(pos.getX() + 0.5, pos.getY() + 1.0, pos.getZ() + 0.5, level.random.nextFloat() * 360.0f, 0.0f);
        level.addFreshEntity(revenant);

        level.playSound(null, pos, SoundEvents.WARDEN_ROAR, SoundSource.HOSTILE, 2.0f, 0.6f);
        serverLevel.sendParticles(ParticleTypes.SOUL, pos.getX() + 0.5, pos.getY() + 1.5, pos.getZ() + 0.5,
                40, 0.8, 1.0, 0.8, 0.05);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (!heart.isEmpty()) {
            tag.put("Heart", heart.save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        heart = tag.contains("Heart") ? ItemStack.parseOptional(registries, tag.getCompound("Heart")) : ItemStack.EMPTY;
    }
}
