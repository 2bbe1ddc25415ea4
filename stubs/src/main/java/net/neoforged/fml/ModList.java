// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.Map;

/** The mods the loader found: here the one mod being run. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    public static ModList get() { return INSTANCE; }

    /** Stand-in hook: the loader adds each mod it constructs. */
    public void add(ModContainer container) { mods.put(container.getModId(), container); }
}
