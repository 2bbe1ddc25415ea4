// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    @Override public String getContents() {
        if (key == null) return text;
        // When the language has no entry for the key, this returns the key with each argument's
        // text appended after a space; the game instead formats the untranslated key itself as the
        // pattern.
        String format = Language.getInstance().getOrDefault(key, null);
        if (format == null) {
            if (args.length == 0) return key;
            StringBuilder sb = new StringBuilder(key);
            for (Object a : args) sb.append(' ').append(argText(a));
            return sb.toString();
        }
        // %s takes the next argument, %2$s the second, %% is a percent sign.
        Matcher m = FORMAT.matcher(format);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String part;
            if (m.group(2).equals("%")) part = "%";
            else {
                int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                part = i >= 0 && i < args.length ? argText(args[i]) : m.group();
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(part));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static String argText(Object a) {
        return a instanceof Component c ? c.getString() : String.valueOf(a);
    }

    @Override public List<Component> getSiblings() { return siblings; }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        style = style.applyFormats(formats);
        return this;
    }

    public MutableComponent withStyle(ChatFormatting format) {
        style = style.applyFormat(format);
        return this;
    }

    public MutableComponent withStyle(java.util.function.UnaryOperator<Style> op) {
        style = op.apply(style);
        return this;
    }

    @Override public boolean equals(Object o) {
        return o instanceof MutableComponent m && java.util.Objects.equals(m.text, text) && java.util.Objects.equals(m.key, key)
                && java.util.Arrays.equals(m.args, args) && m.siblings.equals(siblings) && m.style.equals(style);
    }
    /**
     * This hashes the rendered string, unlike the game, which hashes contents, style and siblings.
     */
    @Override public int hashCode() { return getString().hashCode(); }
    @Override public String toString() { return getString(); }
}
