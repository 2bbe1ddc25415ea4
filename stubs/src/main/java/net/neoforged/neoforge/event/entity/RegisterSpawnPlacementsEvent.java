// Stand-in for NeoForge 21.1: only what Amber Barrens calls; not the real class.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Where mobs may spawn; natural spawning is not run by the stand-in, but the rules are kept in SpawnPlacements. */
public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {

    /**
     * Sets the placement, heightmap and rule of a type. REPLACE drops what the type had; AND and OR keep its
     * placement and heightmap and join the new rule to the old one (a type without one just takes the new).
     */
    @SuppressWarnings("unchecked")
    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementType placement, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        SpawnPlacements.Data old = SpawnPlacements.getData(type);
        if (operation == Operation.REPLACE || old == null) {
            SpawnPlacements.register(type, placement, heightmap, predicate);
            return;
        }
        SpawnPlacements.SpawnPredicate<T> oldPredicate = (SpawnPlacements.SpawnPredicate<T>) old.predicate();
        SpawnPlacements.SpawnPredicate<T> joined = operation == Operation.AND
                ? (t, level, spawnType, pos, random) -> oldPredicate.test(t, level, spawnType, pos, random) && predicate.test(t, level, spawnType, pos, random)
                : (t, level, spawnType, pos, random) -> oldPredicate.test(t, level, spawnType, pos, random) || predicate.test(t, level, spawnType, pos, random);
        SpawnPlacements.register(type, old.placement(), old.heightMap(), joined);
    }

    public enum Operation { OR, AND, REPLACE }
}
