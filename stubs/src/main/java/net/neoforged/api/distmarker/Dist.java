// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;
}
