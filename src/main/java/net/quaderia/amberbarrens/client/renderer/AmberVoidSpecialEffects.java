package net.quaderia.amberbarrens.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.BufferUploader;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

// Handles the burnt-amber aurora sky, ash rain and the amber-violet fog and lightmap tint.
// The aurora is pinned to a single fixed plane to eliminate Z-fighting during daylight transitions.
public class AmberVoidSpecialEffects extends DimensionSpecialEffects {

    /**
     * The remaining arguments keep ground-level sky behaviour, use the normal sky type, leave the
     * lightmap unforced and keep ambient light constant.
     */
    public AmberVoidSpecialEffects() {
        // cloudHeight = NaN to bypass vanilla dynamic plane (which varies with day cycle)
        super(Float.NaN, true, DimensionSpecialEffects.SkyType.NORMAL, false, true);
    }

    /**
     * biomeFogColor is ignored, so the biome never shifts the fog. For example, daylight 0 gives
     * (0.14, 0.09, 0.22), daylight 1 gives (0.90, 0.70, 0.30) and daylight 0.5 gives (0.52, 0.395,
     * 0.26).
     */
    @Override
    public Vec3 getBrightnessDependentFogColor(Vec3 biomeFogColor, float daylight) {
        // Guaranteeing a constant, eerie amber-violet fog scale that scales slightly 
        // with global daylight but is immune to underground biome-leaked grey/blue nodes.
        double r = Mth.lerp(daylight, 0.14, 0.90);
        double g = Mth.lerp(daylight, 0.09, 0.70);
        double b = Mth.lerp(daylight, 0.22, 0.30);
        return new Vec3(r, g, b);
    }

    @Override
    public boolean isFoggyAt(int x, int z) {
        // No column gets the thick close-range fog, anywhere in the dimension.
        return false;
    }

    @Override
    public float[] getSunriseColor(float timeOfDay, float partialTicks) {
        // Amber horizon glow around sunrise and sunset
        float angle = Mth.cos(timeOfDay * ((float) Math.PI * 2F));
        // The glow only exists while the cosine is within ±0.4, near the horizon crossings. factor
        // maps -0.4..0.4 to 0..1. At angle 0 the pulse is 1, giving (0.96, 0.68, 0.18, 0.92). At
        // either edge the alpha is 0, so the glow fades in without a jump.
        if (angle >= -0.4F && angle <= 0.4F) {
            float factor = (angle + 0.4F) / 0.8F;
            float pulse = Mth.sin(factor * (float) Math.PI);
            float r = 0.960F;
            float g = 0.460F + pulse * 0.220F;
            float b = 0.100F + pulse * 0.080F;
            float a = pulse * 0.92F;
            return new float[]{ r, g, b, a };
        }
        // Null means no sunrise or sunset band is drawn.
        return null;
    }

    // Replaces vanilla cloud layers with burnt amber aurora ribbons at a fixed altitude
    @Override
    public boolean renderClouds(ClientLevel level, int ticks, float partialTick, PoseStack poseStack, double camX, double camY, double camZ, Matrix4f modelViewMatrix, Matrix4f projectionMatrix) {
        // Depth writes are off so overlapping translucent ribbons don't hide each other. Both
        // states are restored after the draw.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.depthMask(false);
        RenderSystem.setShader(GameRenderer::getPositionColorShader);

        poseStack.pushPose();
        
        // Lock the translation to a static world altitude.
        // This keeps the sky pinned at a fixed height regardless of day length, time of day, or sunrise/sunset times.
        float yAlt = 195.0F;
        // Subtracting the camera lets the vertices below use world coordinates, with local y 0
        // landing at altitude 195.
        poseStack.translate(-camX, yAlt - camY, -camZ);

        Matrix4f worldMatrix = poseStack.last().pose();
        Tesselator tesselator = Tesselator.getInstance();
        BufferBuilder buffer = tesselator.begin(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_COLOR);

        // At 0.0025 per tick, a full alpha pulse takes about 2513 ticks.
        float time = (ticks + partialTick) * 0.0025F;
        float centerWorldX = (float) camX;
        float centerWorldZ = (float) camZ;

        // Project 5 massive fabric bands of plasma aurora around the camera position
        for (int band = -2; band <= 2; band++) {
            // Band centres sit at the camera's z plus -220, -110, 0, 110 and 220, so the set
            // follows the player. Each band's phase is offset by 1.3 so the bands don't pulse
            // together.
            float bandOffsetZ = centerWorldZ + band * 110.0F;
            float phase = time + band * 1.3F;

            // Pre-computed colors per band
            int r = band == 0 ? 255 : (Math.abs(band) == 1 ? 245 : 230);
            int g = band == 0 ? 200 : (Math.abs(band) == 1 ? 150 : 110);
            int b = band == 0 ? 50 : (Math.abs(band) == 1 ? 20 : 10);

            // Alpha swings between 26 and 50 out of 255.
            float baseAlpha = 38.0F + Mth.sin(phase) * 12.0F;

            // Render flat quad strips around the player along the X-axis
            float step = 28.0F;
            int segCount = 18; // 18 segments in each direction (504 blocks each way around the player)

            // i runs from -18 to 17, giving 36 segments from camX-504 to camX+504.
            for (int i = -segCount; i < segCount; i++) {
                float x0 = centerWorldX + i * step;
                float x1 = centerWorldX + (i + 1) * step;

                // Low-frequency dual sine wave curves create beautiful winding fabric-like waves
                float zWave0 = bandOffsetZ + Mth.sin(x0 * 0.015F + phase) * 45.0F + Mth.cos(x0 * 0.035F - phase * 0.7F) * 20.0F;
                float zWave1 = bandOffsetZ + Mth.sin(x1 * 0.015F + phase) * 45.0F + Mth.cos(x1 * 0.035F - phase * 0.7F) * 20.0F;

                // Distance-driven fade vignette relative to the camera's world position
                float dist0 = Mth.sqrt((x0 - centerWorldX) * (x0 - centerWorldX) + (zWave0 - centerWorldZ) * (zWave0 - centerWorldZ));
                float dist1 = Mth.sqrt((x1 - centerWorldX) * (x1 - centerWorldX) + (zWave1 - centerWorldZ) * (zWave1 - centerWorldZ));

                float vignetteRadius = 480.0F;
                // The fade is full at the camera, half at 240 blocks and zero from 480 blocks out.
                // For example, baseAlpha 50 at 240 blocks gives 25.
                float fade0 = Mth.clamp(1.0F - dist0 / vignetteRadius, 0.0F, 1.0F);
                float fade1 = Mth.clamp(1.0F - dist1 / vignetteRadius, 0.0F, 1.0F);

                int a0 = (int) (baseAlpha * fade0);
                int a1 = (int) (baseAlpha * fade1);

                // A segment is skipped only when both ends are invisible, so a fading edge still
                // reaches zero smoothly.
                if (a0 <= 0 && a1 <= 0) continue;

                // Two quads per segment, opaque along the wave line and fading out to either side
                float ribbonWidth = 42.0F;
                // Outer edges have alpha 0, making each ribbon 84 blocks wide with a gradient away
                // from the wave line.
                buffer.addVertex(worldMatrix, x0, 0.0F, zWave0 - ribbonWidth).setColor(r, g, b, 0);
                buffer.addVertex(worldMatrix, x1, 0.0F, zWave1 - ribbonWidth).setColor(r, g, b, 0);
                buffer.addVertex(worldMatrix, x1, 0.0F, zWave1).setColor(r, g, b, a1);
                buffer.addVertex(worldMatrix, x0, 0.0F, zWave0).setColor(r, g, b, a0);

                buffer.addVertex(worldMatrix, x0, 0.0F, zWave0).setColor(r, g, b, a0);
                buffer.addVertex(worldMatrix, x1, 0.0F, zWave1).setColor(r, g, b, a1);
                buffer.addVertex(worldMatrix, x1, 0.0F, zWave1 + ribbonWidth).setColor(r, g, b, 0);
                buffer.addVertex(worldMatrix, x0, 0.0F, zWave0 + ribbonWidth).setColor(r, g, b, 0);
            }
        }

        // The centre band's segment at the camera is at most 65 blocks away with alpha of at least
        // 22, so the buffer is never empty when built.
        BufferUploader.drawWithShader(buffer.buildOrThrow());
        poseStack.popPose();

        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
        // Returning true stops vanilla clouds from drawing.
        return true;
    }

