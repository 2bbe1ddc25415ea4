package net.quaderia.amberbarrens.client;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.material.FogType;
import net.minecraft.world.phys.AABB;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.quaderia.amberbarrens.client.data.ClientPetrificationData;

/**
 * Subscribes on the client game bus only, so these handlers never run on a dedicated server.
 */
@EventBusSubscriber(modid = "amber_barrens", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class PeatSmogClientEvents {

    /**
     * Zero means no frame has been timed yet. The first updateTransitions call only records the
     * clock.
     */
    private static long lastTimeMs = 0;
    
    // Fog blending factors
    private static float currentSmogFactor = 0.0f;
    /**
     * Both factors stay within 0..1. They are shared by the colour and distance handlers, so both
     * always use the same blend state.
     */
    private static float currentBossFactor = 0.0f;
    
    /**
     * Determine if peat smog fog effect should be active on the client side.
     */
    public static boolean isPeatSmogActive(Level level, Entity entity) {
        if (level == null || entity == null) return false;
        
        // Condition 1: Player biome must be within Amber Barrens namespace
        Holder<Biome> biome = level.getBiome(entity.blockPosition());
        // A biome with no registry key counts as outside the barrens.
        boolean isAmberBiome = biome.unwrapKey()
            .map(k -> k.location().getNamespace().equals("amber_barrens"))
            .orElse(false);
            
        if (!isAmberBiome) return false;
        
        // Condition 2: It must be mist period (Night 21000 - 2500, or raining)
        long dayTime = level.getDayTime() % 24000L;
        // The window wraps past midnight: 21000..23999 and 0..2500 both match.
        boolean isMistTime = dayTime >= 21000L || dayTime <= 2500L;
        
        // Rain enables smog at any time of day, but only inside a barrens biome.
        return level.isRaining() || isMistTime;
    }
    
    /**
     * Detect if a boss battle is active by looking for alive Bog Revenants
     * within 38 blocks of the camera entity.
     */
    public static boolean isBossBattleActive(Level level, Entity entity) {
        if (level == null || entity == null) return false;
        
        // Search box of 38 blocks around the entity
        AABB searchBox = entity.getBoundingBox().inflate(38.0);
        List<net.quaderia.amberbarrens.entity.boss.BogRevenantEntity> bosses = 
            level.getEntitiesOfClass(net.quaderia.amberbarrens.entity.boss.BogRevenantEntity.class, 
                searchBox, net.minecraft.world.entity.Entity::isAlive);
                
        return !bosses.isEmpty();
    }
    
    /**
     * Smoothstep function for smooth interpolation (t * t * (3 - 2t))
     */
    private static float smoothstep(float edge0, float edge1, float x) {
        // Callers pass edges 0 and 1. Equal edges would divide by zero.
        float t = Mth.clamp((x - edge0) / (edge1 - edge0), 0.0F, 1.0F);
        return t * t * (3.0F - 2.0F * t);
    }
    
    /**
     * Update transition factors smoothly based on actual delta time
     */
    private static void updateTransitions(Level level, Entity camera) {
        long now = System.currentTimeMillis();
        if (lastTimeMs == 0) {
            lastTimeMs = now;
            return;
        }
        
        long elapsed = now - lastTimeMs;
        // Both fog events call this every frame, and they share lastTimeMs. Time is therefore
        // split between the calls, not counted twice. A zero or backwards clock step changes
        // nothing.
        if (elapsed <= 0) return;
        lastTimeMs = now;
        
        // If game is paused, don't progress
        Minecraft mc = Minecraft.getInstance();
        // lastTimeMs is already advanced at this point. Time spent paused is dropped, not applied
        // in one jump after unpausing.
        if (mc.isPaused()) return;
        
        // The step is capped at 0.1 s. After a hitch the factors move at most 0.04 (smog) or 0.05
        // (boss).
        float dt = Math.min(elapsed / 1000.0f, 0.1f);
        
        // Target values
        float targetSmog = isPeatSmogActive(level, camera) ? 1.0f : 0.0f;
        float targetBoss = isBossBattleActive(level, camera) ? 1.0f : 0.0f;
        
        // Linear step towards target (transition time: 2.5 seconds for smog, 2 seconds for boss)
        float smogSpeed = 0.4f; // 1.0 / 2.5 seconds
        // At 0.4 per second, a full 0 to 1 fade takes 2.5 s. The boss fade at 0.5 per second takes
        // 2 s.
        if (currentSmogFactor < targetSmog) {
            currentSmogFactor = Math.min(targetSmog, currentSmogFactor + dt * smogSpeed);
        } else if (currentSmogFactor > targetSmog) {
            currentSmogFactor = Math.max(targetSmog, currentSmogFactor - dt * smogSpeed);
        }
        
        float bossSpeed = 0.5f; // faster transition for boss battles
        if (currentBossFactor < targetBoss) {
            currentBossFactor = Math.min(targetBoss, currentBossFactor + dt * bossSpeed);
        } else if (currentBossFactor > targetBoss) {
            currentBossFactor = Math.max(targetBoss, currentBossFactor - dt * bossSpeed);
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        ClientPetrificationData.tickClient();
    }

    @SubscribeEvent
    public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.getInstance();
        Level level = mc.level;
        if (level == null) return;
        
        Entity camera = event.getCamera().getEntity();
        if (camera == null) return;
        
        // Only apply colors when not submerged in fluid
        if (event.getCamera().getFluidInCamera() != FogType.NONE) return;
        
        // Factors only advance while the camera is out of fluid, so fades freeze underwater.
        updateTransitions(level, camera);
        
        // Eases the linear factor. For example, 0.25 becomes 0.15625 and 0.5 stays 0.5.
        float smogWeight = smoothstep(0.0f, 1.0f, currentSmogFactor);
        float bossWeight = smoothstep(0.0f, 1.0f, currentBossFactor);
        
        // Below this weight the vanilla colour is left untouched.
        if (smogWeight <= 0.0005f && bossWeight <= 0.0005f) return;
        
        float r = event.getRed();
        float g = event.getGreen();
        float b = event.getBlue();
        
        // 1. Apply Peat Smog color tint (Hazy Peat Sepia)
        if (smogWeight > 0.0005f) {
            float targetR = 0.82f; // Sepia R
            float targetG = 0.66f; // Sepia G
            float targetB = 0.38f; // Sepia B
            
            r = Mth.lerp(smogWeight, r, targetR);
            g = Mth.lerp(smogWeight, g, targetG);
            b = Mth.lerp(smogWeight, b, targetB);
        }
        
        // 2. Apply Boss Battle color overlay (Bog Revenant dark mire green)
        if (bossWeight > 0.0005f) {
            float bossR = 0.10f; // Dark emerald R
            float bossG = 0.42f; // Dark emerald G
            float bossB = 0.18f; // Dark emerald B
            
            // Applied after the sepia, so a full boss weight gives pure green whatever the smog
            // weight is.
            r = Mth.lerp(bossWeight, r, bossR);
            g = Mth.lerp(bossWeight, g, bossG);
            b = Mth.lerp(bossWeight, b, bossB);
        }
        
        event.setRed(r);
        event.setGreen(g);
        event.setBlue(b);
    }

    @SubscribeEvent
    public static void onRenderFog(ViewportEvent.RenderFog event) {
        Minecraft mc = Minecraft.getInstance();
        Level level = mc.level;
        if (level == null) return;
        
        Entity camera = event.getCamera().getEntity();
        if (camera == null) return;
        
        // Only apply distance blending when not submerged in fluid
        if (event.getCamera().getFluidInCamera() != FogType.NONE) return;
        
        updateTransitions(level, camera);
        
        float smogWeight = smoothstep(0.0f, 1.0f, currentSmogFactor);
        float bossWeight = smoothstep(0.0f, 1.0f, currentBossFactor);
        
        if (smogWeight <= 0.0005f && bossWeight <= 0.0005f) return;
        
        // Calculate target fog distances
        float vanillaNear = event.getNearPlaneDistance();
        float vanillaFar = event.getFarPlaneDistance();
        
        // Mist distances (Dense fog: start at 6, end at 36)
        float targetNear = 6.0f;
        float targetFar = 36.0f;
        
        // If boss fight is active, dense battle mist overrides standard mist
        if (bossWeight > 0.0005f) {
            // Boss mist: ultra dense mire fog (start at 2, end at 22)
            targetNear = Mth.lerp(bossWeight, targetNear, 2.0f);
            // At bossWeight 0.5 the targets become near 4 and far 29.
            targetFar = Mth.lerp(bossWeight, targetFar, 22.0f);
        }
        
        // Interpolate from vanilla to active mist distances
        float effectiveWeight = Math.max(smogWeight, bossWeight);
        float blendedNear = Mth.lerp(effectiveWeight, vanillaNear, targetNear);
        float blendedFar = Mth.lerp(effectiveWeight, vanillaFar, targetFar);
        
        event.setNearPlaneDistance(blendedNear);
        event.setFarPlaneDistance(blendedFar);
        // Cancel so the modified distances are applied
        event.setCanceled(true);
    }
}
