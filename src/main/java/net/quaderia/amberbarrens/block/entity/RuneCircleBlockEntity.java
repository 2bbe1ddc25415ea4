/*
 * Keeps an activated rune circle working only while its corner stones stand. serverTick counts
 * ticks, and on every 40th tick it first checks the four diagonal neighbours of the centre. With
 * fewer than three rune stones there, it turns the centre back into an inactive rune stone.
 * Otherwise it applies the effect chosen by runeType to entities in a box around the centre. The
 * type is set through setRuneType and saved by name.
 */
package net.quaderia.amberbarrens.block.entity;

import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * BlockEntity for the Center of the Rune Circle.
 * Once initiated, it periodically checks that at least 3 of the 4 corner rune stones remain.
 * If fewer remain, the circle deactivates.
 */
public class RuneCircleBlockEntity extends BlockEntity {

    public enum RuneType {
        /**
         * displayName is only a label; saving uses the constant's name(), so renaming a constant
         * makes older saved data fall back to WARDING.
         */
        WARDING("Охранение"),
        REVELATION("Откровение"),
        PRESERVATION("Хранение");

        public final String displayName;

        RuneType(String displayName) {
            this.displayName = displayName;
        }
    }

    private RuneType runeType = RuneType.WARDING;
    /**
     * Not saved, so after a load the 40-tick rhythm starts again from 0.
     */
    private int tickCount = 0;

    public RuneCircleBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.RUNE_CIRCLE.get(), pos, blockState);
    }

    public void setRuneType(RuneType type) {
        this.runeType = type;
        setChanged();
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, RuneCircleBlockEntity be) {
        if (!(level instanceof ServerLevel serverLevel)) return;

        be.tickCount++;
        // Work runs once every 40 ticks, two seconds at 20 ticks per second.
        if (be.tickCount % 40 != 0) return;

        // Check enough corner runestones (inactive or active) remain
        if (!checkCornersIntact(serverLevel, pos)) {
            // Deactivate
            serverLevel.setBlock(pos, ModBlocks.RESIN_RUNE_STONE.get().defaultBlockState(), Block.UPDATE_ALL);
            // Returns so that no effect is applied by a circle that has just been turned back into
            // a plain rune stone.
            return;
        }

        // Apply effects based on rune type
        switch (be.runeType) {
            case WARDING -> {
                // new AABB(pos) is the one-block cube, and inflating it by 8 on each side gives a
                // 17-block box. The 100-tick Weakness is renewed every 40 ticks, so hostile mobs
                // inside keep it without gaps.
                AABB area = new AABB(pos).inflate(8.0);
                serverLevel.getEntitiesOfClass(LivingEntity.class, area,
                        e -> e instanceof Enemy)
                        .forEach(e -> e.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0, false, true, true)));
            }
            case REVELATION -> {
                // Only living entities that are invisible at the moment of the check get Glowing,
                // inside a 21-block box.
                AABB area = new AABB(pos).inflate(10.0);
                serverLevel.getEntitiesOfClass(LivingEntity.class, area,
                        Entity::isInvisible)
                        .forEach(e -> e.addEffect(new MobEffectInstance(MobEffects.GLOWING, 100, 0, false, true, true)));
            }
            case PRESERVATION -> {
                // Preserve nearby items from despawning
                AABB area = new AABB(pos).inflate(6.0);
                // Every dropped item within the 13-block box gets an extended lifetime, renewed on
                // each 40-tick pass.
                serverLevel.getEntitiesOfClass(ItemEntity.class, area)
                        .forEach(item -> item.setExtendedLifetime());
            }
        }
    }

    private static boolean checkCornersIntact(Level level, BlockPos center) {
        // The offsets are the four diagonal neighbours at the centre's height, the corners of a
        // 3x3 square around it.
        int[][] corners = {{-1, -1}, {-1, 1}, {1, -1}, {1, 1}};
        int count = 0;
        for (int[] off : corners) {
            BlockPos corner = center.offset(off[0], 0, off[1]);
            BlockState st = level.getBlockState(corner);
            // Both the inactive and the active rune stone count, so activating a corner never
            // breaks the circle.
            if (st.is(ModBlocks.RESIN_RUNE_STONE.get()) || st.is(ModBlocks.RESIN_RUNE_STONE_ACTIVE.get())) {
                count++;
            }
        }
        return count >= 3; // At least 3 of 4 corners intact
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        tag.putString("RuneType", runeType.name());
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        try {
            // valueOf throws for a missing or unknown name, and the catch falls back to WARDING.
            runeType = RuneType.valueOf(tag.getString("RuneType"));
        } catch (Exception ignored) {
            runeType = RuneType.WARDING;
        }
    }

    public RuneType getRuneType() { return runeType; }
}
