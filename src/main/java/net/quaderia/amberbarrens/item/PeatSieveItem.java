/*
 * Scoops bog water that rests on a peat bed and spawns a random find at the player. It has 8
 * durability points. The player's view ray must hit a bog water block, and the block directly
 * beneath it must be peat bog mud, peat or peat bricks. If not, the method falls through to the
 * default use, showing a hint when the bed is wrong. A valid scoop starts a cooldown and plays
 * sounds on both sides. Loot rolls, particles, the chance that mud washes out and the durability
 * loss all happen only on the server.
 */
package net.quaderia.amberbarrens.item;

import java.util.List;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModFluids;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class PeatSieveItem extends Item {

    public PeatSieveItem(Properties properties) {
        // Each valid scoop costs one point, so a new sieve gives 8 scoops.
        super(properties.durability(8));
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        
        // Находим блок воды, в который смотрит игрок
        BlockHitResult hitResult = getPlayerPOVHitResult(level, player, ClipContext.Fluid.SOURCE_ONLY);
        // With SOURCE_ONLY the ray stops at fluid source blocks. If it hits nothing, the default
        // use applies.
        if (hitResult.getType() != HitResult.Type.BLOCK) {
            return super.use(level, player, hand);
        }
        
        BlockPos waterPos = hitResult.getBlockPos();
        FluidState fluidState = level.getFluidState(waterPos);
        
        // Any other fluid, or a dry block, skips straight to the default use at the end.
        if (fluidState.is(ModFluids.BOG_WATER_SOURCE.get()) || fluidState.is(ModFluids.BOG_WATER_FLOWING.get())) {
            // The bed is always the block directly below the water block that was hit, not the
            // block the ray passed through.
            BlockPos bedPos = waterPos.below();
            BlockState bedState = level.getBlockState(bedPos);
            
            // Проверяем, что дно — грязь болота или торф
            boolean validBed = bedState.is(ModBlocks.PEAT_BOG_MUD.get()) || 
                               bedState.is(ModBlocks.PEAT.get()) || 
                               bedState.is(ModBlocks.PEAT_BRICKS.get());
                               
            if (validBed) {
                // Анимация взмаха и черпания
                player.swing(hand);
                player.getCooldowns().addCooldown(this, 30); // Антиспам 1.5 секунды
                
                // Звуки плеска и зачерпывания мокрого песка/грязи
                level.playSound(player, waterPos, SoundEvents.SAND_BREAK, SoundSource.PLAYERS, 0.9F, 0.8F);
                level.playSound(player, waterPos, SoundEvents.BUCKET_FILL, SoundSource.PLAYERS, 0.8F, 1.2F);
                
                // Loot, particles, washout and durability are server-only, so each roll happens
                // exactly once.
                if (!level.isClientSide() && level instanceof ServerLevel serverLevel) {
                    // Каплевидные частицы воды
                    serverLevel.sendParticles(ParticleTypes.SPLASH, waterPos.getX() + 0.5, waterPos.getY() + 0.9, waterPos.getZ() + 0.5, 18, 0.3, 0.1, 0.3, 0.1);
                    
                    RandomSource random = serverLevel.getRandom();
                    // One roll is compared against cumulative bounds 0.03, 0.28, 0.44, 0.55 and
                    // 0.75. For example, 0.30 fails the first two and lands in the fossil band;
                    // anything at 0.75 or above is an empty scoop.
                    float chance = random.nextFloat();
                    
                    ItemStack lootStack = ItemStack.EMPTY;
                    
                    if (chance < 0.03F) {
                        // Настоящее Ископаемое Янтарное Яйцо (3%)
                        lootStack = new ItemStack(ModItems.FOSSIL_AMBER_EGG.get());
                        player.displayClientMessage(Component.translatable("message.amber_barrens.dredged_egg").withStyle(ChatFormatting.GOLD), true);
                        // A null player makes the chime audible to everyone nearby, including the
                        // user.
                        level.playSound(null, player.blockPosition(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 1.0F, 1.2F);
                    } else if (chance < 0.28F) {
                        // Кусок болотного железа (25%)
                        lootStack = new ItemStack(ModItems.BOG_IRON_CHUNK.get(), 1); 
                    } else if (chance < 0.44F) {
                        // Зуб древней рыбы или окаменелая кора (16%)
                        ItemLike fossil = random.nextBoolean() ? ModItems.FOSSIL_FISH_TOOTH.get() : ModItems.PETRIFIED_BARK.get();
                        lootStack = new ItemStack(fossil);
                    } else if (chance < 0.55F) {
                        // Сырой янтарь или кусок янтаря (11%)
                        ItemLike amber = random.nextBoolean() ? ModItems.RAW_AMBER.get() : ModItems.AMBER_CHUNK.get();
                        lootStack = new ItemStack(amber);
                    } else if (chance < 0.75F) {
                        // Обычная глина / гравий (20%)
                        ItemLike silt = random.nextBoolean() ? Items.CLAY_BALL : Items.GRAVEL;
                        lootStack = new ItemStack(silt);
                    } else {
                        // Пустое зачерпывание (25%)
                        player.displayClientMessage(Component.translatable("message.amber_barrens.sieve_empty").withStyle(ChatFormatting.GRAY), true);
                    }
                    
                    // An empty scoop leaves lootStack EMPTY, so no entity is spawned.
                    if (!lootStack.isEmpty()) {
                        // The item appears half a block above the player's feet, so the player
                        // collects it once the pickup delay ends.
                        ItemEntity itemEntity = new ItemEntity(level, player.getX(), player.getY() + 0.5, player.getZ(), lootStack);
                        itemEntity.setDefaultPickUpDelay();
                        level.addFreshEntity(itemEntity);
                    }
                    
                    // Торфяная грязь иногда вымывается при зачерпывании (35%)
                    if (bedState.is(ModBlocks.PEAT_BOG_MUD.get()) && random.nextFloat() < 0.35F) {
                        // Обычная грязь как итог вымывания
                        level.setBlock(bedPos, net.minecraft.world.level.block.Blocks.MUD.defaultBlockState(), Block.UPDATE_ALL);
                    }
                    
                    // Durability is spent on every valid server-side scoop, even an empty one,
                    // against the slot matching the hand used.
                    stack.hurtAndBreak(1, player, hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
                }
                
                // Success on the client and consume on the server. The cooldown still applies on
                // both sides.
                return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
            } else {
                // For a wrong bed, the hint is sent only from the server. The method then falls
                // through to the default use.
                if (!level.isClientSide()) {
                    player.displayClientMessage(
                        Component.translatable("message.amber_barrens.sieve_no_peat").withStyle(ChatFormatting.GRAY),
                        true
                    );
                }
            }
        }
        
        // Reached when the hit is bog water over an invalid bed, or when the hit is not bog water
        // at all.
        return super.use(level, player, hand);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Both lines are translation keys, so the actual text comes from the language files.
        tooltip.add(Component.translatable("tooltip.amber_barrens.peat_sieve_1").withStyle(ChatFormatting.GOLD));
        tooltip.add(Component.translatable("tooltip.amber_barrens.peat_sieve_2").withStyle(ChatFormatting.GRAY));
    }
}
