// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

/** Colour and format flags of a component. */
public final class Style {
    public static final Style EMPTY = new Style(null, EnumSet.noneOf(ChatFormatting.class));
    private final ChatFormatting color;
    private final Set<ChatFormatting> formats;
    /** An RGB colour set with withColor(int); it stands instead of a formatting colour. */
    private final Integer rgb;

    private Style(ChatFormatting color, Set<ChatFormatting> formats) { this(color, formats, null); }

    private Style(ChatFormatting color, Set<ChatFormatting> formats, Integer rgb) {
        this.color = color;
        this.formats = formats;
        this.rgb = rgb;
    }

    public Style applyFormat(ChatFormatting f) {
        if (f == ChatFormatting.RESET) return EMPTY;
        if (f.isColor()) return new Style(f, formats);
        Set<ChatFormatting> s = formats.isEmpty() ? EnumSet.noneOf(ChatFormatting.class) : EnumSet.copyOf(formats);
        s.add(f);
        return new Style(color, s, rgb);
    }

    public Style applyFormats(ChatFormatting... fs) {
        Style s = this;
        for (ChatFormatting f : fs) s = s.applyFormat(f);
        return s;
    }

    public Style withColor(int rgb) { return new Style(null, formats, rgb & 0xFFFFFF); }

    @Override public boolean equals(Object o) {
        return o instanceof Style s && java.util.Objects.equals(s.color, color) && s.formats.equals(formats) && java.util.Objects.equals(s.rgb, rgb);
    }
    @Override public int hashCode() { return java.util.Objects.hash(color, formats, rgb); }
}
