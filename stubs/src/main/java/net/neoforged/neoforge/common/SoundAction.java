// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.common;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SoundAction {
    private static final Map<String, SoundAction> ACTIONS = new ConcurrentHashMap<>();
    private final String name;

    private SoundAction(String name) { this.name = name; }

    public static SoundAction get(String name) { return ACTIONS.computeIfAbsent(name, SoundAction::new); }

    @Override public String toString() { return "SoundAction[" + name + "]"; }
}
