// Stand-in for Jade: only what Amber Barrens calls; not the real class.
package snownee.jade.api;

import net.minecraft.network.chat.Component;

public interface ITooltip {
    void add(Component component);
}
