package net.quaderia.amberbarrens.item;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The amber armor set. The chestplate's slowing of attackers lives in AmberPendantEvents; the
 * boots let their wearer walk through resin snares and puddles unhindered.
 */
public class AmberArmorItem extends ArmorItem {

    public AmberArmorItem(Holder<ArmorMaterial> material, ArmorItem.Type type, Properties properties) {
        super(material, type, properties);
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);

        if (this.getType() != ArmorItem.Type.BOOTS || !(entity instanceof Player player)) return;
        if (player.getItemBySlot(EquipmentSlot.FEET) != stack) return;

        AABB box = player.getBoundingBox();
        for (BlockPos p : BlockPos.betweenClosed(BlockPos.containing(box.minX, box.minY, box.minZ),
                BlockPos.containing(box.maxX, box.maxY, box.maxZ))) {
            BlockState st = level.getBlockState(p);
            if (st.is(ModBlocks.RESIN_PUDDLE.get()) || st.is(ModBlocks.RESIN_SNARE_MAT.get())) {
                // The inventory ticks before the player moves, so a zero multiplier here replaces
                // the drag the resin set on the previous tick, as the pendant does.
                player.makeStuckInBlock(Blocks.AIR.defaultBlockState(), Vec3.ZERO);
                return;
            }
        }
    }
}
