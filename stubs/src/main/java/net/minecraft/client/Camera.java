// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.level.material.LavaFluid;
import net.minecraft.world.level.material.WaterFluid;
import net.minecraft.world.phys.Vec3;

// Sits at its entity's eyes (first person); the fluid there decides the fog type.
public class Camera {
    private Vec3 position = new Vec3(0.0D, 0.0D, 0.0D);
    private BlockGetter level;
    private Entity entity;

    /**
     * Ignores detached and thirdPersonReverse: the camera stays at the eyes, where Minecraft moves
     * a detached one back.
     */
    public void setup(BlockGetter level, Entity entity, boolean detached, boolean thirdPersonReverse, float partialTick) {
        this.level = level;
        this.entity = entity;
        position = new Vec3(Mth.lerp(partialTick, entity.xo, entity.getX()), Mth.lerp(partialTick, entity.yo, entity.getY()) + entity.getEyeHeight(), Mth.lerp(partialTick, entity.zo, entity.getZ()));
    }

    public Vec3 getPosition() {
        return position;
    }

    public Entity getEntity() {
        return entity;
    }

    public FogType getFluidInCamera() {
        if (level == null) {
            return FogType.NONE;
        }
        // Unlike Minecraft, no fluid-height or powder-snow check.
        FluidState fluid = level.getFluidState(BlockPos.containing(position.x, position.y, position.z));
        if (fluid.getType() instanceof WaterFluid) {
            return FogType.WATER;
        }
        return fluid.getType() instanceof LavaFluid ? FogType.LAVA : FogType.NONE;
    }
}
