// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/** Where a change of dimension takes an entity: the level, position, motion, facing, and what runs after the move. */
public record DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot, boolean missingRespawnBlock,
                                  PostDimensionTransition postDimensionTransition) {
    /** Portal sounds are for the client to play; nothing to do here. */
    public static final PostDimensionTransition DO_NOTHING = entity -> {};
    public static final PostDimensionTransition PLAY_PORTAL_SOUND = entity -> {};
    /** Chunk tickets keep chunks loaded; the stand-in's levels are always there. */
    public static final PostDimensionTransition PLACE_PORTAL_TICKET = entity -> {};

    public DimensionTransition(ServerLevel newLevel, Vec3 pos, Vec3 speed, float yRot, float xRot, PostDimensionTransition post) {
        this(newLevel, pos, speed, yRot, xRot, false, post);
    }

    @FunctionalInterface
    public interface PostDimensionTransition {
        void onTransition(Entity entity);

        default PostDimensionTransition then(PostDimensionTransition next) {
            return entity -> {
                onTransition(entity);
                next.onTransition(entity);
            };
        }
    }
}
