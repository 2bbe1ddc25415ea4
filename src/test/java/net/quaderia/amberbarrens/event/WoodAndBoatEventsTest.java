/*
 * Exercises the handlers for coated boats, varnished wood and axe stripping. start places a player
 * and a boat two blocks apart before each test, and end discards them. board sets a coat flag in
 * the boat's persistent data and seats the player; the boat tests then tick the host once and read
 * the fire ticks or the velocity. use puts a stack in the main hand and runs the server's
 * use-on-block with an upward hit at the centre of the block.
 */
package net.quaderia.amberbarrens.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.world.VarnishedWoodSavedData;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WoodAndBoatEventsTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel level = host.overworld();
    private ServerPlayer player;
    private Boat boat;

    @BeforeEach
    void start() {
        player = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "boater"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        player.teleportTo(50700.5, 70, 700.5);
        boat = new Boat(EntityType.BOAT, level);
        boat.moveTo(50700.5, 70, 702.5);
        level.addFreshEntity(boat);
    }

    @AfterEach
    void end() {
        player.discard();
        boat.discard();
    }

    private void use(ItemStack stack, BlockPos pos) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The hit targets the top face at the block's centre, so flint and steel lights the block
        // above pos.
        player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    private void board(String coat) {
        // The flag is set before the player boards, so the first tick already sees a coated boat
        // that is being ridden.
        boat.getPersistentData().putBoolean(coat, true);
        player.startRiding(boat);
    }

    @Test
    void aVarnishedBoatPutsOutItsFireWhileRidden() {
        board("AmberVarnished");
        boat.setRemainingFireTicks(100);
        // A single tick must bring the 100 fire ticks down to 0.
        host.tick(1);
        assertEquals(0, boat.getRemainingFireTicks());
    }

    @Test
    void aTarredBoatGlidesOverTarAndSpeedsElsewhere() {
        board("TarCoated");
        BlockPos tar = boat.blockPosition().below();
        level.setBlock(tar, ModBlocks.TAR_BLOCK.get().defaultBlockState(), 3);
        // The same starting velocity is used over tar and away from it, so the two results can be
        // compared.
        boat.setDeltaMovement(0.2, -0.1, 0);
        host.tick(1);
        // Over tar, x goes from 0.2 to 0.25, a factor of 1.25, and the downward y of -0.1 becomes
        // 0. Exact equality is asserted.
        assertEquals(new Vec3(0.25, 0, 0), boat.getDeltaMovement());
        level.setBlock(tar, Blocks.AIR.defaultBlockState(), 3);
        boat.setDeltaMovement(0.2, -0.1, 0);
        host.tick(1);
        // Away from tar, x goes from 0.2 to 0.215, a factor of 1.075, and y keeps its -0.1.
        assertEquals(0.215, boat.getDeltaMovement().x, 1e-9);
        assertEquals(-0.1, boat.getDeltaMovement().y);
    }

    @Test
    void fireIsKeptFromVarnishedWoodUntilTheWoodIsBroken() {
        BlockPos wood = new BlockPos(50710, 70, 700);
        level.setBlock(wood, ModBlocks.RESIN_PINE_PLANKS.get().defaultBlockState(), 3);
        // Varnish is recorded in the level's VarnishedWoodSavedData rather than in the block
        // state.
        VarnishedWoodSavedData.get(level).setVarnished(wood, true);
        // Fire lit on ground puts the fire one block east of the wood, right beside it; farGround
        // is four blocks east, out of reach of that rule.
        BlockPos ground = wood.offset(1, -1, 0), farGround = wood.offset(4, -1, 0);
        level.setBlock(ground, Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(farGround, Blocks.STONE.defaultBlockState(), 3);
        ItemStack flint = new ItemStack(Items.FLINT_AND_STEEL);
        use(flint, ground);
        assertTrue(level.getBlockState(ground.above()).isAir());
        // A refused ignition must not wear the tool; the allowed one at farGround costs exactly
        // one point of durability.
        assertEquals(0, flint.getDamageValue(), "the fire is refused, so the flint and steel is not worn");
        use(flint, farGround);
        assertTrue(level.getBlockState(farGround.above()).is(Blocks.FIRE));
        assertEquals(1, flint.getDamageValue());

        // Even fire placed directly with setBlock above the wood is gone at once, and the planks
        // are left in place.
        level.setBlock(wood.above(), Blocks.FIRE.defaultBlockState(), 3);
        assertTrue(level.getBlockState(wood.above()).isAir(), "a fire set beside varnished wood goes out");
        assertTrue(level.getBlockState(wood).is(ModBlocks.RESIN_PINE_PLANKS.get()));

        // Breaking the block must clear its entry, so the varnish record does not outlive the
        // block.
        player.gameMode.destroyBlock(wood);
        assertFalse(VarnishedWoodSavedData.get(level).isVarnished(wood));
    }

    @Test
    void anAxeStripsTheModsLogsAndWoodKeepingTheirAxis() {
        BlockPos pos = new BlockPos(50720, 70, 700);
        ItemStack axe = new ItemStack(Items.STONE_AXE);
        // The log is placed on the Z axis, so the stripped state must keep Z and not fall back to
        // the default axis.
        level.setBlock(pos, ModBlocks.RESIN_PINE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.Z), 3);
        use(axe, pos);
        assertEquals(ModBlocks.STRIPPED_RESIN_PINE_LOG.get().defaultBlockState().setValue(RotatedPillarBlock.AXIS, Direction.Axis.Z), level.getBlockState(pos));
        level.setBlock(pos, ModBlocks.BOG_WILLOW_WOOD.get().defaultBlockState(), 3);
        use(axe, pos);
        assertTrue(level.getBlockState(pos).is(ModBlocks.STRIPPED_BOG_WILLOW_WOOD.get()));
        // Each successful strip costs one point of durability, so two strips give a damage value
        // of 2.
        assertEquals(2, axe.getDamageValue());
    }
}
