// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.block.entity;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

// No profile server here: a fetch finds no profile, so callers keep their bare one.
public class SkullBlockEntity {
    public static CompletableFuture<Optional<GameProfile>> fetchGameProfile(UUID id) {
        return CompletableFuture.completedFuture(Optional.empty());
    }
}
