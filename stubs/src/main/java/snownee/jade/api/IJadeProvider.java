// Stand-in for Jade: only what Amber Barrens calls; not the real class.
package snownee.jade.api;

import net.minecraft.resources.ResourceLocation;

public interface IJadeProvider {
    ResourceLocation getUid();
}
