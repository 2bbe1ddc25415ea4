// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /** One process plays server and client, so the client side is present. */
    public static final Dist dist = Dist.CLIENT;
}
