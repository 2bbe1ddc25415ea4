/*
 * Checks the effects of the mod's worn and carried gear on a player: buckler, pendant, mask, jet
 * talisman, mire striders, chestplate and boots. Before each test start joins a fresh player at
 * the centre of the block at and creates a mummy 2 blocks along z and a badger 3 blocks along x
 * without adding either to the level; they only serve as attackers in damage sources and as
 * subjects of targeting. tickWith sets the player's motion, runs one server tick and returns the
 * motion that results. end removes items dropped near the player, resets the 3 × 3 × 3 cube around
 * at to air and discards the player.
 */
package net.quaderia.amberbarrens.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.entity.ResinBadgerEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GearEventsTest {
    /**
     * Instance fields, so StandInLauncher.boot() runs for each test instance, not once per class.
     */
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel level = host.overworld();
    /**
     * Far from the x ranges the entity test classes use.
     */
    private final BlockPos at = new BlockPos(50500, 70, 500);
    private ServerPlayer player;
    private PeatMummyEntity mummy;
    private ResinBadgerEntity badger;

    @BeforeEach
    void start() {
        player = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "wearer"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        player.teleportTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5);
        mummy = ModEntities.PEAT_MUMMY.get().create(level);
        mummy.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 2.5);
        badger = ModEntities.RESIN_BADGER.get().create(level);
        badger.moveTo(at.getX() + 3.5, at.getY(), at.getZ() + 0.5);
    }

    @AfterEach
    void end() {
        for (var e : level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(4))) e.discard();
        // Resets the cobweb, bog water, soul sand, peat or puddle a test may have placed, so no
        // block carries into the next test.
        for (BlockPos p : BlockPos.betweenClosed(at.offset(-1, -1, -1), at.offset(1, 1, 1))) level.setBlock(p, Blocks.AIR.defaultBlockState(), 3);
        player.discard();
    }

    private Vec3 tickWith(Vec3 motion) {
        player.setDeltaMovement(motion);
        host.tick(1);
        return player.getDeltaMovement();
    }

    @Test
    void theRaisedBucklerCripplesMostBlockedAttackers() {
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.AMBER_BUCKLER.get()));
        player.startUsingItem(InteractionHand.OFF_HAND);
        // 5 ticks of use pass before the first hit, so the buckler is raised when struck.
        host.tick(5);
        int crippled = 0;
        for (int i = 0; i < 40; i++) {
            // Effects are cleared before each hit so each blocked hit is counted on its own.
            mummy.removeAllEffects();
            player.hurt(level.damageSources().mobAttack(mummy), 2);
            if (mummy.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)) {
                assertEquals(4, mummy.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
                assertEquals(3, mummy.getEffect(MobEffects.WEAKNESS).getAmplifier());
                crippled++;
            }
        }
        // Health still at 20 shows all 40 hits were blocked; the rate check requires at least
        // half, but not every one, to cripple the mummy with Slowness V and Weakness IV.
        assertEquals(20, player.getHealth());
        assertTrue(player.hasEffect(MobEffects.MOVEMENT_SPEED));
        assertTrue(crippled >= 20 && crippled < 40, "crippled " + crippled);

        player.removeAllEffects();
        // Yaw 180 faces -z, turning the player's back to the mummy at +z.
        player.setYRot(180);
        player.hurt(level.damageSources().mobAttack(mummy), 2);
        assertEquals(18, player.getHealth(), "a hit from behind gets past the buckler");
        assertFalse(player.hasEffect(MobEffects.MOVEMENT_SPEED), "and earns no reprisal");
    }

    @Test
    void thePendantFreesThePlayerFromWebsAndSlownessAndSpeedsItOnSoulSand() {
        player.getInventory().add(new ItemStack(ModItems.AMBER_PENDANT.get()));
        // The pendant is only carried in the inventory, not worn, and the cobweb fills the
        // player's own block.
        player.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200));
        level.setBlock(at, Blocks.COBWEB.defaultBlockState(), 3);
        Vec3 motion = tickWith(new Vec3(0.1, -0.4, 0));
        assertFalse(player.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        // In one tick the web-stuck motion (0.1, -0.4) becomes (0.16, -0.15), with the slowness
        // removed.
        assertEquals(0.16, motion.x, 1e-9);
        assertEquals(-0.15, motion.y, 1e-9);

        level.setBlock(at, Blocks.AIR.defaultBlockState(), 3);
        level.setBlock(at.below(), Blocks.SOUL_SAND.defaultBlockState(), 3);
        player.setOnGround(true);
        // Standing on soul sand, 0.1 of x speed becomes 0.21 after one tick.
        assertEquals(0.21, tickWith(new Vec3(0.1, 0, 0)).x, 1e-9);
    }

    @Test
    void theMaskShattersToSaveItsWearerFromAKillingBlow() {
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.ANCIENT_AMBER_MASK.get()));
        player.setAbsorptionAmount(8);
        player.hurt(level.damageSources().mobAttack(mummy), 20);
        // Of the 20 damage, 8 go to absorption and 12 to health, leaving 8, so the blow is not
        // lethal and the mask stays on.
        assertEquals(8, player.getHealth(), "absorption takes part of a hit as big as the health, so it does not kill");
        assertFalse(player.getItemBySlot(EquipmentSlot.HEAD).isEmpty());

        player.hurt(level.damageSources().mobAttack(mummy), 50);
        // A 50-damage blow would kill, so the mask breaks instead: health is set to 4, Absorption
        // IV is given, and an item entity of count 2 lies within 1 block.
        assertEquals(4, player.getHealth());
        assertEquals(3, player.getEffect(MobEffects.ABSORPTION).getAmplifier());
        assertTrue(player.getItemBySlot(EquipmentSlot.HEAD).isEmpty());
        assertEquals(2, level.getEntitiesOfClass(ItemEntity.class, player.getBoundingBox().inflate(1)).get(0).getItem().getCount());

        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.ANCIENT_AMBER_MASK.get()));
        // A fresh mask cannot stop genericKill, which bypasses invulnerability.
        player.hurt(level.damageSources().genericKill(), 50);
        assertTrue(player.isDeadOrDying(), "what bypasses invulnerability still kills");
    }

    @Test
    void undeadLeaveATalismanCarrierAloneUntilItStrikes() {
        player.getInventory().add(new ItemStack(ModItems.JET_TALISMAN.get()));
        mummy.setTarget(player);
        // While the talisman is carried, setting the undead mummy's target has no effect, though
        // the badger's is kept.
        assertNull(mummy.getTarget());
        badger.setTarget(player);
        assertEquals(player, badger.getTarget());
        // Once the player strikes the mummy, it may target the player again.
        player.attack(mummy);
        mummy.setTarget(player);
        assertEquals(player, mummy.getTarget());
    }

    @Test
    void mireStridersFloatThePlayerUpThroughBogWaterAndSpeedItOnPeat() {
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.MIRE_STRIDERS.get()));
        Block bogWater = ModBlocks.BOG_WATER.get();
        level.setBlock(at, bogWater.defaultBlockState(), 3);
        player.fallDistance = 5;
        // With bog water at the feet and fall distance 5, one tick turns (0.1, -0.3) into (0.112,
        // 0.14), lifting the player, landing it and clearing the fall distance.
        Vec3 motion = tickWith(new Vec3(0.1, -0.3, 0));
        assertEquals(0.112, motion.x, 1e-9);
        assertEquals(0.14, motion.y, 1e-9);
        assertTrue(player.onGround() && player.fallDistance == 0);

        level.setBlock(at, Blocks.AIR.defaultBlockState(), 3);
        // With bog water below, one tick gives x 0.105 and no vertical motion, so the player
        // stands on the surface.
        level.setBlock(at.below(), bogWater.defaultBlockState(), 3);
        motion = tickWith(new Vec3(0.1, -0.3, 0));
        assertEquals(0.105, motion.x, 1e-9);
        assertEquals(0, motion.y);

        level.setBlock(at.below(), ModBlocks.PEAT.get().defaultBlockState(), 3);
        // Sprinting on peat, 0.1 of x speed becomes 0.108.
        player.setSprinting(true);
        assertEquals(0.108, tickWith(new Vec3(0.1, 0, 0)).x, 1e-9);
    }

    @Test
    void theAmberChestplateSlowsAboutAThirdOfItsWearersAttackers() {
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.AMBER_CHESTPLATE.get()));
        int slowed = 0;
        for (int i = 0; i < 100; i++) {
            mummy.removeAllEffects();
            // Health is refilled before each of the 100 hits so the player survives them all;
            // slowed must lie between 11 and 49.
            player.setHealth(20);
            player.hurt(level.damageSources().mobAttack(mummy), 2);
            if (mummy.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)) {
                assertEquals(1, mummy.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
                slowed++;
            }
        }
        assertTrue(slowed > 10 && slowed < 50, "slowed " + slowed);
    }

    @Test
    void amberBootsKeepAResinPuddleFromHoldingTheirWearer() {
        level.setBlock(at, ModBlocks.RESIN_PUDDLE.get().defaultBlockState(), 3);
        Vec3 walk = new Vec3(0.1, 0, 0);
        // The first tick after each change is left unchecked; only the second is compared. Without
        // boots the puddle holds the player at zero motion, and with them (0.1, 0, 0) is kept.
        tickWith(walk);
        assertEquals(Vec3.ZERO, tickWith(walk), "held without the boots");
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.AMBER_BOOTS.get()));
        tickWith(walk);
        assertEquals(walk, tickWith(walk));
    }
}
