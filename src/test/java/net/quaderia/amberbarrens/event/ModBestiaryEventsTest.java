package net.quaderia.amberbarrens.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.quaderia.amberbarrens.data.BestiaryData;
import net.quaderia.amberbarrens.data.ClientBestiaryData;
import net.quaderia.amberbarrens.network.SyncBestiaryPayload;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod's registries are not in the build yet, so the mobs here are plain types under each namespace. */
class ModBestiaryEventsTest {
    static class BogMob extends Mob {
        BogMob(EntityType<? extends Mob> type, Level level) {
            super(type, level);
        }
    }

    private static StandInLauncher.Host host;
    private static ServerPlayer player;

    @BeforeAll
    static void start() {
        host = StandInLauncher.boot();
        player = host.player();
        // What AmberBarrens' constructor wires; it is not in the build yet.
        if (!NetworkRegistry.clientboundIds().contains(SyncBestiaryPayload.TYPE.id())) {
            host.modBus().addListener(ModBestiaryEvents::registerPayloads);
            host.modBus().post(new RegisterPayloadHandlersEvent());
        }
    }

    private static EntityType<BogMob> type(String namespace, String path) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, path);
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, id, EntityType.Builder.of(BogMob::new, MobCategory.MONSTER).build(path));
    }

    private static BogMob spawnNearPlayer(EntityType<BogMob> type) {
        BogMob mob = type.create(player.level());
        mob.moveTo(player.getX() + 5, player.getY(), player.getZ());
        player.level().addFreshEntity(mob);
        return mob;
    }

    private static long timesRecorded(EntityType<?> type) {
        String id = BuiltInRegistries.ENTITY_TYPE.getKey(type).toString();
        return BestiaryData.getBestiaryTag(player).getList(BestiaryData.KEY_MOBS, Tag.TAG_STRING).stream()
                .filter(t -> t.getAsString().equals(id)).count();
    }

    @Test
    void aMobInSightIsRecordedOnceAndTheBestiaryReachesTheClient() {
        EntityType<BogMob> type = type("amber_barrens", "test_seen_mob");
        BogMob mob = spawnNearPlayer(type);
        host.tick(20);
        assertEquals(1, timesRecorded(type));
        assertTrue(ClientBestiaryData.isMobDiscovered(type));

        player.attack(mob);
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        host.tick(20);
        assertEquals(1, timesRecorded(type));
        mob.discard();
    }

    @Test
    void aMobThatIsHitIsRecorded() {
        EntityType<BogMob> type = type("amber_barrens", "test_hit_mob");
        BogMob mob = spawnNearPlayer(type);
        player.attack(mob);
        assertEquals(1, timesRecorded(type));
        assertTrue(ClientBestiaryData.isMobDiscovered(type));
        mob.discard();
    }

    @Test
    void aMobThatIsClickedIsRecorded() {
        EntityType<BogMob> type = type("amber_barrens", "test_clicked_mob");
        BogMob mob = spawnNearPlayer(type);
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        assertEquals(1, timesRecorded(type));
        assertTrue(ClientBestiaryData.isMobDiscovered(type));
        mob.discard();
    }

    @Test
    void aMobOfAnotherNamespaceIsNeverRecorded() {
        EntityType<BogMob> type = type("other_mod", "test_mob");
        BogMob mob = spawnNearPlayer(type);
        host.tick(20);
        player.attack(mob);
        player.interactOn(mob, InteractionHand.MAIN_HAND);
        assertEquals(0, timesRecorded(type));
        assertFalse(BestiaryData.isMobDiscovered(player, type));
        mob.discard();
    }
}
