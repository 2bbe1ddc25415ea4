// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

// No glyph sheet is loaded: a space is 4 px wide, any other character 6 (7 in bold), and \u00a7 codes take no room.
public class Font {
    private record Line(String text) implements FormattedCharSequence {
    }

    public int width(String text) {
        int width = 0;
        boolean bold = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\u00a7' && i + 1 < text.length()) {
                char code = Character.toLowerCase(text.charAt(++i));
                if (code == 'l') bold = true;
                else if (code == 'r' || Character.digit(code, 16) >= 0) bold = false;
            } else {
                width += (c == ' ' ? 4 : 6) + (bold ? 1 : 0);
            }
        }
        return width;
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public int width(FormattedCharSequence text) {
        return width(((Line) text).text());
    }

    // Wraps at the last space that fits (mid-word when none does) and at each line break.
    public List<FormattedCharSequence> split(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (String rest : text.getString().split("\n", -1)) {
            while (width(rest) > maxWidth) {
                int end = 1;
                while (end < rest.length() && width(rest.substring(0, end + 1)) <= maxWidth) end++;
                int space = rest.lastIndexOf(' ', end);
                lines.add(new Line(rest.substring(0, space > 0 ? space : end)));
                rest = rest.substring(space > 0 ? space + 1 : end);
            }
            lines.add(new Line(rest));
        }
        return lines;
    }
}
