/*
 * Exercises the mod's weapons with a real server player against peat mummies placed beside it on a
 * 9 by 9 stone floor. Each test instance takes a new 20-block strip along x, so floors and
 * entities from different tests stay apart, and clean() discards everything in spawned afterwards.
 * Helpers hold an item, start using it and run the server for a set number of ticks, and list
 * nearby entities of a type. The tests then read the health, effects, wear and cooldowns each
 * weapon leaves.
 */
package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.*;
import static net.quaderia.amberbarrens.registry.ModItems.*;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.entity.ThrownTarGrenadeEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class WeaponsTest {
    private static final StandInLauncher.Host host = StandInLauncher.boot();
    private static final ServerLevel level = host.overworld();
    /**
     * Static across the per-test instances; the first instance takes x = 20120.
     */
    private static int nextX = 20100;
    private final int x = nextX += 20, z = 200;
    private final List<Entity> spawned = new ArrayList<>();
    private final ServerPlayer p = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "t4"), ClientInformation.createDefault());

    WeaponsTest() {
        host.server().getPlayerList().placeNewPlayer(p);
        p.teleportTo(x + 0.5, 64, z + 0.5);
        spawned.add(p);
        // Floor from x-4 to x+4 and z-4 to z+4 at y 63, so the player and mummies stand at y 64.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(x - 4, 63, z - 4), new BlockPos(x + 4, 63, z + 4))) level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
    }

    @AfterEach
    void clean() {
        spawned.forEach(Entity::discard);
    }

    private PeatMummyEntity mummy(double dz) {
        PeatMummyEntity m = ModEntities.PEAT_MUMMY.get().create(level);
        m.moveTo(x + 0.5, 64, z + 0.5 + dz, 0, 0);
        m.setOnGround(true);
        level.addFreshEntity(m);
        spawned.add(m);
        return m;
    }

    private ItemStack hold(Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    private ItemStack use(Item item, int count, int ticks) {
        ItemStack stack = hold(item, count);
        p.gameMode.useItem(p, level, stack, InteractionHand.MAIN_HAND);
        host.tick(ticks);
        return stack;
    }

    private <T extends Entity> List<T> around(Class<T> type) {
        // A box 16 by 16 around the strip's centre, from y 50 to 80, wide enough to catch arrows
        // and grenades leaving the player.
        return level.getEntitiesOfClass(type, new AABB(x - 8, 50, z - 8, x + 8, 80, z + 8));
    }

    @Test
    void daggerHitsForFourAndSlowsWithResin() {
        // 1.5 blocks along z, within the default melee reach.
        PeatMummyEntity m = mummy(1.5);
        ItemStack dagger = hold(AMBER_DAGGER.get(), 1);
        p.attack(m);
        assertEquals(m.getMaxHealth() - 4, m.getHealth());
        // Slowness II is amplifier 1, and the single hit should cost one point of wear.
        assertEquals(1, m.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(1, dagger.getDamageValue());
    }

    @Test
    void hammerStunsOnHitAndItsSlamThrowsFoesUpAndSplashesResin() {
        // hit is 1.5 blocks one way and near 2.5 blocks the other, so only the slam reaches near,
        // not the swing.
        PeatMummyEntity hit = mummy(1.5), near = mummy(-2.5);
        ItemStack hammer = hold(TAR_COLOSSUS_HAMMER.get(), 1);
        p.attack(hit);
        // Slowness IV and Weakness II, amplifiers 3 and 1.
        assertEquals(3, hit.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(1, hit.getEffect(MobEffects.WEAKNESS).getAmplifier());

        p.gameMode.useItem(p, level, hammer, InteractionHand.MAIN_HAND);
        // The slam should deal 6 to near and throw it upward faster than 0.5 blocks a tick.
        assertEquals(near.getMaxHealth() - 6, near.getHealth());
        assertTrue(near.getDeltaMovement().y > 0.5);
        assertTrue(p.getCooldowns().isOnCooldown(hammer.getItem()));
        int puddles = 0;
        // Scans a 7 by 7 area at y 64 for any resin puddle the slam splashed.
        for (BlockPos pos : BlockPos.betweenClosed(new BlockPos(x - 3, 64, z - 3), new BlockPos(x + 3, 64, z + 3)))
            if (level.getBlockState(pos).is(ModBlocks.RESIN_PUDDLE.get())) puddles++;
        assertTrue(puddles > 0);
    }

    @Test
    void effigySpearSlowsAndPuddlesWhatItHitsForTwoPointsOfWear() {
        PeatMummyEntity m = mummy(1.5);
        ItemStack spear = hold(EFFIGY_SPEAR.get(), 1);
        p.attack(m);
        assertEquals(1, m.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(m.hasEffect(MobEffects.WEAKNESS));
        // The puddle is checked at the mummy's own block.
        assertTrue(level.getBlockState(m.blockPosition()).is(ModBlocks.RESIN_PUDDLE.get()));
        assertEquals(2, spear.getDamageValue(), "its own point and the sword's");
    }

    @Test
    void shortbowIsFullyDrawnAfter14Ticks() {
        // Two arrows in the off hand serve as ammunition, and 14 ticks of drawing must already
        // give a critical arrow.
        p.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.ARROW, 2));
        use(SHORTBOW.get(), 1, 14);
        p.releaseUsingItem();
        // get(0) throws if no arrow was shot.
        assertTrue(around(Arrow.class).get(0).isCritArrow());
    }

    @Test
    void siphonFiresTarThatSlowsAndFlaresOnABurningTarget() {
        PeatMummyEntity m = mummy(3);
        // Tar bottles in the off hand serve as ammunition; one of the two is spent.
        p.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(PINE_TAR_BOTTLE.get(), 2));
        use(TAR_SIPHON.get(), 1, 10);
        // Set alight after the draw but before release, so the shot lands on a burning target.
        m.igniteForSeconds(5);
        p.releaseUsingItem();
        // 12 damage and Slowness V, which is amplifier 4.
        assertEquals(m.getMaxHealth() - 12, m.getHealth());
        assertEquals(4, m.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(1, p.getOffhandItem().getCount());
    }

    @Test
    void hornSoundsThenRests() {
        // The cooldown must still run after 99 ticks and end on the 100th.
        use(ANTLER_HORN.get(), 1, 99);
        assertTrue(p.getCooldowns().isOnCooldown(ANTLER_HORN.get()));
        host.tick(1);
        assertFalse(p.getCooldowns().isOnCooldown(ANTLER_HORN.get()));
    }

    @Test
    void firestrikerLightsTheResinBrazier() {
        BlockPos pos = new BlockPos(x + 2, 64, z);
        level.setBlock(pos, ModBlocks.RESIN_BRAZIER.get().defaultBlockState(), 3);
        ItemStack striker = hold(RESIN_FIRESTRIKER.get(), 1);
        p.gameMode.useItemOn(p, level, striker, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
        assertTrue(level.getBlockState(pos).getValue(BlockStateProperties.LIT));
        assertEquals(1, striker.getDamageValue());
    }

    @Test
    void leechFlaskBleedsItsTargetIntoTheThrower() {
        PeatMummyEntity m = mummy(0);
        // Three blocks straight above the mummy and looking down, so the thrown flask falls onto
        // it.
        p.teleportTo(x + 0.5, 67, z + 0.5);
        p.setXRot(90);
        p.setHealth(10);
        use(MIRE_LEECH_FLASK.get(), 1, 10);
        assertEquals(m.getMaxHealth() - 4, m.getHealth());
        assertTrue(m.hasEffect(MobEffects.WITHER));
        // The player goes from 10 health to 14, gaining the 4 the mummy lost.
        assertEquals(14, p.getHealth());
    }

    @Test
    void grenadeIsLitFromTheOtherHandThenThrown() {
        ItemStack striker = new ItemStack(RESIN_FIRESTRIKER.get());
        p.setItemInHand(InteractionHand.OFF_HAND, striker);
        // Three grenades with a firestriker in the off hand: one use lights a single grenade,
        // which stays in hand, while the other two move elsewhere in the inventory, so 3 are still
        // counted and the striker takes one point of wear.
        ItemStack grenade = use(TAR_GRENADE.get(), 3, 0);
        assertTrue(TarGrenadeItem.isLit(grenade));
        assertEquals(1, grenade.getCount());
        assertEquals(3, p.getInventory().countItem(TAR_GRENADE.get()));
        assertEquals(1, striker.getDamageValue());

        // Using the lit grenade again starts a held throw, released after 5 ticks.
        p.gameMode.useItem(p, level, grenade, InteractionHand.MAIN_HAND);
        host.tick(5);
        p.releaseUsingItem();
        assertEquals(1, around(ThrownTarGrenadeEntity.class).size());
        assertTrue(grenade.isEmpty());
    }

    @Test
    void aGrenadeLeftLitBurstsOnItsCarrier() {
        p.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Items.TORCH));
        // A torch in the off hand lights the single grenade, which is held lit for 59 ticks and
        // bursts on the 60th.
        ItemStack grenade = use(TAR_GRENADE.get(), 1, 59);
        assertEquals(1, grenade.getCount());
        host.tick(1);
        assertTrue(grenade.isEmpty());
        // The burst leaves its carrier at 2 health, with Slowness III and on fire.
        assertEquals(2, p.getHealth());
        assertEquals(2, p.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(p.isOnFire());
    }
}
