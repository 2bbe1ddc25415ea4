/*
 * Moves a server player between the overworld and the amber void through primordial portals, and
 * on arrival either reuses a nearby portal or builds a new gateway. teleport checks the cooldown
 * and picks the other dimension. It then samples the same X/Z area in the target level for portal
 * blocks, and only if it finds none does it call generateReturnGateway at the surface. The player
 * then gets short protective effects and a fresh cooldown before the DimensionTransition is
 * applied.
 */
package net.quaderia.amberbarrens.world;

import net.quaderia.amberbarrens.block.PrimordialPortalBlock;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModDimensions;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;

public class PrimordialTeleporter {

    /**
     * Returns without doing anything if the player is on cooldown, if there is no server, or if
     * the target level is not loaded. The source X/Z are used unchanged in the target level, with
     * no scaling between dimensions.
     */
    public static void teleport(ServerPlayer player, BlockPos sourcePos, Direction.Axis portalAxis) {
        // 1. Don't teleport if on cooldown
        if (player.isOnPortalCooldown()) {
            return;
        }

        MinecraftServer server = player.getServer();
        if (server == null) return;

        // Only the amber void leads to the overworld. Any other dimension, including the Nether or
        // End, sends the player into the amber void.
        boolean isInAmberVoid = player.level().dimension().equals(ModDimensions.AMBER_VOID_LEVEL);
        ResourceKey<Level> targetDim = isInAmberVoid ? Level.OVERWORLD : ModDimensions.AMBER_VOID_LEVEL;
        
        ServerLevel targetLevel = server.getLevel(targetDim);
        if (targetLevel == null) return;

        BlockPos destPos;

        // 2. SEARCH for an existing portal nearby (within 24 blocks radius)
        int targetX = sourcePos.getX();
        int targetZ = sourcePos.getZ();
        BlockPos foundPortalPos = null;
        
        // The scan steps by 2 on X and Z from -24 to 24, which gives 25 × 25 = 625 columns. Each
        // column has 17 Y samples, for 10,625 block lookups in the worst case.
        int searchRadius = 24;
        var checkPos = new BlockPos.MutableBlockPos();
        
        searchLoop:
        for (int dx = -searchRadius; dx <= searchRadius; dx += 2) {
            for (int dz = -searchRadius; dz <= searchRadius; dz += 2) {
                // Scan around the column's surface, where a gateway is built whatever the source
                // height, clamped to the target level's build limits
                int startY = Math.max(targetLevel.getMinBuildHeight() + 5, Math.min(targetLevel.getMaxBuildHeight() - 10,
                        targetLevel.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, targetX + dx, targetZ + dz)));
                // For example, in a level with build limits -64 and 320, a heightmap value of 400
                // is clamped to 310. The loop then checks Y values from 294 to 326 in steps of 2.
                for (int dy = -16; dy <= 16; dy += 2) {
                    checkPos.set(targetX + dx, startY + dy, targetZ + dz);
                    if (targetLevel.getBlockState(checkPos).is(ModBlocks.PRIMORDIAL_PORTAL.get())) {
                        // checkPos is reused for every lookup, so the match must be copied before
                        // the loop breaks. Otherwise destPos would share a position object that is
                        // still mutable.
                        foundPortalPos = checkPos.immutable();
                        break searchLoop;
                    }
                }
            }
        }

        // The first hit in scan order is used (lowest dx, then dz, then dy), which is not
        // necessarily the closest portal. When a portal is found, nothing is built or cleared
        // around it.
        if (foundPortalPos != null) {
            destPos = foundPortalPos;
        } else {
            // 3. PERMANENT Generation if no destination is found
            int surfaceY = targetLevel.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, targetX, targetZ);
            
            // If it's the void and surfaceY is messy, just pick a safe height.
            if (surfaceY <= targetLevel.getMinBuildHeight() + 2 || surfaceY >= targetLevel.getMaxBuildHeight() - 10) {
                // An empty column reports the level's minimum Y. For example, with a minimum of
                // -64, the value -64 is at or below -62, so the gateway is placed at Y 80 instead.
                surfaceY = 80; // Default safe height for void if terrain is hole-ridden
            }
            
            destPos = new BlockPos(targetX, surfaceY, targetZ);
            
