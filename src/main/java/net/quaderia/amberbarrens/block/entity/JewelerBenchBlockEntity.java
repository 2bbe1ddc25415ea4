/*
 * Block entity for a bench that holds a single amber item and turns it into a random product after
 * four chisel strikes. The block's interaction handlers call interactWithItem and
 * interactEmptyHand on both client and server. A chisel strike goes to doPolishStep, which counts
 * strikes and, on the server at the fourth strike, calls finishPolishing to drop loot and clear
 * the slot. The stored item and the strike count are the shared state; every change is saved
 * through saveAdditional and reaches clients through getUpdateTag, getUpdatePacket and
 * loadAdditional.
 */
package net.quaderia.amberbarrens.block.entity;

import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Стенд Ювелира. В слот кладётся один кусок необработанного янтаря, после чего
 * игрок полирует его Геологическим зубилом. После четырёх ударов над стендом
 * выпадает результат, зависящий от исходного предмета и случая.
 */
public class JewelerBenchBlockEntity extends BlockEntity {

    // ── Состояние ──
    private ItemStack storedItem = ItemStack.EMPTY;
    /** Прогресс полировки: каждый удар зубилом = 1. 4 удара = финал. */
    private int polishProgress = 0;

    public JewelerBenchBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.JEWELER_BENCH.get(), pos, state);
    }

    public ItemStack getStoredItem() { return storedItem; }
    public int getPolishProgress() { return polishProgress; }

    /* ───────────────────── СМАРТ-ВЗАИМОДЕЙСТВИЕ ───────────────────── */

    /**
     * Взаимодействие предметом в руке.
     * 1) Если слот пуст и предмет подходит — кладём один предмет (со звуком).
     * 2) Если в слоте что-то лежит и в руке Геологическое зубило — наносим 1 удар.
     * 3) Иначе при занятом слоте — сообщение о нужном зубиле и {@link ItemInteractionResult#FAIL}.
     * @return {@link ItemInteractionResult#PASS_TO_DEFAULT_BLOCK_INTERACTION}, если слот пуст и предмет не подходит.
     */
    public ItemInteractionResult interactWithItem(ItemStack held, Player player, InteractionHand hand) {
        // Without a level there is no side to check and nothing to sync, so vanilla handling takes
        // over.
        if (level == null) return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;

        if (storedItem.isEmpty()) {
            if (isPolishable(held)) {
                if (!level.isClientSide()) {
                    // split(1) забирает из стека игрока ровно один предмет.
                    storedItem = held.split(1);
                    polishProgress = 0;
                    setChanged();
                    // UPDATE_ALL sends the new slot contents to clients through getUpdatePacket.
                    // Without it, clients keep showing an empty bench.
                    level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
                    level.playSound(null, worldPosition, net.minecraft.sounds.SoundEvents.CHISELED_BOOKSHELF_INSERT,
                            SoundSource.BLOCKS, 1.0f, 1.2f);
                } else {
                    // Клиент сразу показывает положенный предмет.
                    storedItem = held.copyWithCount(1);
                    polishProgress = 0;
                }
                return ItemInteractionResult.SUCCESS;
            }
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        } else {
            if (held.is(ModItems.GEOLOGISTS_CHISEL.get())) {
                // The chisel takes 1 damage on every strike, including the fourth.
                held.hurtAndBreak(1, player, LivingEntity.getSlotForHand(hand));
                return doPolishStep(player);
            } else {
                // The message is shown only on the client so it appears once. FAIL stops the held
                // item from being used in any other way.
                if (level.isClientSide()) {
                    player.displayClientMessage(
                            net.minecraft.network.chat.Component.translatable("message.amber_barrens.chisel_required"),
                            true);
                }
                return ItemInteractionResult.FAIL;
            }
        }
    }

    /**
     * Интерфейс пустой руки: Shift + ПКМ = вытащить предмет; если в слоте есть предмет,
     * пустая рука сообщает, что нужно зубило.
     */
    public InteractionResult interactEmptyHand(Player player) {
        if (level == null) return InteractionResult.PASS;

        // Sneaking with an empty hand takes the item back and loses any strikes already made,
        // because progress is reset to 0.
        if (player.isShiftKeyDown() && !storedItem.isEmpty()) {
            if (!level.isClientSide()) {
                // The item drops at the player's position, 0.5 above their feet, not at the bench.
                Containers.dropItemStack(level, player.getX(), player.getY() + 0.5, player.getZ(), storedItem);
                storedItem = ItemStack.EMPTY;
                polishProgress = 0;
                setChanged();
                level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
                level.playSound(null, worldPosition, net.minecraft.sounds.SoundEvents.ITEM_PICKUP,
                        SoundSource.PLAYERS, 0.8f, 1.0f);
            }
            // sidedSuccess gives SUCCESS on the client and CONSUME on the server, so the hand
            // swings only once.
            return InteractionResult.sidedSuccess(level.isClientSide());
        } else if (!storedItem.isEmpty()) {
            if (level.isClientSide()) {
                player.displayClientMessage(
                        net.minecraft.network.chat.Component.translatable("message.amber_barrens.chisel_required"),
                        true);
            }
            // Without sneaking, an occupied bench still reports success so the click is used up
            // after showing the hint.
            return InteractionResult.sidedSuccess(level.isClientSide());
        }
        return InteractionResult.PASS;
    }

    private ItemInteractionResult doPolishStep(Player player) {
        if (level == null || storedItem.isEmpty()) {
            return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
        }
        // This runs on both sides because interactWithItem calls it on client and server. The
        // client's count is later overwritten by the server sync.
        polishProgress++;

        // Звуки удара и частицы скола и воска.
        level.playSound(null, worldPosition, net.minecraft.sounds.SoundEvents.UI_STONECUTTER_TAKE_RESULT,
                SoundSource.BLOCKS, 0.8f, 1.1f + polishProgress * 0.15f);
        level.playSound(null, worldPosition, net.minecraft.sounds.SoundEvents.STONE_HIT,
                SoundSource.BLOCKS, 0.6f, 1.4f);

        // Particles are sent only by the server, which broadcasts them to nearby clients.
        if (level instanceof ServerLevel sl) {
            sl.sendParticles(ParticleTypes.SCRAPE,
                    worldPosition.getX() + 0.5, worldPosition.getY() + 0.9, worldPosition.getZ() + 0.5,
                    8, 0.15, 0.05, 0.15, 0.04);
            sl.sendParticles(ParticleTypes.WAX_ON,
                    worldPosition.getX() + 0.5, worldPosition.getY() + 0.9, worldPosition.getZ() + 0.5,
                    5, 0.1, 0.05, 0.1, 0.02);
        }

        // The fourth strike finishes the work on the server only. The client keeps a count of 4
        // until the server's cleared state arrives.
        if (polishProgress >= 4) {
            if (!level.isClientSide()) {
                finishPolishing(player);
            }
        } else {
            // Промежуточный шаг — отмечаем изменения, чтобы клиент получил новый прогресс.
            setChanged();
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }

        return ItemInteractionResult.SUCCESS;
    }

    /** Финализация полировки: бросаем результирующий предмет над блоком и очищаем слот. */
    private void finishPolishing(Player player) {
        if (level == null) return;
        ItemStack result;
        // The first roll picks the outcome band for raw fossil amber. The other inputs ignore it.
        float roll = level.random.nextFloat();

        if (storedItem.is(ModItems.RAW_FOSSIL_AMBER.get())) {
            // 35% — одно из редких включений.
            if (roll < 0.35f) {
                // A second roll picks the inclusion. Insect 40%, spore 30%, feather 20%, resin
                // tear 10%. Overall, for example, the insect chance is 0.35 * 0.40 = 14% and the
                // resin tear chance is 3.5%.
                float sub = level.random.nextFloat();
                if (sub < 0.40f) result = new ItemStack(ModItems.ANCIENT_INSECT_INCLUSION.get());
                else if (sub < 0.70f) result = new ItemStack(ModItems.PREHISTORIC_SPORE_INCLUSION.get());
                else if (sub < 0.90f) result = new ItemStack(ModItems.FOSSIL_FEATHER_INCLUSION.get());
                else result = new ItemStack(ModItems.PRIMORDIAL_RESIN_TEAR.get());
            } else if (roll < 0.60f) {
                result = new ItemStack(ModItems.POLISHED_AMBER.get());
                // Плюс 1-2 AMBER_CHUNK в отходы.
                Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.9,
                        worldPosition.getZ() + 0.5, new ItemStack(ModItems.AMBER_CHUNK.get(), 1 + level.random.nextInt(2)));
            } else if (roll < 0.80f) {
                result = new ItemStack(ModItems.PINE_TAR_BOTTLE.get());
                // This is a 50% chance of one extra chunk next to the pine tar.
                if (level.random.nextBoolean()) {
                    Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.9,
                            worldPosition.getZ() + 0.5, new ItemStack(ModItems.AMBER_CHUNK.get()));
                }
            } else if (roll < 0.93f) {
                // Мусорный исход.
                float deb = level.random.nextFloat();
                // Debris split: peat 45% (1 or 2 pieces), flint 30%, bone 25%.
                if (deb < 0.45f) result = new ItemStack(ModItems.DRIED_PEAT.get(), 1 + level.random.nextInt(2));
                else if (deb < 0.75f) result = new ItemStack(net.minecraft.world.item.Items.FLINT);
                else result = new ItemStack(net.minecraft.world.item.Items.BONE);
            } else {
                result = new ItemStack(ModItems.PETRIFIED_BARK.get());
            }
        } else if (storedItem.is(ModItems.RAW_AMBER.get())
                || storedItem.is(ModItems.FOSSIL_AMBER_SHARD.get())) {
            result = new ItemStack(ModItems.POLISHED_AMBER.get());
            // 35% шанс выронить дополнительный AMBER_CHUNK.
            if (level.random.nextFloat() < 0.35f) {
                Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.9,
                        worldPosition.getZ() + 0.5, new ItemStack(ModItems.AMBER_CHUNK.get()));
            }
        } else {  // AMBER_CHUNK → POLISHED_AMBER
            // Every other stored item lands here. Through isPolishable that is amber chunk, but an
            // item loaded from saved data would also yield polished amber.
            result = new ItemStack(ModItems.POLISHED_AMBER.get());
        }

        // Выбрасываем финальный предмет над блоком.
        Containers.dropItemStack(level, worldPosition.getX() + 0.5, worldPosition.getY() + 0.9,
                worldPosition.getZ() + 0.5, result);
        level.playSound(null, worldPosition, net.minecraft.sounds.SoundEvents.AMETHYST_BLOCK_CHIME,
                SoundSource.BLOCKS, 1.4f, 1.5f);
        if (level instanceof ServerLevel sl) {
            sl.sendParticles(ParticleTypes.HAPPY_VILLAGER,
                    worldPosition.getX() + 0.5, worldPosition.getY() + 1.0, worldPosition.getZ() + 0.5,
                    10, 0.25, 0.1, 0.25, 0.05);
        }

        // Сброс состояния.
        storedItem = ItemStack.EMPTY;
        polishProgress = 0;
        setChanged();
        // Syncing sends the empty slot and a progress of 0 to clients.
        level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }

    /* ───────────────────── ВАЛИДАЦИЯ ───────────────────── */

    public static boolean isPolishable(ItemStack stack) {
        // These are the only four items the bench accepts into an empty slot. finishPolishing has
        // outcome branches for each of them.
        return stack.is(ModItems.RAW_FOSSIL_AMBER.get())
                || stack.is(ModItems.RAW_AMBER.get())
                || stack.is(ModItems.FOSSIL_AMBER_SHARD.get())
                || stack.is(ModItems.AMBER_CHUNK.get());
    }

    /* ───────────────────── NBT / SYNC ───────────────────── */

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // An empty stack writes no key. loadAdditional then sees no "StoredItem" and restores
        // EMPTY.
        if (!storedItem.isEmpty()) tag.put("StoredItem", storedItem.save(registries));
        tag.putInt("PolishProgress", polishProgress);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Every load overwrites both fields, so a sync that carries an empty slot also clears the
        // client's local copy.
        if (tag.contains("StoredItem")) {
            // parseOptional gives an empty stack instead of failing when the saved item cannot be
            // read.
            storedItem = ItemStack.parseOptional(registries, tag.getCompound("StoredItem"));
        } else {
            storedItem = ItemStack.EMPTY;
        }
        // getInt returns 0 when the key is missing, so old or partial data starts with no
        // progress.
        polishProgress = tag.getInt("PolishProgress");
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = new CompoundTag();
        // The full save data, slot and progress, is sent to clients when a chunk loads and inside
        // each update packet.
        saveAdditional(tag, registries);
        return tag;
    }

    @Override
    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // create(this) builds the packet from getUpdateTag. This is what sendBlockUpdated delivers
        // after each change.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider lookupProvider) {
        CompoundTag tag = pkt.getTag();
        // A packet without a tag leaves the client's state as it was.
        if (tag != null) loadAdditional(tag, lookupProvider);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider lookupProvider) {
        // Chunk-load data goes through the same load path as update packets.
        loadAdditional(tag, lookupProvider);
    }
}
