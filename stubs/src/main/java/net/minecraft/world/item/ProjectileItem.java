// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.item;

import java.util.OptionalInt;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * An item a dispenser shoots as a projectile: the item makes the projectile at the dispenser's
 * mouth, the dispenser shoots it along its facing with the config's power and spread.
 * Stand-in: the config has no dispense-position function (the dispenser computes the mouth).
 */
public interface ProjectileItem {
    Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction);

    default DispenseConfig createDispenseConfig() { return DispenseConfig.DEFAULT; }

    default void shoot(Projectile projectile, double x, double y, double z, float velocity, float inaccuracy) {
        projectile.shoot(x, y, z, velocity, inaccuracy);
    }

    record DispenseConfig(float uncertainty, float power, OptionalInt overrideDispenseEvent) {
        public static final DispenseConfig DEFAULT = builder().build();

        public static Builder builder() { return new Builder(); }

        public static class Builder {
            private float uncertainty = 6.0F;
            private float power = 1.1F;
            private OptionalInt overrideDispenseEvent = OptionalInt.empty();

            public Builder uncertainty(float uncertainty) { this.uncertainty = uncertainty; return this; }
            public Builder power(float power) { this.power = power; return this; }

            public DispenseConfig build() { return new DispenseConfig(uncertainty, power, overrideDispenseEvent); }
        }
    }
}
