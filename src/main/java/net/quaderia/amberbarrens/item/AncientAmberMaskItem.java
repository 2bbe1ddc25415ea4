package net.quaderia.amberbarrens.item;

import java.util.List;

import net.quaderia.amberbarrens.registry.ModArmorMaterials;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class AncientAmberMaskItem extends ArmorItem {

    /**
     * A single texture is used for every slot, layer and model.
     */
    private static final ResourceLocation MASK_TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/models/armor/ancient_amber_mask.png");

    public AncientAmberMaskItem(Properties properties) {
        super(ModArmorMaterials.AMBER, ArmorItem.Type.HELMET,
                properties.durability(240).rarity(Rarity.RARE));
    }

    /**
     * All arguments are ignored, and the same mask texture is returned.
     */
    public ResourceLocation getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, ArmorMaterial.Layer layer, boolean innerModel) {
        return MASK_TEXTURE;
    }

    /**
     * Returns false for a null or dead player; otherwise it checks only the item type in the head
     * slot, not the stack identity.
     */
    public static boolean isWearingMask(Player player) {
        if (player == null || !player.isAlive()) return false;
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        return helmet.getItem() instanceof AncientAmberMaskItem;
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        super.inventoryTick(stack, level, entity, slotId, isSelected);

        if (entity instanceof Player player) {
            // Verify wearing state
            if (player.getItemBySlot(EquipmentSlot.HEAD) != stack) {
                return;
            }

            // Slowness I (amplifier 0) is left alone; anything stronger is removed.
            if (player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)) {
                MobEffectInstance effect = player.getEffect(MobEffects.MOVEMENT_SLOWDOWN);
                if (effect != null && effect.getAmplifier() > 0) {
                    player.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
                }
            }

            // Remove Mining Fatigue
            if (player.hasEffect(MobEffects.DIG_SLOWDOWN)) {
                player.removeEffect(MobEffects.DIG_SLOWDOWN);
            }

            // Spectral sight: highlight amber ores, clusters and peat sarcophagi within a 12 block radius
            if (player.tickCount % 30 == 0) { // Check once every 1.5 seconds
                BlockPos center = player.blockPosition();
                int radius = 12;
                // The client does nothing here; the particles are broadcast by the server.
                if (level instanceof ServerLevel server) {
                    // Stepping by 2 samples only even offsets: 13 × 7 × 13 = 1183 positions per
                    // scan, so blocks at odd offsets from the player are never checked.
                    for (int x = -radius; x <= radius; x += 2) {
                        for (int y = -6; y <= 6; y += 2) {
                            for (int z = -radius; z <= radius; z += 2) {
                                BlockPos checkPos = center.offset(x, y, z);
                                BlockState state = server.getBlockState(checkPos);
                                if (state.is(ModBlocks.AMBER_ORE.get()) ||
                                    state.is(ModBlocks.DEEPSLATE_AMBER_ORE.get()) ||
                                    state.is(ModBlocks.AMBER_CLUSTER.get()) ||
                                    state.is(ModBlocks.PEAT_SARCOPHAGUS.get())) {
                                    // Mark the block with wax particles above it
                                    server.sendParticles(ParticleTypes.WAX_ON,
                                            checkPos.getX() + 0.5, checkPos.getY() + 1.1, checkPos.getZ() + 0.5,
                                            2, 0.2, 0.2, 0.2, 0.02);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.ancient_amber_mask.desc").withStyle(ChatFormatting.GOLD));
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.ancient_amber_mask.sight").withStyle(ChatFormatting.YELLOW));
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.ancient_amber_mask.neutrality").withStyle(ChatFormatting.DARK_PURPLE));
        tooltipComponents.add(Component.translatable("tooltip.amber_barrens.ancient_amber_mask.totem").withStyle(ChatFormatting.AQUA));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
