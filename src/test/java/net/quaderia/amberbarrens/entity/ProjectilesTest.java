/*
 * Tests the mod's thrown and fired projectiles: a timed tar grenade, a dispensed grenade that
 * lands and bursts, the golem's shard and a thrown effigy spear. target builds an elk on stone as
 * the victim, player comes from NewMobsTest, and each test checks the victim's health, fire,
 * effects or surrounding blocks once the projectile has struck. Its own all returns a count, and
 * clear discards every entity in AREA after each test.
 */
package net.quaderia.amberbarrens.entity;

import static net.quaderia.amberbarrens.entity.NewMobsTest.player;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ProjectilesTest {
    static final StandInLauncher.Host host = StandInLauncher.boot();
    static final ServerLevel level = host.overworld();
    /**
     * Spans x 30300 to 30600, between the ranges of the two other entity test classes.
     */
    static final AABB AREA = new AABB(30300, -64, 0, 30600, 320, 1000);

    /** An elk standing on stone. */
    static PeatElkEntity target(double x, double z) {
        PeatElkEntity elk = ModEntities.PEAT_ELK.get().create(level);
        elk.moveTo(x, 64, z);
        elk.setOnGround(true);
        // Stone is set under the elk's block before it is added, so it stands on a solid floor,
        // not air.
        level.setBlock(elk.blockPosition().below(), Blocks.STONE.defaultBlockState(), 3);
        level.addFreshEntity(elk);
        return elk;
    }

    @AfterEach
    void clear() {
        level.getEntities((Entity) null, AREA, e -> true).forEach(Entity::discard);
    }

    @Test
    void grenadeFuseBurnsInFlightThenTheBlastBurnsAndMires() {
        PeatElkEntity elk = target(30312, 50);
        ThrownTarGrenadeEntity grenade = new ThrownTarGrenadeEntity(level, 30310, 64, 50);
        // A fuse of 3 means the grenade survives 2 server ticks and bursts on the third, setting
        // the elk 2 blocks away alight with Slowness III.
        grenade.setRemainingFuse(3);
        level.addFreshEntity(grenade);
        host.tick(2);
        assertFalse(grenade.isRemoved());
        host.tick(1);
        assertTrue(grenade.isRemoved());
        assertTrue(elk.isOnFire());
        assertEquals(2, elk.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
    }

    @Test
    void aDispensedGrenadeSticksOnTheFloorItStrikesThenBurstsOnAMobBesideIt() {
        BlockPos pos = new BlockPos(30330, 67, 110);
        // A 7 × 7 stone floor at y 63, four blocks below the downward-facing dispenser at y 67.
        for (BlockPos floor : BlockPos.betweenClosed(pos.offset(-3, -4, -3), pos.offset(3, -4, 3))) level.setBlock(floor, Blocks.STONE.defaultBlockState(), 3);
        PeatElkEntity elk = target(30332.5, 110.5);
        BlockState dispenser = Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.DOWN);
        level.setBlock(pos, dispenser, 3);
        ItemStack stack = new ItemStack(ModItems.TAR_GRENADE.get(), 2);
        // Runs the grenade's registered dispense behaviour, with no block entity in the source; it
        // must take one grenade from the stack of 2.
        DispenserBlock.DISPENSER_REGISTRY.get(stack.getItem()).dispense(new BlockSource(level, pos, dispenser, null), stack);
        assertEquals(1, stack.getCount());
        // The launched grenade is looked up within 2 blocks of the dispenser block.
        ThrownTarGrenadeEntity grenade = level.getEntitiesOfClass(ThrownTarGrenadeEntity.class, new AABB(pos).inflate(2)).get(0);
        host.tick(20);
        // pos.getY() - 3 is 64, the top of the stone floor, so after 20 ticks the grenade rests on
        // it and is still there at 50; by 60 it has burst on the elk beside it.
        assertEquals(pos.getY() - 3, grenade.getY(), 1.0E-9);
        host.tick(30);
        assertEquals(pos.getY() - 3, grenade.getY(), 1.0E-9);
        host.tick(10);
        assertTrue(grenade.isRemoved());
        assertTrue(elk.isOnFire());
        assertTrue(elk.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void golemFiresAShardThatStrikesForSix() {
        // Built directly rather than with NewMobsTest.spawn.
        AmberGolemEntity golem = ModEntities.AMBER_GOLEM.get().create(level);
        golem.moveTo(30310, 64, 70);
        level.addFreshEntity(golem);
        ServerPlayer p = player(30320, 70);
        golem.setTarget(p);
        // Ticks run until the player is first hurt, at most 70; 20 down to 14 is the shard's 6
        // damage, and no shard may remain in AREA afterwards.
        for (int i = 0; i < 70 && p.getHealth() == 20; i++) host.tick(1);
        assertEquals(14, p.getHealth());
        assertEquals(0, all(AmberShardProjectile.class));
    }

    @Test
    void thrownEffigySpearPaysItsWearThenStrikesSlowsWeakensAndPuddles() {
        ServerPlayer p = player(30310, 90);
        // Yaw -90 faces +x, toward the elk 4 blocks away.
        p.setYRot(-90);
        PeatElkEntity elk = target(30314, 90);
        ItemStack spear = new ItemStack(ModItems.EFFIGY_SPEAR.get());
        p.setItemInHand(InteractionHand.MAIN_HAND, spear);
        // Use starts here, is held for 10 server ticks and is released to throw; 3 more ticks let
        // the spear reach the elk.
        p.gameMode.useItem(p, level, spear, InteractionHand.MAIN_HAND);
        host.tick(10);
        p.releaseUsingItem();
        host.tick(3);
        assertTrue(p.getMainHandItem().isEmpty());
        // The spear in flight carries its stack with 1 point of wear, while the player's hand is
        // left empty.
        assertEquals(1, level.getEntitiesOfClass(EffigySpearProjectile.class, AREA).get(0).getItem().getDamageValue());
        assertEquals(35, elk.getHealth());
        assertEquals(1, elk.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(elk.hasEffect(MobEffects.WEAKNESS));
        assertTrue(level.getBlockState(elk.blockPosition()).is(ModBlocks.RESIN_PUDDLE.get()));
    }

    /**
     * Returns a count, unlike the list-returning all in the other entity test classes.
     */
    static int all(Class<? extends Entity> c) {
        return level.getEntitiesOfClass(c, AREA, e -> true).size();
    }
}
