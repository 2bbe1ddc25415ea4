/*
 * Checks the tar flask two ways, thrown by a player and shot from a dispenser, each over its own 5
 * by 5 stone pad in the overworld. Both tests expect the flask to leave a resin puddle in the air
 * block just above the pad's centre.
 */
package net.quaderia.amberbarrens.item;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.Test;

class TarFlaskItemTest {
    private static final StandInLauncher.Host host = StandInLauncher.boot();
    private static final ServerLevel level = host.overworld();

    /**
     * Lays stone from x-2 to x+2 and z 598 to 602 at y 63, and returns the block above the centre,
     * where the puddle should form.
     */
    private BlockPos ground(int x) {
        BlockPos pos = new BlockPos(x, 63, 600);
        for (BlockPos p : BlockPos.betweenClosed(pos.offset(-2, 0, -2), pos.offset(2, 0, 2))) level.setBlock(p, Blocks.STONE.defaultBlockState(), 3);
        return pos.above();
    }

    private boolean puddleAt(BlockPos pos) {
        return level.getBlockState(pos).is(ModBlocks.RESIN_PUDDLE.get());
    }

    @Test
    void aThrownFlaskHurtsAndSlowsWhatItHitsAndShattersIntoAResinPuddleAtItsFeet() {
        BlockPos at = ground(20300);
        PeatMummyEntity mummy = ModEntities.PEAT_MUMMY.get().create(level);
        // Stands the mummy on the spot where the puddle is expected.
        mummy.moveTo(at.getX() + 0.5, at.getY(), at.getZ() + 0.5);
        mummy.setOnGround(true);
        level.addFreshEntity(mummy);
        ServerPlayer p = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "t4"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(p);
        // Three blocks above the mummy and pitched 90 to look straight down, so the throw falls
        // onto it.
        p.teleportTo(at.getX() + 0.5, at.getY() + 3, at.getZ() + 0.5);
        p.setXRot(90);
        ItemStack flasks = new ItemStack(ModItems.TAR_FLASK.get(), 2);
        p.setItemInHand(InteractionHand.MAIN_HAND, flasks);
        p.gameMode.useItem(p, level, flasks, InteractionHand.MAIN_HAND);
        // Throwing uses one of the two flasks straight away.
        assertEquals(1, flasks.getCount());
        host.tick(3);
        // The hit should cost 3 health and give Slowness IV, which is amplifier 3.
        assertEquals(mummy.getMaxHealth() - 3, mummy.getHealth());
        assertEquals(3, mummy.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(puddleAt(at));
        // Nothing in this class is tracked for cleanup, so the test discards the player and the
        // mummy itself.
        p.discard();
        mummy.discard();
    }

    @Test
    void aTriggeredDispenserShootsAFlaskThatShattersIntoAResinPuddle() {
        BlockPos at = ground(20320), pos = at.above(2);
        // The dispenser sits two blocks above the puddle spot and faces down, with its only flask
        // in slot 4, the middle of its 3 by 3 grid.
        level.setBlock(pos, Blocks.DISPENSER.defaultBlockState().setValue(DispenserBlock.FACING, Direction.DOWN), 3);
        ((DispenserBlockEntity) level.getBlockEntity(pos)).setItem(4, new ItemStack(ModItems.TAR_FLASK.get()));
        // A button that is already powered, placed against the dispenser, powers it.
        level.setBlock(pos.north(), Blocks.SPRUCE_BUTTON.defaultBlockState().setValue(ButtonBlock.POWERED, true), 3);
        host.tick(6);
        assertTrue(puddleAt(at));
        // An empty slot shows the dispenser used its only flask.
        assertTrue(((DispenserBlockEntity) level.getBlockEntity(pos)).getItem(4).isEmpty());
    }
}
