/*
 * Runs the mod's effect handlers through ordinary damage, death and dig-speed calls, with a player
 * and a resin badger two blocks apart. start places both of them before each test and end discards
 * them afterwards. lostBy sets the victim's health, hurts it with a mob attack credited to the
 * badger, and returns the health lost, which is how most tests measure an effect. The tests cover
 * dodging, fire immunity, reflection with healing, a one-time damage boost, slowing with
 * knockback, surviving a lethal hit, faster mining, and a statue left behind on death in the amber
 * void.
 */
package net.quaderia.amberbarrens.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.block.entity.PetrifiedPlayerStatueBlockEntity;
import net.quaderia.amberbarrens.entity.ResinBadgerEntity;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModDimensions;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.quaderia.amberbarrens.registry.ModMobEffects;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ModPotionEventsTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel level = host.overworld();
    private ServerPlayer player;
    private ResinBadgerEntity badger;

    @BeforeEach
    void start() {
        player = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "brewer"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        player.teleportTo(50400.5, 70, 400.5);
        badger = ModEntities.RESIN_BADGER.get().create(level);
        // Two blocks east of the player on x. This puts it in range of the carapace's area effect,
        // and a push away from the player shows up as positive x velocity.
        badger.moveTo(50402.5, 70, 400.5);
        level.addFreshEntity(badger);
    }

    @AfterEach
    void end() {
        player.discard();
        badger.discard();
    }

    private void give(LivingEntity entity, Holder<MobEffect> effect) {
        // 1200 ticks at the default amplifier of 0, which lasts well beyond any single test.
        entity.addEffect(new MobEffectInstance(effect, 1200));
    }

    private float lostBy(LivingEntity victim, float health, float damage) {
        victim.setHealth(health);
        victim.hurt(level.damageSources().mobAttack(badger), damage);
        // Returns 0 when the hit was cancelled outright, which is what the seer test counts as a
        // dodge.
        return health - victim.getHealth();
    }

    @Test
    void seerSightDodgesAboutAQuarterOfTheHits() {
        give(player, ModMobEffects.SEER_SIGHT);
        int dodged = 0;
        // 200 one-point hits from full health; a quarter would be 50 dodges, and the assertion
        // accepts anything from 26 to 74.
        for (int i = 0; i < 200; i++) if (lostBy(player, 20, 1) == 0) dodged++;
        assertTrue(dodged > 25 && dodged < 75, "dodged " + dodged);
    }

    @Test
    void burningTarTakesNoFireDamageAndPutsTheFireOut() {
        give(player, ModMobEffects.BURNING_TAR);
        player.setRemainingFireTicks(100);
        // Four points of fire damage must leave health at 20 and clear the 100 remaining fire
        // ticks.
        player.hurt(level.damageSources().onFire(), 4);
        assertEquals(20, player.getHealth());
        assertFalse(player.isOnFire());
        assertEquals(3, lostBy(player, 20, 3), "other damage still hurts");
    }

    @Test
    void bogBloodReflectsAndHealsAndTheVeilStrikesHarderOnce() {
        give(player, ModMobEffects.BOG_BLOOD);
        // From 15 health a 10-point hit costs the player 10 - 2.625 = 7.375, and the badger, as
        // the attacker, loses 3.5 from its maximum health.
        assertEquals(10 - 2.625f, lostBy(player, 15, 10), 0.001f);
        assertEquals(badger.getMaxHealth() - 3.5f, badger.getHealth(), 0.001f);

        player.removeEffect(ModMobEffects.BOG_BLOOD);
        // The veil goes on the attacker. An 8-point hit then costs 14, the effect is used up, and
        // the next 8-point hit costs exactly 8.
        give(badger, ModMobEffects.ANCESTRAL_VEIL);
        assertEquals(14, lostBy(player, 20, 8), 0.001f);
        assertFalse(badger.hasEffect(ModMobEffects.ANCESTRAL_VEIL));
        assertEquals(8, lostBy(player, 20, 8), 0.001f);
    }

    @Test
    void theCarapaceSlowsAndPushesBackNearbyMobsOnAHeavyHit() {
        give(player, ModMobEffects.AMBER_CARAPACE);
        // A one-point hit must not set anything off; the two-point hit that follows applies
        // slowness with amplifier 3 and pushes the badger.
        lostBy(player, 20, 1);
        assertFalse(badger.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        lostBy(player, 20, 2);
        assertEquals(3, badger.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(badger.getDeltaMovement().x > 0, "pushed away from the player");
    }

    @Test
    void resinVitalityCheatsDeathOnce() {
        give(player, ModMobEffects.RESIN_VITALITY);
        give(player, MobEffects.POISON);
        // 100 generic damage would be lethal. Instead the player must stay alive at 6 health, lose
        // vitality and poison, and gain Regeneration II, Resistance II and Fire Resistance.
        player.hurt(level.damageSources().generic(), 100);
        assertTrue(player.isAlive());
        assertEquals(6, player.getHealth());
        assertFalse(player.hasEffect(ModMobEffects.RESIN_VITALITY) || player.hasEffect(MobEffects.POISON));
        assertEquals(1, player.getEffect(MobEffects.REGENERATION).getAmplifier());
        assertEquals(1, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertTrue(player.hasEffect(MobEffects.FIRE_RESISTANCE));
    }

    @Test
    void cedarTinctureMinesHalfAgainAsFast() {
        // Vanilla dig speed is cut while the player is not on the ground; setting this keeps both
        // readings on the same footing, so only the tincture's factor of 1.5 differs.
        player.setOnGround(true);
        BlockPos pos = player.blockPosition().below();
        float speed = player.getDigSpeed(Blocks.STONE.defaultBlockState(), pos);
        give(player, ModMobEffects.CEDAR_TINCTURE);
        assertEquals(speed * 1.5f, player.getDigSpeed(Blocks.STONE.defaultBlockState(), pos), 0.0001f);
    }

    @Test
    void dyingInTheVoidLeavesAStatueWithTheDrops() {
        ServerLevel voidLevel = host.level(ModDimensions.AMBER_VOID_LEVEL);
        // Solid ground at y 60 under the teleport point at y 64; the assertions then expect the
        // statue block at y 62 and its block entity at y 61.
        voidLevel.setBlock(new BlockPos(50410, 60, 400), Blocks.STONE.defaultBlockState(), 3);
        player.teleportTo(voidLevel, 50410.5, 64, 400.5, 0, 0);
        player.getInventory().add(new ItemStack(ModItems.PINE_RESIN.get(), 3));
        player.getInventory().add(new ItemStack(ModItems.AMBER_CHRONICLE.get()));
        // 100 generic damage kills the player outright while carrying two stacks, the 3 pine resin
        // and the chronicle.
        player.hurt(voidLevel.damageSources().generic(), 100);

        assertTrue(player.isDeadOrDying());
        // No item entities may be left in the surrounding box, because the drops must be held by
        // the statue instead; its count of 2 matches the two stacks.
        assertTrue(voidLevel.getEntitiesOfClass(ItemEntity.class, new AABB(50400, 50, 390, 50420, 80, 410)).isEmpty());
        assertTrue(voidLevel.getBlockState(new BlockPos(50410, 62, 400)).is(ModBlocks.PETRIFIED_PLAYER_STATUE.get()));
        PetrifiedPlayerStatueBlockEntity statue = (PetrifiedPlayerStatueBlockEntity) voidLevel.getBlockEntity(new BlockPos(50410, 61, 400));
        assertEquals(2, statue.getItemCount());
    }
}
