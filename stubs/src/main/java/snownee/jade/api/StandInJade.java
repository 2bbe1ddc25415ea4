// Stand-in for Jade's plugin loading and block tooltip: only what Amber Barrens needs; not a real Jade class.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import snownee.jade.api.config.IPluginConfig;

/** Finds the @WailaPlugin classes, runs their registration like Jade does, keeps it, and builds block tooltips. */
public final class StandInJade {
    private static final Logger LOGGER = LoggerFactory.getLogger("Jade");

    public record DataProvider(IServerDataProvider<BlockAccessor> provider, Class<?> targetClass) {
    }

    public record ComponentProvider(IComponentProvider<BlockAccessor> provider, Class<? extends Block> blockClass) {
    }

    /** The lines the component providers added, in order. */
    public record Tooltip(List<Component> lines) implements ITooltip {
        @Override
        public void add(Component component) {
            lines.add(component);
        }
    }

    private record Accessor(@Nullable BlockEntity getBlockEntity, CompoundTag getServerData) implements BlockAccessor {
    }

    public static final List<IWailaPlugin> PLUGINS = new ArrayList<>();
    public static final List<DataProvider> DATA_PROVIDERS = new ArrayList<>();
    public static final List<ComponentProvider> COMPONENT_PROVIDERS = new ArrayList<>();

    private static final IWailaCommonRegistration COMMON = (provider, target) -> DATA_PROVIDERS.add(new DataProvider(provider, target));
    private static final IWailaClientRegistration CLIENT = (provider, blockClass) -> COMPONENT_PROVIDERS.add(new ComponentProvider(provider, blockClass));
    private static final IPluginConfig CONFIG = new IPluginConfig() { };

    /** Instantiates each class annotated @WailaPlugin, runs register on all, then registerClient on all; returns the plugins. */
    public static List<IWailaPlugin> load(Iterable<Class<?>> classes) {
        List<IWailaPlugin> found = new ArrayList<>();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(WailaPlugin.class) && IWailaPlugin.class.isAssignableFrom(c)) {
                try {
                    found.add((IWailaPlugin) c.getDeclaredConstructor().newInstance());
                } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
                    LOGGER.error("Failed to load Jade plugin {}", c.getName(), e);
                }
            }
        }
        PLUGINS.addAll(found);
        for (IWailaPlugin plugin : found) {
            try {
                plugin.register(COMMON);
            } catch (RuntimeException | LinkageError e) {
                LOGGER.error("Error registering Jade plugin {}", plugin.getClass().getName(), e);
            }
        }
        for (IWailaPlugin plugin : found) {
            try {
                plugin.registerClient(CLIENT);
            } catch (RuntimeException | LinkageError e) {
                LOGGER.error("Error registering Jade plugin {} on the client", plugin.getClass().getName(), e);
            }
        }
        return found;
    }

    /**
     * What Jade shows when a player looks at the block at pos: the server data providers registered for its block or
     * block entity class fill the server data, then the component providers registered for its block class add lines.
     */
    public static Tooltip lookAt(Level level, BlockPos pos) {
        Block block = level.getBlockState(pos).getBlock();
        BlockEntity blockEntity = level.getBlockEntity(pos);
        Accessor accessor = new Accessor(blockEntity, new CompoundTag());
        for (DataProvider p : DATA_PROVIDERS) {
            if (p.targetClass().isInstance(block) || p.targetClass().isInstance(blockEntity)) {
                p.provider().appendServerData(accessor.getServerData(), accessor);
            }
        }
        Tooltip tooltip = new Tooltip(new ArrayList<>());
        for (ComponentProvider p : COMPONENT_PROVIDERS) {
            if (p.blockClass().isInstance(block)) {
                p.provider().appendTooltip(tooltip, accessor, CONFIG);
            }
        }
        return tooltip;
    }
}
