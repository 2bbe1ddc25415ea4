/*
 * A compass item that cycles between four structure-search modes and a personal waypoint. Its
 * state is stored on the stack in two places: CUSTOM_DATA holds the mode, the saved waypoint
 * coordinates and a display name, and LODESTONE_TRACKER holds the current target position.
 * Shift-use saves the player's position as the waypoint. Plain use advances the mode on both
 * sides, but only the server looks up the nearest structure or saved waypoint and writes the
 * tracker. While the compass is selected, client ticks read the tracker and show a direction arrow
 * and distance in the action bar.
 */
package net.quaderia.amberbarrens.item;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.LodestoneTracker;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.Structure;

public class AmberWayfinderCompassV2Item extends Item {

    /**
     * The TargetX/Y/Z keys are written only by shift-use, and plain use never overwrites them. As
     * a result, the waypoint survives cycling through the structure modes and is used again when
     * WAYPOINT comes back around.
     */
    public static final String TAG_MODE = "CompassMode";
    public static final String TAG_TARGET_X = "TargetX";
    public static final String TAG_TARGET_Y = "TargetY";
    public static final String TAG_TARGET_Z = "TargetZ";
    public static final String TAG_TARGET_NAME = "TargetName";

    /**
     * Each structureId is used under amber_barrens both as a structure tag path and as a structure
     * key path. WAYPOINT has an empty id and never reaches the structure search.
     */
    public enum CompassMode {
        CAIRN("Древний курган", "ancestral_cairn", ChatFormatting.GOLD),
        CRYPT("Торфяной склеп", "peat_barrow_crypt", ChatFormatting.DARK_PURPLE),
        TOWER("Дозорная башня", "pine_watchtower", ChatFormatting.DARK_AQUA),
        CAMP("Лагерь смоловаров", "resin_kiln_camp", ChatFormatting.GREEN),
        WAYPOINT("Личная метка", "", ChatFormatting.AQUA);

        public final String displayName;
        public final String structureId;
        public final ChatFormatting color;

        CompassMode(String name, String id, ChatFormatting color) {
            this.displayName = name;
            this.structureId = id;
            this.color = color;
        }

        public CompassMode next() {
            CompassMode[] values = values();
            // The modulo wraps the last mode back to the first, for example WAYPOINT at ordinal 4
            // gives (4 + 1) % 5 = 0, which is CAIRN.
            return values[(this.ordinal() + 1) % values.length];
        }
    }

    public AmberWayfinderCompassV2Item(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        if (player.isShiftKeyDown()) {
            // Shift+ПКМ: Сохранить личную метку (Waypoint) через современную Lodestone Tracker систему
            BlockPos pos = player.blockPosition();
            // CustomData.update edits the tag and stores it back on the stack. The saved name
            // shows only X and Z, even though Y is stored as well.
            CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
                tag.putString(TAG_MODE, CompassMode.WAYPOINT.name());
                tag.putInt(TAG_TARGET_X, pos.getX());
                tag.putInt(TAG_TARGET_Y, pos.getY());
                tag.putInt(TAG_TARGET_Z, pos.getZ());
                tag.putString(TAG_TARGET_NAME, "Метка: " + pos.getX() + ", " + pos.getZ());
            });

            // Использование официального компонента Lodestone для динамического компаса Minecraft
            stack.set(DataComponents.LODESTONE_TRACKER,
                    new LodestoneTracker(Optional.of(GlobalPos.of(level.dimension(), pos)), true));

