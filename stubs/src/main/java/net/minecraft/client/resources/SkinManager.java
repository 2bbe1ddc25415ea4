// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;

import net.minecraft.resources.ResourceLocation;

// No skin server: every profile gets the default skin its UUID picks, slim ones first.
public class SkinManager {
    private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

    public PlayerSkin getInsecureSkin(GameProfile profile) {
        int i = Math.floorMod(profile.getId().hashCode(), NAMES.length * 2);
        PlayerSkin.Model model = i < NAMES.length ? PlayerSkin.Model.SLIM : PlayerSkin.Model.WIDE;
        String dir = model == PlayerSkin.Model.SLIM ? "slim/" : "wide/";
        return new PlayerSkin(ResourceLocation.withDefaultNamespace("textures/entity/player/" + dir + NAMES[i % NAMES.length] + ".png"), null, null, null, model, true);
    }
}