    // Suppresses vanilla rain and snow rendering completely
    @Override
    public boolean renderSnowAndRain(ClientLevel level, int ticks, float partialTick, LightTexture lightTexture, double camX, double camY, double camZ) {
        // Returning true tells vanilla the weather is handled, so no rain or snow is drawn.
        return true;
    }

    // Custom Ash Rain tick that runs on the client each tick
    @Override
    public boolean tickRain(ClientLevel level, int ticks, Camera camera) {
        if (!level.isRaining()) {
            return true; // Skip vanilla rain ticking if no storm is active
        }

        Vec3 camPos = camera.getPosition();
        RandomSource rand = level.random;

        // Spawn 6 drifting particles per tick inside a 28-block wide box around the camera
        for (int i = 0; i < 6; i++) {
            // The box spans ±14 blocks horizontally and runs from 2 below to 12 above the camera.
            double px = camPos.x + (rand.nextDouble() - 0.5D) * 28.0D;
            double py = camPos.y + rand.nextDouble() * 14.0D - 2.0D;
            double pz = camPos.z + (rand.nextDouble() - 0.5D) * 28.0D;

            // Small random horizontal drift
            double vx = (rand.nextDouble() - 0.5D) * 0.04D;
            double vy = -0.06D - (rand.nextDouble() * 0.04D); // Terminal velocity of the ash
            double vz = (rand.nextDouble() - 0.5D) * 0.04D;

            level.addParticle(ParticleTypes.CRIMSON_SPORE, px, py, pz, vx, vy, vz);
            
            // Add spectral wisps and starlight flashes to make the falling ash sparkle/sway
            if (rand.nextBoolean()) {
                // On average each tick adds 6 spores, 3 wisps and 1.5 enchant glyphs.
                level.addParticle(ParticleTypes.WAX_OFF, px, py, pz, vx * 0.5D, vy * 0.8D, vz * 0.5D);
            }
            if (rand.nextInt(4) == 0) {
                level.addParticle(ParticleTypes.ENCHANT, px, py, pz, vx, vy, vz);
            }
        }

        return true; // Replace vanilla rain ticking
    }

    // Tints sky and lighting with non-uniform color multipliers to blend amber and soul-turquoise without blowing out white
    @Override
    public void adjustLightmapColors(ClientLevel level, float partialTicks, float skyDarken, float blockLightRedFlicker, float skyLight, int pixelX, int pixelY, Vector3f colors) {
        // Non-uniform, narrow-peak tuning to keep bright zones rich, non-milky, and strictly under 1.0
        colors.set(
                Math.min(1.0F, colors.x() * 1.08F + 0.03F), // R: Mild warm boost (slightly pulls amber bottom out of pure black)
                Math.min(1.0F, colors.y() * 0.99F + 0.01F), // G: Minor, non-milky floor (soul cyan highlight)
                Math.max(0.0F, colors.z() * 0.84F)          // B: Deep violet suppression for saturated contrast
        );
    }
}