            // The message and sound are sent only from the server; passing true to
            // displayClientMessage puts the text in the action bar. The null player in playSound
            // means the user hears it along with nearby players.
            if (!level.isClientSide) {
                player.displayClientMessage(Component.literal("📍 Путевая метка установлена на [" + pos.toShortString() + "]").withStyle(ChatFormatting.AQUA), true);
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.LODESTONE_COMPASS_LOCK, SoundSource.PLAYERS, 1f, 1.2f);
            }
        } else {
            // Обычный ПКМ: Смена режима и быстрый поиск ближайшей постройки
            CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
            CompoundTag currentTag = customData.copyTag();
            // getString returns an empty string for a missing key, and valueOf throws on it. A
            // fresh compass is therefore treated as CAIRN, so its first plain use switches it to
            // CRYPT.
            String currentModeName = currentTag.getString(TAG_MODE);
            CompassMode current;
            try {
                current = CompassMode.valueOf(currentModeName);
            } catch (Exception e) {
                current = CompassMode.CAIRN;
            }

            CompassMode next = current.next();

            // The mode advances even when the search below finds nothing. In that case the tracker
            // is cleared, so the readout does not show the previous target under the new name.
            CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> {
                // This write runs on the client too, so the held stack shows the new mode name at
                // once.
                tag.putString(TAG_MODE, next.name());
                tag.putString(TAG_TARGET_NAME, next.displayName);
            });

            // Only the server searches and sets the tracker; on the client, the branch just
            // advances the mode.
            if (!level.isClientSide && level instanceof ServerLevel serverLevel) {
                if (next == CompassMode.WAYPOINT) {
                    // This returns null only if shift-use has never stored coordinates on this
                    // stack. The tracker is rebuilt with the dimension the player is in now.
                    BlockPos pos = getTargetPos(stack);
                    if (pos != null) {
                        stack.set(DataComponents.LODESTONE_TRACKER,
                                new LodestoneTracker(Optional.of(GlobalPos.of(serverLevel.dimension(), pos)), true));
                        // This is a 3D block distance truncated to an int, for example distSqr 150
                        // gives sqrt 12.25 and then 12.
                        int dist = (int) Math.sqrt(player.blockPosition().distSqr(pos));
                        player.displayClientMessage(Component.literal("🧭 Режим: Личная метка (~" + dist + " бл.)").withStyle(ChatFormatting.AQUA), true);
                    } else {
                        stack.remove(DataComponents.LODESTONE_TRACKER);
                        player.displayClientMessage(Component.literal("🧭 Личная метка не задана (Shift+ПКМ для установки)").withStyle(ChatFormatting.GRAY), true);
                    }
                } else {
                    // Ищем ближайшую постройку по тегу в радиусе поиска 300
                    TagKey<Structure> structureTag = TagKey.create(Registries.STRUCTURE, ResourceLocation.fromNamespaceAndPath("amber_barrens", next.structureId));
                    // This returns null when the tag has no members or nothing is found within the
                    // search bound of 300.
                    BlockPos found = serverLevel.findNearestMapStructure(structureTag, player.blockPosition(), 300, false);

                    // Если по тегу не нашли — ищем по ключу самой постройки
                    if (found == null) {
                        // The fallback treats the same id as a single structure key and searches
                        // only that structure through the chunk generator. If the key is not
                        // registered, holderOpt is empty and found stays null.
                        ResourceLocation structLoc = ResourceLocation.fromNamespaceAndPath("amber_barrens", next.structureId);
                        Registry<Structure> reg = serverLevel.registryAccess().registryOrThrow(Registries.STRUCTURE);
                        var holderOpt = reg.getHolder(ResourceKey.create(Registries.STRUCTURE, structLoc));
                        if (holderOpt.isPresent()) {
                            // The generator returns a pair of position and structure holder, or
                            // null, and only the position is kept.
                            var pair = serverLevel.getChunkSource().getGenerator().findNearestMapStructure(serverLevel, HolderSet.direct(holderOpt.get()), player.blockPosition(), 300, false);
                            if (pair != null) {
                                found = pair.getFirst();
                            }
                        }
                    }

                    if (found != null) {
                        // Устанавливаем найденную точку как трекер компаса
                        stack.set(DataComponents.LODESTONE_TRACKER,
                                new LodestoneTracker(Optional.of(GlobalPos.of(serverLevel.dimension(), found)), true));
                        int dist = (int) Math.sqrt(player.blockPosition().distSqr(found));
                        player.displayClientMessage(Component.literal("🧭 Найдено: ")
                                .append(Component.literal(next.displayName).withStyle(next.color))
                                .append(Component.literal(" (~" + dist + " блоков)").withStyle(ChatFormatting.GRAY)), true);
                    } else {
                        // Removing the tracker also stops inventoryTick from drawing the arrow
                        // toward the old target.
                        stack.remove(DataComponents.LODESTONE_TRACKER);
                        player.displayClientMessage(Component.literal("❌ Поблизости не обнаружено: " + next.displayName).withStyle(ChatFormatting.RED), true);
                    }
                }
                // The chime plays on every plain use handled by the server, whether or not a
                // target was found.
                level.playSound(null, player.getX(), player.getY(), player.getZ(),
                        SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.8f, 1.4f);
            }
        }
        // sidedSuccess returns SUCCESS on the client, which swings the arm, and CONSUME on the
        // server.
        return InteractionResultHolder.sidedSuccess(stack, level.isClientSide());
    }

    @Override
    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean isSelected) {
        // Nothing happens unless a player holds the compass in the selected hotbar slot.
        if (!isSelected || !(entity instanceof Player player)) return;

        // Updates are throttled to every 12 ticks, which at 20 ticks per second refreshes the
        // action bar about 1.7 times a second.
        if (level.isClientSide && player.tickCount % 12 == 0) {
            // Использование LodestoneTracker для получения текущей цели
            LodestoneTracker tracker = stack.get(DataComponents.LODESTONE_TRACKER);
            if (tracker != null && tracker.target().isPresent()) {
                GlobalPos gp = tracker.target().get();
                // Проверяем, что цель в нашем мире
                if (level.dimension().equals(gp.dimension())) {
                    BlockPos targetPos = gp.pos();
                    // The + 0.5 aims at the block centre, and only X and Z count here. This
                    // readout is horizontal, unlike the 3D distance reported by use.
                    double dx = targetPos.getX() + 0.5 - player.getX();
                    double dz = targetPos.getZ() + 0.5 - player.getZ();
                    int dist = (int) Math.sqrt(dx * dx + dz * dz);

                    // This matches Minecraft yaw, where 0 is south (+Z) and 90 is west. For a
                    // target due east, dx = 10 and dz = 0 give atan2(-10, 0) = -90.
                    double targetYaw = Math.toDegrees(Math.atan2(-dx, dz));
                    // Java % keeps the dividend's sign, so diff starts within (-360, 360), and the
                    // two adjustments fold it into [-180, 180]. For example, targetYaw 170 with
                    // yaw -170 gives 340, then -20, which reads as ahead.
                    double diff = (targetYaw - player.getYRot()) % 360;
                    if (diff < -180) diff += 360;
                    if (diff > 180) diff -= 360;

                    String arrow;
                    // There are eight 45° sectors centred on 0, with positive diff meaning the
                    // target is to the player's right. Anything beyond ±157.5 falls through to
                    // behind. For example, a player facing south (yaw 0) with the target due east
                    // (-90) reads left.
                    if (diff >= -22.5 && diff < 22.5) arrow = "⬆ Впереди";
                    else if (diff >= 22.5 && diff < 67.5) arrow = "↗ Впереди-справа";
                    else if (diff >= 67.5 && diff < 112.5) arrow = "➡ Направо";
                    else if (diff >= 112.5 && diff < 157.5) arrow = "↘ Сзади-справа";
                    else if (diff <= -22.5 && diff > -67.5) arrow = "↖ Впереди-слева";
                    else if (diff <= -67.5 && diff > -112.5) arrow = "⬅ Налево";
                    else if (diff <= -112.5 && diff > -157.5) arrow = "↙ Сзади-слева";
                    else arrow = "⬇ Сзади";

                    // Получаем имя цели для отображения над хотбаром
                    CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
                    // The name comes from the last mode switch or waypoint save, and "Цель" is
                    // used when none is stored.
                    String targetName = customData.copyTag().getString(TAG_TARGET_NAME);
                    if (targetName.isEmpty()) targetName = "Цель";

                    player.displayClientMessage(
                            Component.literal("🧭 [" + targetName + "] ").withStyle(ChatFormatting.GOLD)
                                    .append(Component.literal(arrow + " • " + dist + "м").withStyle(ChatFormatting.YELLOW))
                            , true);
                }
            }
        }
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag flag) {
        tooltipComponents.add(Component.literal("Продвинутый компас геодезиста").withStyle(ChatFormatting.GOLD));

        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();

        // An unrecognised mode string is swallowed and shows no target line. A missing mode shows
        // CAIRN, the same default that use() falls back to.
        if (tag.contains(TAG_MODE)) {
            String modeName = tag.getString(TAG_MODE);
            try {
                CompassMode mode = CompassMode.valueOf(modeName);
                tooltipComponents.add(Component.literal("• Цель: ").withStyle(ChatFormatting.GRAY)
                        .append(Component.literal(mode.displayName).withStyle(mode.color)));
            } catch (Exception ignored) {}
        } else {
            tooltipComponents.add(Component.literal("• Цель: Древний курган").withStyle(ChatFormatting.YELLOW));
        }
        tooltipComponents.add(Component.literal("ПКМ: Поиск и переключение цели").withStyle(ChatFormatting.DARK_GRAY));
        tooltipComponents.add(Component.literal("Shift+ПКМ: Запомнить текущие координаты").withStyle(ChatFormatting.DARK_GRAY));
        tooltipComponents.add(Component.literal("В руке: Индикатор направления на цель").withStyle(ChatFormatting.AQUA));
    }

    /**
     * Returns the saved waypoint, or null if none is stored. Only TargetX is checked, so a missing
     * Y or Z would read as 0.
     */
    public static BlockPos getTargetPos(ItemStack stack) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        if (tag.contains(TAG_TARGET_X)) {
            return new BlockPos(tag.getInt(TAG_TARGET_X), tag.getInt(TAG_TARGET_Y), tag.getInt(TAG_TARGET_Z));
        }
        return null;
    }
}
