package net.quaderia.amberbarrens.block.entity;

import java.util.List;

import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * Смоляной костёр. Наследуется от vanilla {@link CampfireBlockEntity} и использует его
 * готовку и остывание без изменений.
 *
 * Сверху: смоляной дымок через CAMPFIRE_SIGNAL_SMOKE-частицы, снятие обморожения
 * с игроков поблизости и периодическое насыщение.
 */
public class ResinCampfireBlockEntity extends CampfireBlockEntity {

    public ResinCampfireBlockEntity(BlockPos pos, BlockState state) {
        super(pos, state);
    }

    /** Возвращаем собственный зарегистрированный тип вместо ванильного. */
    @Override
    public BlockEntityType<?> getType() {
        // The vanilla constructor passes the vanilla campfire type. This override makes saving and
        // syncing use the registered resin campfire type.
        return ModBlockEntities.RESIN_CAMPFIRE.get();
    }

    /**
     * Серверный тик. Ванильные готовка и остывание + смоляной дымок + аура вокруг
     * костра, снимающая обморожение.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state,
                                  CampfireBlockEntity be) {
        // A lit fire cooks; an unlit one lets the cooking progress cool down, as vanilla does.
        if (state.getValue(CampfireBlock.LIT)) {
            CampfireBlockEntity.cookTick(level, pos, state, be);
        } else {
            CampfireBlockEntity.cooldownTick(level, pos, state, be);
        }

        // Smoke and the aura need a lit fire and a server level. A client level never matches.
        if (state.getValue(CampfireBlock.LIT) && level instanceof ServerLevel sl) {
            // Смоляной дымок — с шансом 25% за тик одно облачко сигнального дыма,
            // слегка смещённое по горизонтали и направленное вверх.
            if (sl.random.nextFloat() < 0.25f) {
                sl.sendParticles(ParticleTypes.CAMPFIRE_SIGNAL_SMOKE,
                        pos.getX() + 0.5 + (sl.random.nextDouble() - 0.5) * 0.3,
                        pos.getY() + 0.8,
                        pos.getZ() + 0.5 + (sl.random.nextDouble() - 0.5) * 0.3,
                        1, 0.0, 0.12, 0.0, 0.01);
            }

            // Снятие обморожения в ауре (12 блоков по горизонтали, 6 по вертикали) — раз в секунду.
            if (level.getGameTime() % 20 == 0) {
                // AABB(pos) is the 1×1×1 block cube. Inflating it gives a 25×13×25 box centred on
                // the campfire.
                AABB auraBox = new AABB(pos).inflate(12.0, 6.0, 12.0);
                List<Player> nearby = level.getEntitiesOfClass(Player.class, auraBox);
                for (Player player : nearby) {
                    if (player.getTicksFrozen() > 0) {
                        // Freezing is cleared outright each second rather than reduced gradually.
                        player.setTicksFrozen(0);
                    }
                    // Раз в 80 тиков — короткое насыщение.
                    if (level.getGameTime() % 80 == 0) {
                        // This gives 15 ticks of Saturation at level I, with no ambient flag,
                        // particles or icon.
                        player.addEffect(new net.minecraft.world.effect.MobEffectInstance(
                                net.minecraft.world.effect.MobEffects.SATURATION,
                                15, 0, false, false, false));
                    }
                }
            }
        }
    }
}
