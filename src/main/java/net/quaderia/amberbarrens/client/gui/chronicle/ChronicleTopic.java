/*
 * Groups the pages of one chronicle entry under a category and answers free-text search over the
 * entry and its pages.
 */
package net.quaderia.amberbarrens.client.gui.chronicle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class ChronicleTopic {
    public final String id;
    public final ChronicleCategory category;
    public final String title;
    public final String subtitle;
    public final String summary;
    public final ItemStack icon;
    public final List<BookPage> pages = new ArrayList<>();

    public ChronicleTopic(String id, ChronicleCategory category, String title, String subtitle, String summary, ItemStack icon) {
        this.id = id;
        this.category = category;
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.icon = icon != null ? icon : ItemStack.EMPTY;
    }

    /**
     * Null pages are skipped and the topic itself is returned, so pages can be added in a chain.
     */
    public ChronicleTopic addPage(BookPage page) {
        if (page != null) {
            pages.add(page);
        }
        return this;
    }

    /**
     * A null or blank query matches every topic. Otherwise the trimmed query is lowercased and
     * tested as a substring of each text field: "  Resin " becomes "resin" and matches a page
     * titled "Resin Kiln". Bestiary stats, drops and quest chapter data are not searched, only the
     * topic's three texts and five text fields of each page.
     */
    public boolean matches(String query) {
        if (query == null || query.isBlank()) return true;
        String q = query.trim().toLowerCase();
        if (title != null && title.toLowerCase().contains(q)) return true;
        if (subtitle != null && subtitle.toLowerCase().contains(q)) return true;
        if (summary != null && summary.toLowerCase().contains(q)) return true;

        for (BookPage p : pages) {
            if (p.title != null && p.title.toLowerCase().contains(q)) return true;
            if (p.subtitle != null && p.subtitle.toLowerCase().contains(q)) return true;
            if (p.content != null && p.content.toLowerCase().contains(q)) return true;
            if (p.loreTitle != null && p.loreTitle.toLowerCase().contains(q)) return true;
            if (p.loreContent != null && p.loreContent.toLowerCase().contains(q)) return true;
        }
        return false;
    }
}