            // Build the return gateway so it STAYS there permanently
            generateReturnGateway(targetLevel, destPos, portalAxis);
        }

        // 4. GRANT SURVIVAL BUFFS
        // Resistance III (amplifier 2), Slow Falling and Fire Resistance
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 140, 2, false, false, true)); 
        // Durations are in ticks: 140, 100 and 200 are 7, 5 and 10 seconds. The flags make the
        // effects non-ambient and hide their particles but still show the icon.
        player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 100, 0, false, false, true));
        player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 200, 0, false, false, true));

        // Offset the landing point across the portal plane
        double offsetX = portalAxis == Direction.Axis.Z ? 0.9 : 0.5;
        // The 0.9 offset falls on the axis across the portal sheet. For an X-axis portal at block
        // (10, 64, 20), the player lands at (10.5, 64, 20.9), still inside that block column. Y is
        // the found portal block or the new gateway base.
        double offsetZ = portalAxis == Direction.Axis.X ? 0.9 : 0.5;
        
        Vec3 targetVec = new Vec3(
            destPos.getX() + offsetX, 
            destPos.getY(), 
            destPos.getZ() + offsetZ
        );

        // The cooldown is set before the dimension change, so touching the arrival portal within
        // 120 ticks (6 seconds) hits the early return at the top of teleport.
        player.setPortalCooldown(120); 
        
        // The transition keeps the player's yaw and pitch, clears velocity, and plays the portal
        // sound when it completes.
        DimensionTransition transition = new DimensionTransition(targetLevel, targetVec, Vec3.ZERO, player.getYRot(), player.getXRot(), DimensionTransition.PLAY_PORTAL_SOUND);
        player.changeDimension(transition);
    }

    /**
     * Builds the gateway in this order: a 5×5 slate floor one block below center, then a 5×5×5 air
     * volume, then the frame, then the portal sheet. Every write overwrites whatever was there,
     * with no check, for 168 setBlock calls in total.
     */
    private static void generateReturnGateway(ServerLevel level, BlockPos center, Direction.Axis axis) {
        BlockState floor = ModBlocks.ANCIENT_RUNIC_SLATE.get().defaultBlockState();
        BlockState frame = ModBlocks.PRIMORDIAL_GATEWAY_FRAME.get().defaultBlockState();
        BlockState portal = ModBlocks.PRIMORDIAL_PORTAL.get().defaultBlockState().setValue(PrimordialPortalBlock.AXIS, axis);
        BlockState air = Blocks.AIR.defaultBlockState();

        // 1. PLATFORM FIRST - Floor goes at Y-1 to ensure it doesn't overwrite the portal frame
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                // UPDATE_ALL notifies neighbours and sends the change to clients.
                level.setBlock(center.offset(dx, -1, dz), floor, Block.UPDATE_ALL);
            }
        }

        // 2. CLEAR INTERIOR - Clear from platform up to 4 blocks high
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                for (int dy = 0; dy <= 4; dy++) {
                    // Clearing runs before the frame is placed because it covers the frame's
                    // cells, so doing it afterwards would erase the frame. The floor at Y-1 is
                    // outside this range and survives.
                    level.setBlock(center.offset(dx, dy, dz), air, Block.UPDATE_ALL);
                }
            }
        }

        // 3. BUILD FRAME (5 wide, 4 tall)
        if (axis == Direction.Axis.X) {
            // Left
            level.setBlock(center.offset(-2, 0, 0), frame, Block.UPDATE_ALL);
            // The side columns cover dy 0 to 2 at ±2 along the axis. The top row covers only -1 to
            // 1 at dy 3, so the two top corners stay as air from the clearing step.
            level.setBlock(center.offset(-2, 1, 0), frame, Block.UPDATE_ALL);
            level.setBlock(center.offset(-2, 2, 0), frame, Block.UPDATE_ALL);
            // Right
            level.setBlock(center.offset(2, 0, 0), frame, Block.UPDATE_ALL);
            level.setBlock(center.offset(2, 1, 0), frame, Block.UPDATE_ALL);
            level.setBlock(center.offset(2, 2, 0), frame, Block.UPDATE_ALL);
            // Top
            level.setBlock(center.offset(-1, 3, 0), frame, Block.UPDATE_ALL);
            level.setBlock(center.offset(0, 3, 0), frame, Block.UPDATE_ALL);
            level.setBlock(center.offset(1, 3, 0), frame, Block.UPDATE_ALL);
            
            // Portal blocks
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = 0; dy <= 2; dy++) {
                    // The 3×3 sheet fills exactly the opening between the side columns and below
                    // the top row, with its AXIS set to the source portal's axis.
                    level.setBlock(center.offset(dx, dy, 0), portal, Block.UPDATE_ALL);
                }
            }
        } else {
            // Left
            level.setBlock(center.offset(0, 0, -2), frame, Block.UPDATE_ALL);
            // Any axis other than X, including Y, takes this branch, which lays the same shape out
            // along Z.
            level.setBlock(center.offset(0, 1, -2), frame, Block.UPDATE_ALL);
            level.setBlock(center.offset(0, 2, -2), frame, Block.UPDATE_ALL);
            // Right
            level.setBlock(center.offset(0, 0, 2), frame, Block.UPDATE_ALL);
            level.setBlock(center.offset(0, 1, 2), frame, Block.UPDATE_ALL);
            level.setBlock(center.offset(0, 2, 2), frame, Block.UPDATE_ALL);
            // Top
            level.setBlock(center.offset(0, 3, -1), frame, Block.UPDATE_ALL);
            level.setBlock(center.offset(0, 3, 0), frame, Block.UPDATE_ALL);
            level.setBlock(center.offset(0, 3, 1), frame, Block.UPDATE_ALL);

            // Portal blocks
            for (int dz = -1; dz <= 1; dz++) {
                for (int dy = 0; dy <= 2; dy++) {
                    level.setBlock(center.offset(0, dy, dz), portal, Block.UPDATE_ALL);
                }
            }
        }
    }
}
