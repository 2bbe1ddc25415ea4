/*
 * Checks that the bestiary records a mob of the mod's own namespace exactly once when the player
 * sees it, hits it or right-clicks it, and that the record also reaches the client-side view. It
 * also checks that a kill records the mob's drops, and that a mob registered under another
 * namespace is ignored on every path. Each test places a fresh player, spawns one mob five blocks
 * east of them and triggers a single path. It then reads the server tag through BestiaryData and
 * the client copy through ClientBestiaryData.
 */
package net.quaderia.amberbarrens.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.data.BestiaryData;
import net.quaderia.amberbarrens.data.ClientBestiaryData;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class ModBestiaryEventsTest {
    /**
     * A plain Mob subclass, so that a type can be registered outside the mod's namespace in
     * aMobOfAnotherNamespaceIsNeverRecorded.
     */
    static class OtherMob extends Mob {
        OtherMob(EntityType<? extends Mob> type, Level level) {
            super(type, level);
        }
    }

    private final StandInLauncher.Host host = StandInLauncher.boot();
    /**
     * Field initializers run in declaration order, so host is booted before newPlayer reads its
     * server and overworld.
     */
    private final ServerPlayer player = newPlayer();

    private ServerPlayer newPlayer() {
        ServerPlayer p = new ServerPlayer(host.server(), host.overworld(), new GameProfile(UUID.randomUUID(), "Watcher"), ClientInformation.createDefault());
        // The player is added to the server's player list, so messages and the client-side copy of
        // the bestiary have someone to reach.
        host.server().getPlayerList().placeNewPlayer(p);
        p.moveTo(80000, 64, 0);
        return p;
    }

    private Mob spawnNearPlayer(EntityType<? extends Mob> type) {
        Mob mob = type.create(player.level());
        // Five blocks along x at the player's height; the sight test expects a mob this close to
        // be recorded within 40 ticks.
        mob.moveTo(player.getX() + 5, player.getY(), player.getZ());
        player.level().addFreshEntity(mob);
        return mob;
    }

    /**
     * Counts matching ids instead of checking that one is present, so a duplicate entry in the
     * mobs list gives 2 and fails assertRecordedOnce.
     */
    private long timesRecorded(EntityType<?> type) {
        String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
        // The bestiary tag holds a list of entity-type id strings, such as the registry key of
        // RESIN_BADGER as text.
        return BestiaryData.getBestiaryTag(player).getList(BestiaryData.KEY_MOBS, Tag.TAG_STRING).stream()
                .filter(t -> t.getAsString().equals(id)).count();
    }

    private void assertRecordedOnce(Entity mob) {
        assertEquals(1, timesRecorded(mob.getType()));
        // The client-side check proves the update was sent, not just stored on the server.
        assertTrue(ClientBestiaryData.isMobDiscovered(mob.getType()));
        // Both entities are discarded only after both assertions pass.
        mob.discard();
        player.discard();
    }

    @Test
    void aMobInSightIsRecordedOnceAndTheBestiaryReachesTheClient() {
        Mob mob = spawnNearPlayer(ModEntities.RESIN_BADGER.get());
        // Nothing touches the mob here, so only the handler that runs on ticks can record it; 40
        // ticks gives it time to run.
        host.tick(40);
        assertRecordedOnce(mob);
    }

    @Test
    void aMobThatIsHitIsRecorded() {
        Mob mob = spawnNearPlayer(ModEntities.PEAT_ELK.get());
        player.attack(mob);
        // The chat announcement arrives during the attack call itself, without any ticking, and it
        // is the first message this player receives.
        assertEquals("§6✦ [Хроники] §eНовая запись в бестиарии: §fТорфяной лось", player.getReceivedMessages().get(0).getString());
        assertRecordedOnce(mob);
    }

    @Test
    void aMobThatIsClickedIsRecorded() {
        Mob mob = spawnNearPlayer(ModEntities.FLYING_SQUIRREL.get());
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        assertRecordedOnce(mob);
    }

    @Test
    void aMobOfAnotherNamespaceIsNeverRecorded() {
        // The type is registered at run time under "other_mod", so every check below uses an id
        // from outside the mod's namespace.
        EntityType<OtherMob> type = Registry.register(BuiltInRegistries.ENTITY_TYPE, ResourceLocation.fromNamespaceAndPath("other_mod", "test_mob"),
                EntityType.Builder.of(OtherMob::new, MobCategory.MONSTER).build("test_mob"));
        Mob mob = spawnNearPlayer(type);
        // The sight, hit and click paths all run against the same mob before anything is checked.
        host.tick(20);
        player.attack(mob);
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        assertEquals(0, timesRecorded(type));
        // Checks the BestiaryData query as well as the raw list, so neither view shows the foreign
        // mob.
        assertFalse(BestiaryData.isMobDiscovered(player, type));
        mob.discard();
        player.discard();
    }

    @Test
    void aKillRecordsTheMobsDropsAndTheyReachTheClient() {
        Mob beetle = spawnNearPlayer(ModEntities.AMBER_BEETLE.get());
        // A 1000-point player attack kills the beetle in one hit, which takes the kill path that
        // records its drops, PINE_RESIN among them.
        beetle.hurt(player.damageSources().playerAttack(player), 1000);
        assertTrue(BestiaryData.isDropDiscovered(player, beetle.getType(), ModItems.PINE_RESIN.get()));
        assertTrue(ClientBestiaryData.isDropUnlocked(beetle.getType(), ModItems.PINE_RESIN.get()));
        // Removes the dropped item entities within two blocks of the beetle, since the beetle
        // itself is already dead.
        player.level().getEntitiesOfClass(ItemEntity.class, beetle.getBoundingBox().inflate(2)).forEach(Entity::discard);
        player.discard();
    }
}
