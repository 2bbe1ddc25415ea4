// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.phys.shapes;

/** Who a shape is asked for: an entity, or nobody. */
public interface CollisionContext {
    static CollisionContext empty() { return EntityCollisionContext.EMPTY; }
}
