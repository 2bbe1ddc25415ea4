/*
 * Verifies mob loot by killing each mob twenty times with a player attack and gathering every item
 * dropped in a fixed area. The spawn and player helpers come from NewMobsTest. Each check clears
 * the area when it finishes, so drops from one mob never count toward the next.
 */
package net.quaderia.amberbarrens.entity;

import static org.junit.jupiter.api.Assertions.*;
import static net.quaderia.amberbarrens.entity.NewMobsTest.player;
import static net.quaderia.amberbarrens.entity.NewMobsTest.spawn;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class MobDropsTest {
    static final StandInLauncher.Host HOST = StandInLauncher.boot();
    static final ServerLevel LEVEL = HOST.overworld();
    /**
     * x 91000–91100, z 0–100, at full build height, which holds the spawn point (91050, 50).
     */
    static final AABB AREA = new AABB(91000, -64, 0, 91100, 320, 100);

    /** Twenty of the mob killed by the player drop, between them, exactly the items of its table. */
    static void check(ServerPlayer player, EntityType<? extends LivingEntity> type, Item... drops) {
        // Twenty kills give chance drops twenty tries to appear.
        for (int i = 0; i < 20; i++) {
            LivingEntity mob = spawn(type, 91050, 50);
            // 1000 damage kills in one hit, and the player attack source makes it a player kill
            // for the loot table.
            mob.hurt(LEVEL.damageSources().playerAttack(player), 1000);
            assertTrue(mob.isDeadOrDying());
        }
        Set<Item> found = new HashSet<>();
        // Discards every non-player entity in the area, counting only item entities, so the next
        // check starts empty.
        for (Entity e : LEVEL.getEntitiesOfClass(Entity.class, AREA, e -> !(e instanceof ServerPlayer))) {
            if (e instanceof ItemEntity item) found.add(item.getItem().getItem());
            e.discard();
        }
        // Set equality: every listed item dropped at least once and nothing else dropped; counts
        // are ignored.
        assertEquals(Set.of(drops), found, type.toString());
    }

    @Test
    void theBadgerSquirrelCartographerAndTraderDropTheItemsOfTheirBestiaryPages() {
        ServerPlayer player = player(91050, 55);
        check(player, ModEntities.RESIN_BADGER.get(), ModItems.PINE_NUTS.get(), ModItems.PINECONE.get(), ModItems.CLOUDBERRIES.get(), ModItems.RAW_AMBER.get());
        check(player, ModEntities.FLYING_SQUIRREL.get(), ModItems.PINE_NUTS.get(), Items.FEATHER);
        check(player, ModEntities.BOG_CARTOGRAPHER.get(), ModItems.POLISHED_AMBER.get(), ModItems.PINE_RESIN.get(), ModBlocks.RESIN_RUNE_STONE.get().asItem());
        check(player, ModEntities.AMBER_TRADER.get(), ModItems.CLOUDBERRY_MEAD.get(), ModItems.RELIC_SMITHING_TEMPLATE.get(), Items.EMERALD);
        // The player is removed from the player list before being discarded.
        HOST.server().getPlayerList().getPlayers().remove(player);
        player.discard();
    }
}
