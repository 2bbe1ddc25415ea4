/*
 * Exercises three mod effects in the overworld by placing entities and blocks, ticking the host
 * and reading motion, air and health. Stone fog must reverse an incoming arrow without harm to its
 * bearer. Bogmire essence must keep air full and set the speeds of a player inside or over bog
 * water. Bog stride must heal a mob standing on mud at a fixed rate. Each test removes the blocks
 * and entities it placed.
 */
package net.quaderia.amberbarrens.effect;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import org.junit.jupiter.api.Test;

class ModMobEffectsTest {
    @Test
    void stoneFogTurnsBackAnArrowFlyingAtItsBearer() {
        ServerLevel level = StandInLauncher.boot().overworld();
        PeatMummyEntity mummy = ModEntities.PEAT_MUMMY.get().create(level);
        mummy.moveTo(20800.5, 64, 800.5, 0, 0);
        level.addFreshEntity(mummy);
        mummy.addEffect(new MobEffectInstance(ModMobEffects.STONE_FOG, 200));
        // The arrow starts 4 blocks north of the mummy and one block up, moving 1.2 per tick
        // toward it. It gets there in about 4 / 1.2 ≈ 3.3 ticks, well within the 6 ticked.
        Arrow arrow = new Arrow(level, 20800.5, 65, 796.5, new ItemStack(Items.ARROW), null);
        arrow.setDeltaMovement(0, 0, 1.2);
        level.addFreshEntity(arrow);
        StandInLauncher.boot().tick(6);
        // A negative z speed means the arrow was turned back, and full health means it never hit.
        assertTrue(arrow.getDeltaMovement().z < 0);
        assertEquals(mummy.getMaxHealth(), mummy.getHealth());
        mummy.discard();
        arrow.discard();
    }

    @Test
    void bogmireEssenceKeepsAirAndFloatsItsBearerUpThroughBogWaterAndOverIt() {
        StandInLauncher.Host host = StandInLauncher.boot();
        ServerLevel level = host.overworld();
        BlockPos at = new BlockPos(20810, 70, 800);
        ServerPlayer player = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "swimmer"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        player.teleportTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5);
        player.addEffect(new MobEffectInstance(ModMobEffects.BOGMIRE_ESSENCE, 200));
        // The bog water is placed at the player's feet after the teleport, so the player starts
        // inside it.
        level.setBlock(at, ModBlocks.BOG_WATER.get().defaultBlockState(), 3);
        player.setDeltaMovement(0.1, -0.3, 0);
        host.tick(1);
        assertEquals(player.getMaxAirSupply(), player.getAirSupply());
        // The −0.3 fall becomes exactly 0.25 upward after one tick, with no trace of the starting
        // value.
        assertEquals(0.25, player.getDeltaMovement().y);

        level.setBlock(at, Blocks.AIR.defaultBlockState(), 3);
        // Moving the water one block down puts it under the player, to test standing over it.
        level.setBlock(at.below(), ModBlocks.BOG_WATER.get().defaultBlockState(), 3);
        player.setDeltaMovement(0.1, -0.3, 0);
        host.tick(1);
        // 0.1 becoming 0.115 is a 1.15× horizontal boost. A y speed of 0 together with onGround
        // means the water's surface holds the player up.
        assertEquals(0.115, player.getDeltaMovement().x, 1e-9);
        assertEquals(0, player.getDeltaMovement().y);
        assertTrue(player.onGround());
        level.setBlock(at.below(), Blocks.AIR.defaultBlockState(), 3);
        player.discard();
    }

    @Test
    void bogStrideHealsItsBearerOnMudOnceEveryFortyTicks() {
        ServerLevel level = StandInLauncher.boot().overworld();
        BlockPos at = new BlockPos(20820, 70, 800);
        level.setBlock(at.below(), Blocks.MUD.defaultBlockState(), 3);
        PeatMummyEntity mummy = ModEntities.PEAT_MUMMY.get().create(level);
        mummy.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5, 0, 0);
        level.addFreshEntity(mummy);
        // Health 10, below the maximum, leaves room for the heals to show.
        mummy.setHealth(10);
        mummy.addEffect(new MobEffectInstance(ModMobEffects.BOG_STRIDE, 200));
        StandInLauncher.boot().tick(80);
        // 80 ticks hold two 40-tick periods, one point each: 10 + 2 = 12.
        assertEquals(12, mummy.getHealth());
        level.setBlock(at.below(), Blocks.AIR.defaultBlockState(), 3);
        mummy.discard();
    }
}
