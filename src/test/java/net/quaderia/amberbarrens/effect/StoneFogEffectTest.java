package net.quaderia.amberbarrens.effect;

import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import org.junit.jupiter.api.Test;

class StoneFogEffectTest {
    @Test
    void stoneFogTurnsBackAnArrowFlyingAtItsBearer() {
        ServerLevel level = StandInLauncher.boot().overworld();
        PeatMummyEntity mummy = ModEntities.PEAT_MUMMY.get().create(level);
        mummy.moveTo(20800.5, 64, 800.5, 0, 0);
        level.addFreshEntity(mummy);
        mummy.addEffect(new MobEffectInstance(ModMobEffects.STONE_FOG, 200));
        Arrow arrow = new Arrow(level, 20800.5, 65, 796.5, new ItemStack(Items.ARROW), null);
        arrow.setDeltaMovement(0, 0, 1.2);
        level.addFreshEntity(arrow);
        StandInLauncher.boot().tick(6);
        assertTrue(arrow.getDeltaMovement().z < 0);
        assertEquals(mummy.getMaxHealth(), mummy.getHealth());
        mummy.discard();
        arrow.discard();
    }
}
