/*
 * Uses each resin consumable the way a server player would, through the main hand, and checks the
 * effects, petrification, food, bottles and boat tags it leaves. The use helper puts a fresh stack
 * in hand, starts the use and then runs the server for the given ticks. Zero ticks checks an item
 * that acts at once, and 32 lets a drink or meal finish. Each test has one player placed at x
 * 20010, and clean() discards it along with anything else in spawned.
 */
package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.*;
import static net.quaderia.amberbarrens.registry.ModItems.*;
import static net.quaderia.amberbarrens.registry.ModMobEffects.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.petrification.PetrificationManager;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ResinConsumablesTest {
    private static final StandInLauncher.Host host = StandInLauncher.boot();
    private final List<Entity> spawned = new ArrayList<>();
    private final ServerPlayer p = new ServerPlayer(host.server(), host.overworld(), new GameProfile(UUID.randomUUID(), "t4"), ClientInformation.createDefault());

    ResinConsumablesTest() {
        host.server().getPlayerList().placeNewPlayer(p);
        p.teleportTo(20010.5, 64, 10.5);
        spawned.add(p);
    }

    @AfterEach
    void clean() {
        spawned.forEach(Entity::discard);
    }

    private ItemStack use(Item item, int count, int ticks) {
        ItemStack stack = new ItemStack(item, count);
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        p.gameMode.useItem(p, p.level(), stack, InteractionHand.MAIN_HAND);
        host.tick(ticks);
        return stack;
    }

    @Test
    void eachResinPotionGivesItsEffectAndLeavesTheBottle() {
        // Nine potion-to-effect pairs drunk one after another by the same player, so effects pile
        // up; each check only asks that its own effect is present.
        Map.of(POTION_RESIN_VITALITY, RESIN_VITALITY, POTION_BOGMIRE_ESSENCE, BOGMIRE_ESSENCE, POTION_BURNING_TAR, BURNING_TAR,
                POTION_STONE_FOG, STONE_FOG, POTION_CEDAR_TINCTURE, CEDAR_TINCTURE, POTION_SEER_EXTRACT, SEER_SIGHT,
                POTION_BOG_BLOOD, BOG_BLOOD, POTION_AMBER_MANTLE, AMBER_CARAPACE, POTION_ANCESTOR_ASH, ANCESTRAL_VEIL).forEach((potion, effect) -> {
            use(potion.get(), 1, 32);
            assertTrue(p.hasEffect(effect), potion.getId().toString());
            // use replaces the hand every time, so the bottle seen here is the one this potion
            // left.
            assertTrue(p.getMainHandItem().is(Items.GLASS_BOTTLE));
        });
    }

    @Test
    void balsamTakes35PetrificationAndWards() {
        PetrificationManager.setPetrification(p, 50);
        // Two balsams and zero ticks: 50 less 35 leaves 15, the ward lasts 900 ticks and one
        // balsam remains.
        ItemStack balsam = use(RESIN_BALSAM.get(), 2, 0);
        assertEquals(15, PetrificationManager.getPetrification(p));
        assertEquals(900, p.getEffect(PETRIFICATION_WARD).getDuration());
        assertEquals(1, balsam.getCount());
    }

    @Test
    void meadAndTeaClearWhatTheyClearAndGiveTheirEffects() {
        p.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 400));
        p.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, 400));
        use(CLOUDBERRY_MEAD.get(), 1, 32);
        assertFalse(p.hasEffect(MobEffects.WEAKNESS) || p.hasEffect(MobEffects.DIG_SLOWDOWN));
        // Amplifier 1 is Speed II.
        assertEquals(1, p.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertTrue(p.hasEffect(MobEffects.DIG_SPEED));
        assertTrue(p.getMainHandItem().is(Items.GLASS_BOTTLE));

        p.setTicksFrozen(200);
        // The tea replaces the mead's bottle in hand; with one tea still held, the single bottle
        // counted is the tea's, placed elsewhere in the inventory.
        ItemStack tea = use(PINE_NEEDLE_TEA.get(), 2, 32);
        assertEquals(0, p.getTicksFrozen());
        assertEquals(1, p.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(1, tea.getCount());
        assertEquals(1, p.getInventory().countItem(Items.GLASS_BOTTLE));
    }

    @Test
    void encasedMeatFeedsAndAddsPetrification() {
        p.getFoodData().setFoodLevel(10);
        use(AMBER_ENCASED_MEAT.get(), 1, 32);
        assertEquals(13, p.getFoodData().getFoodLevel());
        assertEquals(4.5F, PetrificationManager.getPetrification(p), "5, less the overworld's drain of that tick");
    }

    @Test
    void pendantRaisesItsAuraAndCarriedFreesItsOwner() {
        // The player starts without pendant protection, so the check at the end shows that using
        // the pendant granted it.
        assertFalse(AmberPendantItem.hasPendantProtection(p));
        // Amplifier 2 is Slowness III, which the pendant must remove entirely.
        p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 400, 2));
        use(AMBER_PENDANT.get(), 1, 0);
        assertFalse(p.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertEquals(300, p.getEffect(MobEffects.MOVEMENT_SPEED).getDuration());
        assertEquals(300, p.getEffect(MobEffects.DAMAGE_RESISTANCE).getDuration());
        assertTrue(AmberPendantItem.hasPendantProtection(p));
    }

    @Test
    void tarAndVarnishEachCoatABoatOnce() {
        Boat boat = new Boat(p.level(), 20012, 64, 10);
        p.level().addFreshEntity(boat);
        spawned.add(boat);
        // Tar and then varnish on the same boat, so one kind of coating must not block the other.
        for (Item coat : List.of(PINE_TAR_BOTTLE.get(), AMBER_VARNISH.get())) {
            ItemStack stack = new ItemStack(coat, 2);
            p.setItemInHand(InteractionHand.MAIN_HAND, stack);
            assertTrue(p.interactOn(boat, InteractionHand.MAIN_HAND).consumesAction());
            p.interactOn(boat, InteractionHand.MAIN_HAND);
            assertEquals(1, stack.getCount(), "a second coat is refused");
        }
        assertTrue(boat.getPersistentData().getBoolean(PineTarBottleItem.TAG_TAR_COATED));
        assertTrue(boat.getPersistentData().getBoolean(AmberVarnishItem.TAG_VARNISHED));
        // One bottle comes back for each accepted coat: tar and varnish make 2.
        assertEquals(2, p.getInventory().countItem(Items.GLASS_BOTTLE));
    }
}
