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

    public ChatFormatting getColorFormat() { return color; }
    public Integer getColor() { return rgb != null ? rgb : color == null ? null : color.getColor(); }
    public boolean isBold() { return formats.contains(ChatFormatting.BOLD); }
    public boolean isItalic() { return formats.contains(ChatFormatting.ITALIC); }
    public boolean isUnderlined() { return formats.contains(ChatFormatting.UNDERLINE); }
    public boolean isEmpty() { return this == EMPTY || (color == null && rgb == null && formats.isEmpty()); }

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

    public Style withColor(ChatFormatting f) { return new Style(f, formats); }
    public Style withColor(int rgb) { return new Style(null, formats, rgb & 0xFFFFFF); }
    public Style withBold(Boolean bold) { return Boolean.TRUE.equals(bold) ? applyFormat(ChatFormatting.BOLD) : this; }
    public Style withItalic(Boolean italic) { return Boolean.TRUE.equals(italic) ? applyFormat(ChatFormatting.ITALIC) : this; }

    @Override public boolean equals(Object o) {
        return o instanceof Style s && java.util.Objects.equals(s.color, color) && s.formats.equals(formats) && java.util.Objects.equals(s.rgb, rgb);
    }
    @Override public int hashCode() { return java.util.Objects.hash(color, formats, rgb); }
}
