// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.util;

// One line of text as Font.split makes it.
public interface FormattedCharSequence {
}
