/*
 * A GuiGraphics that records each string drawn through its three drawString overloads and each
 * blit made through its two blit overloads, so tests can ask which text and textures a render call
 * produced. Strings are recorded and still passed to the superclass; blits are only recorded.
 */
package net.quaderia.amberbarrens.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;

/** Keeps the text and texture blits drawn on it. */
class RecordingGraphics extends GuiGraphics {
    /**
     * Keeps each blit's texture, position and size; the u/v and texture-size arguments are
     * dropped.
     */
    record Blit(ResourceLocation texture, int x, int y, int width, int height) {
    }

    final List<String> text = new ArrayList<>();
    final List<Blit> blits = new ArrayList<>();

    RecordingGraphics() {
        super(427, 240);
    }

    @Override
    public int drawString(Font font, String s, int x, int y, int color, boolean shadow) {
        text.add(s);
        return super.drawString(font, s, x, y, color, shadow);
    }

    @Override
    public int drawString(Font font, Component s, int x, int y, int color, boolean shadow) {
        text.add(s.getString());
        return super.drawString(font, s, x, y, color, shadow);
    }

    @Override
    public int drawString(Font font, FormattedCharSequence s, int x, int y, int color, boolean shadow) {
        // String.valueOf records whatever the sequence's toString returns.
        text.add(String.valueOf(s));
        return super.drawString(font, s, x, y, color, shadow);
    }

    @Override
    public void blit(ResourceLocation t, int x, int y, float u, float v, int w, int h, int tw, int th) {
        // No super call, so a blit draws nothing and only adds a record.
        blits.add(new Blit(t, x, y, w, h));
    }

    @Override
    public void blit(ResourceLocation t, int x, int y, int z, float u, float v, int w, int h, int tw, int th) {
        blits.add(new Blit(t, x, y, w, h));
    }
}
