/*
 * Gives players who pass AmberPendantItem.hasPendantProtection free movement, and slows living
 * attackers of anyone wearing the amber chestplate, all through static handlers on the game event
 * bus. Each tick the same bounding-box scan for cobweb or resin puddle blocks runs twice, before
 * and after the player's own tick, and a hit resets the stuck-in-block slowdown. The post-tick
 * pass also strips Slowness, speeds up motion in webs, resin and on soul sand or soul soil, and
 * spawns wax or soul particles. The damage handler shares no state with the tick handlers.
 */
package net.quaderia.amberbarrens.event;

import net.quaderia.amberbarrens.item.AmberPendantItem;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME)
public class AmberPendantEvents {

    @SubscribeEvent
    public static void onPlayerTickPre(PlayerTickEvent.Pre event) {
        Player player = event.getEntity();
        if (player == null || !player.isAlive()) return;

        // Without protection the player is left alone, so webs and resin slow them as normal.
        if (!AmberPendantItem.hasPendantProtection(player)) return;

        // ПРЕ-ТИКОВАЯ ОБРАБОТКА ЗАСТРЕВАНИЯ В ПАУТИНЕ И СМОЛЕ
        AABB box = player.getBoundingBox();
        // Both corners are floored to block positions, so a box edge lying exactly on a boundary
        // such as maxX = 12.0 yields block 12, and a web the player only touches from the side
        // still counts.
        BlockPos minPos = BlockPos.containing(box.minX, box.minY, box.minZ);
        BlockPos maxPos = BlockPos.containing(box.maxX, box.maxY, box.maxZ);
        Level level = player.level();

        boolean inCobwebOrResin = false;
        // The inclusive range for a standing player is one or two blocks wide and two or three
        // tall, and the loop stops at the first match.
        for (BlockPos p : BlockPos.betweenClosed(minPos, maxPos)) {
            BlockState st = level.getBlockState(p);
            if (st.is(Blocks.COBWEB) || st.is(ModBlocks.RESIN_PUDDLE.get())) {
                inCobwebOrResin = true;
                break;
            }
        }

        if (inCobwebOrResin) {
            // Нулевой множитель перезаписывает замедление, наложенное паутиной или смолой
            player.makeStuckInBlock(Blocks.AIR.defaultBlockState(), Vec3.ZERO);
        }
    }

    @SubscribeEvent
    public static void onPlayerTickPost(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player == null || !player.isAlive()) return;

        // Проверяем, есть ли носимый Янтарный Кулон
        if (AmberPendantItem.hasPendantProtection(player)) {
            Level level = player.level();

            // 1. Снимаем эффект замедления
            if (player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)) {
                // Any Slowness level is removed, including the one the chestplate handler below
                // gives an attacking player who wears the pendant.
                player.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
                
                // Визуальный эффект осаждения воска
                if (!level.isClientSide() && level instanceof ServerLevel serverLevel) {
                    // Three particles one block above the feet, spread 0.2 per axis, are sent from
                    // the server so nearby clients see them, and only on a tick where Slowness was
                    // actually removed.
                    serverLevel.sendParticles(ParticleTypes.WAX_ON, player.getX(), player.getY() + 1.0, player.getZ(), 3, 0.2, 0.2, 0.2, 0.05);
                }
            }

            // 2. Свободное движение в паутине и смоле
            AABB box = player.getBoundingBox();
            BlockPos minPos = BlockPos.containing(box.minX, box.minY, box.minZ);
            BlockPos maxPos = BlockPos.containing(box.maxX, box.maxY, box.maxZ);

            boolean inCobwebOrResin = false;
            for (BlockPos p : BlockPos.betweenClosed(minPos, maxPos)) {
                BlockState st = level.getBlockState(p);
                if (st.is(Blocks.COBWEB) || st.is(ModBlocks.RESIN_PUDDLE.get())) {
                    inCobwebOrResin = true;
                    break;
                }
            }

            if (inCobwebOrResin) {
                // Отменяем замедление, которое паутина накладывает каждый тик
                player.makeStuckInBlock(Blocks.AIR.defaultBlockState(), Vec3.ZERO);
                
                // Ускоряем горизонтальное движение и ограничиваем скорость падения
                Vec3 delta = player.getDeltaMovement();
                // The threshold is a horizontal speed of 0.01 blocks per tick, so a player
                // standing still in a web is not pushed; moving at x = 0.1 and y = -0.3 becomes x
                // = 0.16 and y = -0.15, while rising at y = 0.2 becomes 0.22.
                if (delta.horizontalDistanceSqr() > 0.0001) {
                    // X/Z умножаем на 1.6; падение ограничиваем -0.15, подъём усиливаем в 1.1 раза
                    player.setDeltaMovement(
                            delta.x * 1.6,
                            delta.y < 0 ? Math.max(delta.y, -0.15) : delta.y * 1.1,
                            delta.z * 1.6
                    );
                }

                // Частицы воска на клиенте каждые 6 тиков
                if (level.isClientSide() && player.tickCount % 6 == 0) {
                    // This only runs in the client's own tick of the player, one tick in six while
                    // in web or resin.
                    level.addParticle(ParticleTypes.WAX_ON, player.getX(), player.getY() + 0.3, player.getZ(), 0.0, 0.05, 0.0);
                }
            }

            // 3. Ускорение на песке и почве душ
            BlockPos feetPos = player.getBlockPosBelowThatAffectsMyMovement();
            BlockState groundState = level.getBlockState(feetPos);
            
            if (groundState.is(Blocks.SOUL_SAND) || groundState.is(Blocks.SOUL_SOIL)) {
                Vec3 delta = player.getDeltaMovement();
                // Only on-ground movement is boosted; a step of 0.05 becomes 0.105, and if the
                // player is also in a web the 1.6 factor above stacks, giving 3.36 in total.
                if (player.onGround() && delta.horizontalDistanceSqr() > 0.0001) {
                    // Ускоряем горизонтальное движение игрока на 110%
                    player.setDeltaMovement(delta.x * 2.1, delta.y, delta.z * 2.1);
                }

                // Частицы душ (каждые 8 тиков)
                if (level.isClientSide() && player.tickCount % 8 == 0) {
                    // Unlike the boost, these particles also appear while airborne above these
                    // blocks.
                    level.addParticle(ParticleTypes.SOUL, player.getX(), player.getY() + 0.1, player.getZ(), 0.0, 0.02, 0.0);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent.Post event) {
        if (event.getEntity() == null) return;

        LivingEntity victim = event.getEntity();
        ItemStack chest = victim.getItemBySlot(EquipmentSlot.CHEST);

        // Эффект янтарного нагрудника
        if (!chest.isEmpty() && chest.is(ModItems.AMBER_CHESTPLATE.get())) {
            Entity attacker = event.getSource().getEntity();
            // getEntity is the entity responsible for the damage, so a shooter is slowed for its
            // arrow, while damage with no such entity and self-inflicted damage are skipped.
            if (attacker instanceof LivingEntity livingAttacker && attacker != victim) {
                // Шанс 30% замедлить атакующего
                if (victim.getRandom().nextFloat() < 0.3f) {
                    // As a Post event this runs after the damage has landed; passing a null player
                    // to playSound lets everyone nearby hear it, the victim included.
                    livingAttacker.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 1)); // 3 сек (2 уровень)
                    
                    // Звук удара по блоку слизи
                    victim.level().playSound(null, victim.getX(), victim.getY(), victim.getZ(), 
                            SoundEvents.SLIME_BLOCK_HIT, SoundSource.PLAYERS, 0.8f, 1.2f);
                }
            }
        }
    }
}
