package net.quaderia.amberbarrens.block.entity;

import java.util.ArrayList;
import java.util.List;

import net.quaderia.amberbarrens.block.PineHollowBlock;
import net.quaderia.amberbarrens.entity.FlyingSquirrelEntity;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Сосновое Дупло — хранилище летающих белок (до 5 особей).
 *
 * Белки хранятся полным NBT-снимком (saveAsPassenger / EntityType.loadEntityRecursive).
 *
 * Выпуск белок наружу — только днём в ясную погоду.
 */
public class PineHollowBlockEntity extends BlockEntity {

    /**
     * The cap is checked only in addSquirrel. The defaults add at most 3 to an empty hollow, and
     * loading restores whatever list was saved.
     */
    public static final int MAX_OCCUPANTS = 5;

    /** На каждого жильца — свой NBT + таймер минимального проживания. */
    private final List<SquirrelData> storedSquirrels = new ArrayList<>();

    /** Запас орехов; учитывается в дропе при опустошении дупла. */
    private int storedNuts = 3;

    public PineHollowBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.PINE_HOLLOW.get(), pos, state);
    }

    /** Снимок белки внутри дупла. Сериализуется полностью. */
    public static class SquirrelData {
        public final CompoundTag entityData;       // Полный NBT сущности
        public int ticksInHollow;                  // Сколько тиков уже сидит внутри
        public final int minOccupationTicks;       // Минимум проживания прежде чем выпустить

        public SquirrelData(CompoundTag entityData, int ticksInHollow, int minOccupationTicks) {
            this.entityData = entityData;
            this.ticksInHollow = ticksInHollow;
            this.minOccupationTicks = minOccupationTicks;
        }
    }

    /* ─────────────── HOUSING API ─────────────── */

    public boolean canAddSquirrel() {
        return storedSquirrels.size() < MAX_OCCUPANTS;
    }

    public int getOccupantCount() {
        return storedSquirrels.size();
    }

    public int getStoredNuts() {
        return storedNuts;
    }

    /** Добавить пойманную белку в дупло (полный снимок). */
    public void addSquirrel(FlyingSquirrelEntity squirrel) {
        // A full hollow ignores the call, and the squirrel stays in the world.
        if (!canAddSquirrel()) return;

        CompoundTag tag = new CompoundTag();
        squirrel.saveAsPassenger(tag);

        // Минимум 300-799 тиков перед возможным освобождением
        int minStay = 300 + squirrel.getRandom().nextInt(500);
        storedSquirrels.add(new SquirrelData(tag, 0, minStay));

        if (level != null) {
            level.playSound(null, worldPosition, net.minecraft.sounds.SoundEvents.WOOD_STEP,
                    net.minecraft.sounds.SoundSource.BLOCKS, 0.7f, 1.3f);
        }

        // Убираем белку из мира — она теперь «внутри» этого блока
        squirrel.discard();
        setChanged();
    }

    private boolean initialized = false;

    /** Заселяет пустое дупло белками по умолчанию. */
    public void populateDefaultSquirrels(net.minecraft.util.RandomSource random) {
        // An occupied hollow is never topped up.
        if (!storedSquirrels.isEmpty()) return;
        int squirrelCount = 2 + random.nextInt(2); // 2 или 3
        for (int s = 0; s < squirrelCount; s++) {
            CompoundTag tag = new CompoundTag();
            // Default occupants hold only their type id, so they load with the entity's default
            // state. Their stay is 200..599 ticks.
            tag.putString("id", "amber_barrens:flying_squirrel");
            int minStay = 200 + random.nextInt(400);
            storedSquirrels.add(new SquirrelData(tag, 0, minStay));
        }
        initialized = true;
        setChanged();
    }

    /**
     * Серверный тик. Днём в ясную погоду белки, прожившие минимальный срок, выпрыгивают
     * наружу со стороны, куда смотрит дупло. Тик-счётчик гарантирует, что белка не
     * выпрыгнет сразу после помещения.
     */
    public static void serverTick(Level level, BlockPos pos, BlockState state, PineHollowBlockEntity hollow) {
        // Работает только на сервере.
        if (!(level instanceof ServerLevel serverLevel)) return;

        // Ленивое заселение при первом серверном тике.
        if (!hollow.initialized) {
            // The flag is set before populating and is saved as Initialized. A hollow emptied
            // later is not refilled, even after a reload.
            hollow.initialized = true;
            if (hollow.storedSquirrels.isEmpty()) {
                hollow.populateDefaultSquirrels(serverLevel.random);
            }
        }

        // Нет белок внутри — делать нечего.
        if (hollow.storedSquirrels.isEmpty()) return;

        boolean isDayAndClear = level.isDay() && !level.isRaining();
        Direction facing = state.getValue(PineHollowBlock.FACING);

        // Выпускаем только тех, кто прожил внутри минимальный срок.
        for (int i = hollow.storedSquirrels.size() - 1; i >= 0; i--) {
            SquirrelData data = hollow.storedSquirrels.get(i);
            // The counter also advances at night and in rain, so a squirrel past its minimum
            // leaves on the first clear day tick.
            data.ticksInHollow++;

            if (isDayAndClear && data.ticksInHollow >= data.minOccupationTicks) {
                hollow.releaseSquirrel(serverLevel, pos, data, facing);
                hollow.storedSquirrels.remove(i);
                hollow.setChanged();
                break; // Не больше одной белки за тик
            }
        }
    }

    /**
     * Достаёт сохранённую белку из NBT-снимка и спавнит её перед дуплом с прыжком
     * в сторону, куда смотрит блок.
     */
    public void releaseSquirrel(ServerLevel level, BlockPos pos, SquirrelData data, Direction facing) {
        // Точка спавна — на соседней клетке перед дуплом.
        BlockPos spawnPos = pos.relative(facing);

        // Воссоздаём сущность из полного снимка.
        net.minecraft.world.entity.Entity entity =
            net.minecraft.world.entity.EntityType.loadEntityRecursive(data.entityData, level, e -> e);

        // If the snapshot does not load as a FlyingSquirrelEntity, nothing spawns, but serverTick
        // still removes the entry.
        if (entity instanceof FlyingSquirrelEntity squirrel) {
            squirrel.moveTo(
                    spawnPos.getX() + 0.5, spawnPos.getY() + 0.2, spawnPos.getZ() + 0.5,
                    facing.toYRot(), 0.0f);

            squirrel.setHomeHollowPos(pos);
            squirrel.outdoorTicks = 0;

            // Стартовый импульс в сторону фацинга — чтобы визуально спрыгнула из дупла.
            Vec3 jumpVec = Vec3.atLowerCornerOf(facing.getNormal())
                    .scale(0.30)
                    .add(0, 0.20, 0);
            squirrel.setDeltaMovement(jumpVec);

            level.addFreshEntity(squirrel);
            level.playSound(null, pos, ModSounds.FLYING_SQUIRREL_AMBIENT.get(),
                    SoundSource.NEUTRAL, 0.8f, 1.2f);
        }
    }

    /* ─────────────── ОПУСТОШЕНИЕ ─────────────── */

    /**
     * Выпускает всех белок разом и роняет орехи (2-5 плюс до 3 из запаса) и 1-2 шишки.
     */
    public void emptyAllSquirrels(Level level, BlockPos pos) {
        if (!(level instanceof ServerLevel serverLevel)) return;

        Direction facing = getBlockState().getValue(PineHollowBlock.FACING);

        // All squirrels appear on the same cell in front of the hollow. The scatter below
        // separates them by up to ±0.2 horizontally.
        for (SquirrelData data : storedSquirrels) {
            BlockPos spawnPos = pos.relative(facing);
            net.minecraft.world.entity.Entity entity =
                net.minecraft.world.entity.EntityType.loadEntityRecursive(data.entityData, serverLevel, e -> e);

            if (entity instanceof FlyingSquirrelEntity squirrel) {
                squirrel.moveTo(
                        spawnPos.getX() + 0.5, spawnPos.getY() + 0.2, spawnPos.getZ() + 0.5,
                        facing.toYRot(), 0.0f);
                Vec3 scatter = new Vec3(
                        (serverLevel.random.nextDouble() - 0.5) * 0.4,
                        0.25,
                        (serverLevel.random.nextDouble() - 0.5) * 0.4);
                squirrel.setDeltaMovement(scatter);
                serverLevel.addFreshEntity(squirrel);
            }
        }
        // The list is cleared even for snapshots that failed to spawn, so none of them survive
        // emptying.
        storedSquirrels.clear();

        // Дроп орехов и шишек
        int nutsToDrop = 2 + serverLevel.random.nextInt(4) + Math.min(3, storedNuts);
        net.minecraft.world.entity.item.ItemEntity nutDrop =
                new net.minecraft.world.entity.item.ItemEntity(level,
                        pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                        new net.minecraft.world.item.ItemStack(ModItems.PINE_NUTS.get(), nutsToDrop));
        level.addFreshEntity(nutDrop);

        net.minecraft.world.entity.item.ItemEntity coneDrop =
                new net.minecraft.world.entity.item.ItemEntity(level,
                        pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                        new net.minecraft.world.item.ItemStack(ModItems.PINECONE.get(),
                                1 + serverLevel.random.nextInt(2)));
        level.addFreshEntity(coneDrop);

        level.playSound(null, pos, net.minecraft.sounds.SoundEvents.CHEST_OPEN,
                net.minecraft.sounds.SoundSource.BLOCKS, 0.8f, 1.4f);
        setChanged();
    }

    @Override
    protected void saveAdditional(CompoundTag tag, net.minecraft.core.HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        net.minecraft.nbt.ListTag listTag = new net.minecraft.nbt.ListTag();
        for (SquirrelData data : storedSquirrels) {
            CompoundTag squirrelTag = new CompoundTag();
            squirrelTag.put("EntityData", data.entityData);
            squirrelTag.putInt("TicksInHollow", data.ticksInHollow);
            squirrelTag.putInt("MinOccupationTicks", data.minOccupationTicks);
            listTag.add(squirrelTag);
        }
        tag.put("Squirrels", listTag);
        tag.putInt("StoredNuts", storedNuts);
        tag.putBoolean("Initialized", initialized);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, net.minecraft.core.HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        storedSquirrels.clear();
        // A missing flag reads false, so an empty hollow from such a save is populated on its
        // first tick.
        initialized = tag.getBoolean("Initialized");
        if (tag.contains("Squirrels", Tag.TAG_LIST)) {
            net.minecraft.nbt.ListTag listTag = tag.getList("Squirrels", Tag.TAG_COMPOUND);
            for (int i = 0; i < listTag.size(); i++) {
                CompoundTag squirrelTag = listTag.getCompound(i);
                CompoundTag entityData = squirrelTag.getCompound("EntityData");
                int ticks = squirrelTag.getInt("TicksInHollow");
                int minTicks = squirrelTag.getInt("MinOccupationTicks");
                storedSquirrels.add(new SquirrelData(entityData, ticks, minTicks));
            }
        }
        // Without the key, the current value (3 by default) is kept.
        if (tag.contains("StoredNuts")) {
            storedNuts = tag.getInt("StoredNuts");
        }
    }
}
