// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    /** Runs the work on the main thread (here: at once, since one thread plays server and client). */
    CompletableFuture<Void> enqueueWork(Runnable work);

    Player player();
}
