/*
 * Client-side book screen for browsing chronicle topics in two modes: a grid of topic cards
 * (eleven per page, split over the two pages) and a two-page view of one topic's pages. Which mode
 * is shown depends only on whether currentTopic is null, and every input handler and renderer
 * branches on that test. The search box swaps the category's topic list for registry search
 * results. The render pass recomputes the scroll limits and scrollbar geometry on every frame and
 * stores them in fields. The mouse and key handlers then read those stored values, so input always
 * acts on the layout of the last frame drawn.
 */
package net.quaderia.amberbarrens.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quaderia.amberbarrens.AmberBarrens;
import net.quaderia.amberbarrens.client.gui.chronicle.BookPage;
import net.quaderia.amberbarrens.client.gui.chronicle.ChronicleCategory;
import net.quaderia.amberbarrens.client.gui.chronicle.ChronicleRegistry;
import net.quaderia.amberbarrens.client.gui.chronicle.ChronicleTopic;
import net.quaderia.amberbarrens.quest.QuestTask;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Widgets (close, back, search, clear, prev, next) go through the normal widget list, while
 * category tabs, topic cards, scrollbars and arrow indicators are drawn and hit-tested by hand.
 * The hand-drawn coordinates therefore appear twice, once in render code and once in mouseClicked,
 * and the two must be kept in step.
 */
@OnlyIn(Dist.CLIENT)
public class AmberChronicleScreen extends Screen {

    // Constants for UV display and sizing
    private static final ResourceLocation BOOK_TEXTURE = ResourceLocation.fromNamespaceAndPath("amber_barrens", "textures/gui/chronicle_book.png");
    /**
     * The book image is the 320x216 region at UV 0,0 of a 512x512 texture. These sizes also centre
     * the book in init and place the page indicator and bottom buttons.
     */
    public static final int BOOK_WIDTH = 320;
    public static final int BOOK_HEIGHT = 216;
    /**
     * Tabs start TAB_WIDTH - 4 pixels left of the book, so 4 px of each tab sit under the book
     * texture, which is drawn after them.
     */
    public static final int TAB_WIDTH = 32;
    public static final int TAB_HEIGHT = 26;

    /**
     * Text colours for drawString and renderScaledTitle; fill colours elsewhere are written inline
     * as full ARGB literals.
     */
    private static final int COLOR_TITLE = 0x78350F; // Amber bright brown/gold
    private static final int COLOR_SUBTITLE = 0x166534; // Deep forest accent
    private static final int COLOR_BODY = 0x2A1B0E; // Parchment brown
    private static final int COLOR_ACCENT = 0x9A3412; // Amber orange accent
    private static final int COLOR_MUTED = 0x57534E; // Parchment gray muted
    private static final int COLOR_GOLD = 0xB45309; // Highlight gold

    // State management
    private int leftPos;
    /**
     * leftPos and topPos are the book's top-left corner in screen space. Every render offset and
     * hit box is relative to them, so both are recomputed together in init.
     */
    private int topPos;
    /**
     * Category listed in grid mode while the search box is blank. init does not touch it, so it
     * survives a window resize.
     */
    private ChronicleCategory selectedCategory = ChronicleCategory.GUIDE;
    /**
     * Null means grid mode; any other value means that topic's pages are open.
     */
    private ChronicleTopic currentTopic = null;
    /**
     * Index into currentTopic.pages. Renderers clamp it with Math.min(index, size - 1) before use.
     */
    private int topicPageIndex = 0;
    /**
     * Zero-based page of the card grid, eleven topics per page. It is reset to 0 whenever the
     * search text changes or a tab switches the category.
     */
    private int gridPageIndex = 0;
    /**
     * Pixel offset of the left page's text, between 0 and maxLeftScroll.
     */
    private int leftScroll = 0;
    /**
     * Pixel offset of whichever right-page layout is active. Quest, showcase, crafting and
     * bestiary layouts all share it.
     */
    private int rightScroll = 0;
    /**
     * The max values are written by the page renderers each frame and read by the wheel, click,
     * drag and key handlers. While they are zero, which is the case after resetScroll and before
     * the next render, those handlers ignore the page.
     */
    private int maxLeftScroll = 0;
    private int maxRightScroll = 0;

    // Scrollbar dragging state
    private boolean isDraggingLeftScroll = false;
    /**
     * At most one drag flag is set at a time, because mouseClicked returns after starting either
     * one. mouseReleased clears both flags.
     */
    private boolean isDraggingRightScroll = false;
    /**
     * Mouse Y and scroll offset captured when a drag starts. mouseDragged measures the drag from
     * this anchor, not from the previous event, so rounding does not build up over a long drag.
     */
    private double dragScrollStartMouseY = 0.0;
    /**
     * Shared by both bars, because only one drag can be active.
     */
    private int dragScrollInitialOffset = 0;
    /**
     * Bar and thumb rectangle as last drawn by renderScrollbar, used for thumb and track hit
     * tests. The values stay as they were after the bar stops being drawn, but the click code only
     * checks them while maxLeftScroll is above zero.
     */
    private int leftBarX = 0, leftBarY = 0, leftBarW = 4, leftBarH = 0, leftThumbY = 0, leftThumbH = 0;
    /**
     * Right-page counterpart, updated by whichever right-page renderer drew a scrollbar last.
     */
    private int rightBarX = 0, rightBarY = 0, rightBarW = 4, rightBarH = 0, rightThumbY = 0, rightThumbH = 0;

    // Widgets
    private EditBox searchBox;
    // Tabs are rendered & clicked manually via mouseClicked to support dual-column vertical stacking
    private BookNavButton clearSearchBtn;
    /**
     * Buttons are rebuilt in init on every resize. updateButtonStates only toggles their
     * visibility and never removes them.
     */
    private BookNavButton backToGridBtn;
    private BookNavButton closeBtn;
    private BookNavButton prevBtn;
    private BookNavButton nextBtn;

    // Item tooltip caches
    private ItemStack hoveredTooltipStack = ItemStack.EMPTY;
    /**
     * Position at which the tooltip for hoveredTooltipStack is drawn. It is set in the same step
     * as the stack, during page rendering.
     */
    private int hoveredTooltipX, hoveredTooltipY;

    /**
     * The registry is initialised here, before init or render ask it for topics through getTopics
     * or searchTopics.
     */
    public AmberChronicleScreen() {
        super(Component.literal("Хроники Янтарного Края"));
        ChronicleRegistry.ensureInitialized();
    }

    @Override
    protected void init() {
        super.init();
        // init runs again on every window resize. The book is re-centred and the widgets rebuilt;
        // the selected topic, search query and page indices persist but scroll offsets are reset.
        // Example: a 480 px wide window gives leftPos = (480 - 320) / 2 = 80.
        this.leftPos = (this.width - BOOK_WIDTH) / 2;
        this.topPos = (this.height - BOOK_HEIGHT) / 2;

        // Close button (✕) at top right
        this.closeBtn = new BookNavButton(leftPos + BOOK_WIDTH - 24, topPos + 12, 14, 14, Component.literal("✕"), b -> onClose(), true);
        addRenderableWidget(closeBtn);

        // Back to grid button at top left (visible when topic is shown)
        this.backToGridBtn = new BookNavButton(leftPos + 22, topPos + 12, 74, 12, Component.literal("◀ Оглавление"), b -> returnToGrid(), false);
        addRenderableWidget(backToGridBtn);

        // Search box; the query typed before a resize is kept
        String query = this.searchBox != null ? this.searchBox.getValue() : "";
        // The box sits in the left-column header, between the subtitle line at topPos + 26 and the
        // divider at topPos + 54. That is why left-column cards start lower than right-column
        // cards.
        this.searchBox = new EditBox(font, leftPos + 24, topPos + 38, 102, 14, Component.literal("Поиск"));
        this.searchBox.setHint(Component.literal("🔍 Поиск..."));
        this.searchBox.setBordered(true);
        this.searchBox.setTextColor(COLOR_TITLE);
        this.searchBox.setValue(query);
        // The value is set before the responder is attached. Restoring the old query therefore
        // does not call onSearchChanged, which would otherwise send the grid back to page 0 on
        // every resize.
        this.searchBox.setResponder(this::onSearchChanged);
        addRenderableWidget(this.searchBox);

        // Clear search button (×)
        this.clearSearchBtn = new BookNavButton(leftPos + 128, topPos + 38, 14, 14, Component.literal("×"), b -> clearSearch(), false);
        addRenderableWidget(clearSearchBtn);

        // Pagination buttons (Next & Prev at the bottom area)
        this.prevBtn = new BookNavButton(leftPos + 24, topPos + BOOK_HEIGHT - 22, 18, 14, Component.literal("◀"), b -> prevPage(), false);
        addRenderableWidget(prevBtn);

        this.nextBtn = new BookNavButton(leftPos + BOOK_WIDTH - 42, topPos + BOOK_HEIGHT - 22, 18, 14, Component.literal("▶"), b -> nextPage(), false);
        addRenderableWidget(nextBtn);

        // Clears scroll offsets and limits, so no bar is clickable until the next render has
        // measured the content at the new size.
        resetScroll();
        // Sets visibility right away, so the hidden buttons are already hidden in the first frame
        // after init.
        updateButtonStates();
    }

    /**
     * Only the topic state is cleared. selectedCategory, gridPageIndex and the search text are
     * kept, so the grid reopens at the page the topic was opened from.
     */
    private void returnToGrid() {
        this.currentTopic = null;
        this.topicPageIndex = 0;
        resetScroll();
        playPageTurnSound();
        updateButtonStates();
    }

    /**
     * The query argument is not used, because getVisibleTopics reads the box directly. The page is
     * reset because the number of results changes: on page 3 of 30 results, narrowing the query to
     * 4 results would otherwise leave the grid on a page with no cards.
     */
    private void onSearchChanged(String query) {
        this.gridPageIndex = 0;
        resetScroll();
        updateButtonStates();
    }

    /**
     * Calling setValue fires the responder, so clearing the text also runs onSearchChanged and
     * resets the grid page, scroll and buttons.
     */
    private void clearSearch() {
        if (searchBox != null) {
            searchBox.setValue("");
        }
    }

    /**
     * Whitespace-only text counts as not searching, the same test getVisibleTopics uses, so the
     * clear button and the headers agree with the list shown.
     */
    private boolean isSearching() {
        return searchBox != null && !searchBox.getValue().trim().isEmpty();
    }

    /**
     * A blank query returns the selected category's topics. Otherwise the untrimmed query is
     * passed to searchTopics with null as the second argument. Render and mouseClicked both call
     * this and index into the result with the same paging math, so a click lands on the card drawn
     * at that spot only while both calls yield the same list.
     */
    private List<ChronicleTopic> getVisibleTopics() {
        String query = searchBox != null ? searchBox.getValue() : "";
        if (query.trim().isEmpty()) {
            return ChronicleRegistry.getTopics(selectedCategory);
        } else {
            return ChronicleRegistry.searchTopics(query, null);
        }
    }

    /**
     * The limits are zeroed along with the offsets, so the wheel, key and click handlers ignore
     * stale bars until a render recomputes the limits. Any drag in progress is also cancelled.
     */
    private void resetScroll() {
        leftScroll = 0;
        rightScroll = 0;
        maxLeftScroll = 0;
        maxRightScroll = 0;
        isDraggingLeftScroll = false;
        isDraggingRightScroll = false;
    }

    /**
     * Callers only draw a bar when maxScroll > 0, which means totalContentHeight is larger than
     * viewHeight and the divisions below are safe. Example: viewHeight 161 and content 322 give a
     * thumb of 161*161/322 = 80 px. With maxScroll 161 and scroll 80, the thumb sits
     * (161-80)*80/161 = 40 px below viewTop.
     */
    private void renderScrollbar(GuiGraphics guiGraphics, int barX, int viewTop, int viewHeight, int totalContentHeight, int currentScroll, int maxScroll, boolean isLeft, int mouseX, int mouseY) {
        int barW = 4;
        int viewBottom = viewTop + viewHeight;
        // The thumb's share of the track matches the visible share of the content, using integer
        // division, with a floor of 12 px so that very long content still leaves a usable thumb.
        int thumbH = Math.max(12, viewHeight * viewHeight / totalContentHeight);
        int thumbY = viewTop + (maxScroll > 0 ? (viewHeight - thumbH) * currentScroll / maxScroll : 0);

        // Save the absolute geometry for drag handlers
        if (isLeft) {
            // The geometry is stored in screen coordinates, so mouseClicked and mouseDragged can
            // test it without knowing which page layout drew the bar.
            leftBarX = barX;
            leftBarY = viewTop;
            leftBarW = barW;
            leftBarH = viewHeight;
            leftThumbY = thumbY;
            leftThumbH = thumbH;
        } else {
            rightBarX = barX;
            rightBarY = viewTop;
            rightBarW = barW;
            rightBarH = viewHeight;
            rightThumbY = thumbY;
            rightThumbH = thumbH;
        }

        boolean isDragging = isLeft ? isDraggingLeftScroll : isDraggingRightScroll;
        // The hover zone reaches 4 px past each side of the 4 px bar. mouseClicked uses the same
        // tolerance, so hovering and clicking agree.
        boolean isHovered = mouseX >= barX - 4 && mouseX <= barX + barW + 4 && mouseY >= viewTop && mouseY <= viewBottom;
        boolean thumbHovered = mouseX >= barX - 4 && mouseX <= barX + barW + 4 && mouseY >= thumbY && mouseY <= thumbY + thumbH;

        // Track background color
        int trackColor = isHovered ? 0x4592400E : 0x2592400E;
        guiGraphics.fill(barX, viewTop, barX + barW, viewBottom, trackColor);

        // Thumb border and fill colors
        int thumbBorder;
        int thumbFill;
        // Dragging takes precedence over hovering, so the thumb keeps its pressed look while the
        // cursor moves off it during a drag.
        if (isDragging) {
            thumbBorder = 0xFFD97706; // Pressed amber outline
            thumbFill = 0xFFFFFBEB; // Active light inner
        } else if (thumbHovered) {
            thumbBorder = 0xFFE5A823; // Soft gold outline
            thumbFill = 0xFFFEF3C7; // Hover inner color
        } else {
            thumbBorder = 0xFF92400E; // Brown outline
            thumbFill = 0xFFB45309; // Amber inner
        }

        // Draw the thumb block
        guiGraphics.fill(barX, thumbY, barX + barW, thumbY + thumbH, thumbBorder);
        // The inner fill needs room for a 1 px border on each side. With barW fixed at 4 and
        // thumbs at least 12 px tall, this always passes.
        if (barW >= 3 && thumbH >= 4) {
            guiGraphics.fill(barX + 1, thumbY + 1, barX + barW - 1, thumbY + thumbH - 1, thumbFill);
        }
    }

    private void playPageTurnSound() {
        // Plays only when a player exists. playSound on the player plays the sound locally at the
        // player's position.
        if (this.minecraft != null && this.minecraft.player != null) {
            this.minecraft.player.playSound(SoundEvents.BOOK_PAGE_TURN, 1.0f, 1.0f);
        }
    }

    /**
     * Also called from render on every frame, so visibility follows typing, result counts and page
     * changes without each handler having to update it.
     */
    private void updateButtonStates() {
        // Back navigation button is only active/visible in topic mode
        boolean inTopic = currentTopic != null;
        if (backToGridBtn != null) {
            backToGridBtn.visible = inTopic;
        }

        // Search is only visible/active in grid mode
        if (searchBox != null) {
            searchBox.visible = !inTopic;
        }
        if (clearSearchBtn != null) {
            // The clear button appears only when the grid is showing non-blank search text.
            clearSearchBtn.visible = !inTopic && isSearching();
        }

        if (prevBtn != null && nextBtn != null) {
            if (inTopic) {
                // A topic with one page hides both arrows. An empty page list hides them too,
                // since index 0 is not less than -1.
                int totalPages = currentTopic.pages.size();
                prevBtn.visible = topicPageIndex > 0;
                nextBtn.visible = topicPageIndex < totalPages - 1;
            } else {
                int totalTopics = getVisibleTopics().size();
                // ceil(n / 11) pages, with at least one. Example: 23 topics give 3 pages, so next
                // hides on index 2. 0 topics give 1 page, so both stay hidden.
                int maxGridPages = Math.max(1, (int) Math.ceil(totalTopics / 11.0));
                prevBtn.visible = gridPageIndex > 0;
                nextBtn.visible = gridPageIndex < maxGridPages - 1;
            }
        }
    }

    /**
     * The bounds are checked again even though the button is hidden at the ends. A page change in
     * topic mode also resets scroll, because the next page has different content.
     */
    private void nextPage() {
        if (currentTopic != null) {
            if (topicPageIndex < currentTopic.pages.size() - 1) {
                topicPageIndex++;
                resetScroll();
                playPageTurnSound();
                updateButtonStates();
            }
        } else {
            // Paging grid view
            int totalTopics = getVisibleTopics().size();
            // Grid paging leaves scroll alone, because grid mode has no scrollable area.
            int maxGridPages = Math.max(1, (int) Math.ceil(totalTopics / 11.0));
            if (gridPageIndex < maxGridPages - 1) {
                gridPageIndex++;
                playPageTurnSound();
                updateButtonStates();
            }
        }
    }

    /**
     * Mirrors nextPage. At page 0 nothing happens, and no sound plays.
     */
    private void prevPage() {
        if (currentTopic != null) {
            if (topicPageIndex > 0) {
                topicPageIndex--;
                resetScroll();
                playPageTurnSound();
                updateButtonStates();
            }
        } else {
            if (gridPageIndex > 0) {
                gridPageIndex--;
                playPageTurnSound();
                updateButtonStates();
            }
        }
    }

    // Cache of preview entities
    private final Map<EntityType<?>, LivingEntity> entityCache = new HashMap<>();

    /**
     * Returns one shared instance per entity type for as long as the screen lives, so every frame
     * reuses the same preview entity. A failed creation, or a result that is not a LivingEntity,
     * is not cached, so the next frame tries again.
     */
    private LivingEntity getOrCreateEntity(EntityType<? extends LivingEntity> type) {
        if (type == null) return null;
        LivingEntity cached = entityCache.get(type);
        if (cached != null) return cached;
        
        Minecraft mc = Minecraft.getInstance();
        // Creating an entity needs a client level. Without one the method returns null and the
        // bestiary card falls back to the item icon.
        if (mc != null && mc.level != null) {
            try {
                Entity e = type.create(mc.level);
                if (e instanceof LivingEntity living) {
                    entityCache.put(type, living);
                    return living;
                }
            } catch (Throwable ex) {
                AmberBarrens.LOGGER.error("Failed to instantiate entity for bestiary preview: " + type, ex);
            }
        }
        return null;
    }

    /**
     * Only topic mode scrolls. Each wheel step moves 14 px, and a positive scrollY (wheel up)
     * reduces the offset. Example: leftScroll 20 with scrollY 1 gives 6, and scrollY -2 gives 48
     * before clamping to maxLeftScroll.
     */
    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (currentTopic != null) {
            int leftX = leftPos + 20;
            int leftW = 132;
            int rightX = leftPos + 168;
            int rightW = 132;
            int pageTop = topPos + 16;
            int pageBottom = topPos + BOOK_HEIGHT - 20;

            // A page with no overflow does not match, so the event falls through to super. The
            // left test comes first, and the two 132 px columns do not overlap.
            if (mouseX >= leftX && mouseX <= leftX + leftW && mouseY >= pageTop && mouseY <= pageBottom && maxLeftScroll > 0) {
                leftScroll = Math.max(0, Math.min(maxLeftScroll, leftScroll - (int) (scrollY * 14)));
                return true;
            } else if (mouseX >= rightX && mouseX <= rightX + rightW && mouseY >= pageTop && mouseY <= pageBottom && maxRightScroll > 0) {
                rightScroll = Math.max(0, Math.min(maxRightScroll, rightScroll - (int) (scrollY * 14)));
                return true;
            }
        }
        return super.mouseScrolled(mouseX, mouseY, scrollX, scrollY);
    }

    /**
     * Clicks are handled in this order: left and right scrollbars and their arrows (topic mode,
     * left button only), category tabs, then a card click or the bestiary sound, and finally super
     * for the widgets. The tab and card checks do not look at the button, so any mouse button
     * switches tabs or opens cards.
     */
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Handle interactions
        if (currentTopic != null && button == 0) {
            // Check scrollbar thumb drags first
            if (maxLeftScroll > 0) {
                // The hit box is the bar widened by 4 px on each side over the full track height,
                // the same box used for hover in renderScrollbar.
                if (mouseX >= leftBarX - 4 && mouseX <= leftBarX + leftBarW + 4 && mouseY >= leftBarY && mouseY <= leftBarY + leftBarH) {
                    // A press on the thumb anchors the drag at the current offset, so the content
                    // does not jump.
                    if (mouseY >= leftThumbY && mouseY <= leftThumbY + leftThumbH) {
                        // Clicked on thumb, begin dragging
                        isDraggingLeftScroll = true;
                        dragScrollStartMouseY = mouseY;
                        dragScrollInitialOffset = leftScroll;
                    } else {
                        // Clicked on empty background, center thumb at mouse click
                        int availableTrack = leftBarH - leftThumbH;
                        if (availableTrack > 0) {
                            // The thumb's centre is moved to the click point, then the result is
                            // clamped. Example: track 161 px with an 80 px thumb leaves 81 px of
                            // travel. A click 100 px below the top gives (100-40)/81 = 0.74, which
                            // with maxLeftScroll 161 sets leftScroll to 119.
                            double ratio = (mouseY - leftBarY - leftThumbH / 2.0) / availableTrack;
                            ratio = Math.max(0.0, Math.min(1.0, ratio));
                            leftScroll = (int) (ratio * maxLeftScroll);
                            // After the jump a drag starts from the new offset, so holding the
                            // button and moving keeps scrolling from there.
                            isDraggingLeftScroll = true;
                            dragScrollStartMouseY = mouseY;
                            dragScrollInitialOffset = leftScroll;
                        }
                    }
                    // The click is consumed even when the track has no free travel, so it never
                    // reaches the widgets underneath.
                    return true;
                }

                // Check arrow button clicks
                int leftPageX = leftPos + 24;
                int maxTextWidth = 118;
                // The arrow is centred on the text column at leftPos + 81, away from the bar at
                // the right edge, so the bar and arrow boxes cannot both match.
                int arrowX = leftPageX + maxTextWidth / 2 - 2;
                // Up-arrow box around viewTop, where renderLeftPage draws the ▲ at viewTop - 2. It
                // only responds while there is content above. Each click scrolls 18 px, two 9 px
                // text lines.
                if (leftScroll > 0 && mouseX >= arrowX - 8 && mouseX <= arrowX + 14 && mouseY >= leftBarY - 6 && mouseY <= leftBarY + 8) {
                    leftScroll = Math.max(0, leftScroll - 18);
                    return true;
                }
                // Down-arrow box around the bar's bottom, which equals viewBottom, where the ▼ is
                // drawn at viewBottom - 6.
                if (leftScroll < maxLeftScroll && mouseX >= arrowX - 8 && mouseX <= arrowX + 14 && mouseY >= leftBarY + leftBarH - 8 && mouseY <= leftBarY + leftBarH + 8) {
                    leftScroll = Math.min(maxLeftScroll, leftScroll + 18);
                    return true;
                }
            }
            // The right-page checks repeat the left ones using the geometry that the active
            // right-page renderer stored in the right* fields.
            if (maxRightScroll > 0) {
                if (mouseX >= rightBarX - 4 && mouseX <= rightBarX + rightBarW + 4 && mouseY >= rightBarY && mouseY <= rightBarY + rightBarH) {
                    if (mouseY >= rightThumbY && mouseY <= rightThumbY + rightThumbH) {
                        // Clicked on thumb, begin dragging
                        isDraggingRightScroll = true;
                        dragScrollStartMouseY = mouseY;
                        dragScrollInitialOffset = rightScroll;
                    } else {
                        // Clicked on empty background, center thumb at mouse click
                        int availableTrack = rightBarH - rightThumbH;
                        if (availableTrack > 0) {
                            double ratio = (mouseY - rightBarY - rightThumbH / 2.0) / availableTrack;
                            ratio = Math.max(0.0, Math.min(1.0, ratio));
                            rightScroll = (int) (ratio * maxRightScroll);
                            isDraggingRightScroll = true;
                            dragScrollStartMouseY = mouseY;
                            dragScrollInitialOffset = rightScroll;
                        }
                    }
                    return true;
                }

                // Check right arrow button clicks
                int rightPageX = leftPos + 172;
                int boxW = 116;
                int arrowX = rightPageX + boxW / 2 - 2;
                if (rightScroll > 0 && mouseX >= arrowX - 8 && mouseX <= arrowX + 14 && mouseY >= rightBarY - 6 && mouseY <= rightBarY + 8) {
                    rightScroll = Math.max(0, rightScroll - 18);
                    return true;
                }
                if (rightScroll < maxRightScroll && mouseX >= arrowX - 8 && mouseX <= arrowX + 14 && mouseY >= rightBarY + rightBarH - 8 && mouseY <= rightBarY + rightBarH + 8) {
                    rightScroll = Math.min(maxRightScroll, rightScroll + 18);
                    return true;
                }
            }
        }

        // Tab positions
        int tabX = leftPos - TAB_WIDTH + 4;
        ChronicleCategory[] categories = ChronicleCategory.values();
        for (int i = 0; i < categories.length; i++) {
            int tabY = topPos + 16 + i * 28;
            if (mouseX >= tabX && mouseX <= tabX + TAB_WIDTH && mouseY >= tabY && mouseY <= tabY + 23) {
                // Clicking the already selected tab in grid mode changes nothing. It is still
                // consumed through the return below. From topic mode, any tab, including the
                // current category, goes back to that category's grid at page 0.
                if (selectedCategory != categories[i] || currentTopic != null) {
                    selectedCategory = categories[i];
                    currentTopic = null;
                    topicPageIndex = 0;
                    gridPageIndex = 0;
                    // The query is cleared so the grid shows the new category instead of search
                    // results. The responder it fires repeats the resets below, which do no harm.
                    if (isSearching()) {
                        clearSearch(); // Clear search when switching tab view
                    }
                    resetScroll();
                    playPageTurnSound();
                    updateButtonStates();
                }
                return true;
            }
        }

        if (currentTopic == null) {
            // Dual-column/grid click
            List<ChronicleTopic> topics = getVisibleTopics();
            // Same paging and placement math as renderGridMode. Local indices 0 to 4 go in the
            // left column from topPos + 58, and 5 to 10 in the right column from topPos + 28, 27
            // px apart. Example: on grid page 1, topic 16 has local index 5 and sits at topPos +
            // 28 in the right column.
            int startIndex = gridPageIndex * 11;
            int endIndex = Math.min(topics.size(), startIndex + 11);
            int cardW = 118;
            int cardH = 25;

            for (int i = startIndex; i < endIndex; i++) {
                int localIndex = i - startIndex;
                int cardX, cardY;
                if (localIndex < 5) {
                    cardX = leftPos + 24;
                    cardY = topPos + 58 + localIndex * 27;
                } else {
                    cardX = leftPos + 172;
                    cardY = topPos + 28 + (localIndex - 5) * 27;
                }

                if (mouseX >= cardX && mouseX <= cardX + cardW && mouseY >= cardY && mouseY <= cardY + cardH) {
                    ChronicleTopic clickedTopic = topics.get(i);

                    // Check if this is a locked chapter
                    if (clickedTopic.category == ChronicleCategory.GUIDE && !clickedTopic.pages.isEmpty() && clickedTopic.pages.get(0).questChapter != null) {
                        int chNum = clickedTopic.pages.get(0).questChapter.getNumber();
                        if (!net.quaderia.amberbarrens.quest.ClientQuestData.isChapterUnlocked(chNum)) {
                            if (minecraft != null && minecraft.player != null) {
                                minecraft.player.playSound(net.minecraft.sounds.SoundEvents.VILLAGER_NO, 1.0f, 1.0f);
                            }
                            return true; // Block click to locked chapter
                        }
                    }

                    currentTopic = clickedTopic;
                    topicPageIndex = 0;
                    resetScroll();
                    playPageTurnSound();
                    updateButtonStates();
                    return true;
                }
            }
        } else {
            // Topic click - bestiary sound preview
            if (!currentTopic.pages.isEmpty()) {
                // Clicking the mob chamber plays the mob's sound. The box, rightPageX..+116 by
                // topPos + 34..+58, is the chamber that renderBestiaryCard draws at rightPageY +
                // 18 with height 58.
                BookPage page = currentTopic.pages.get(Math.min(topicPageIndex, currentTopic.pages.size() - 1));
                if (page.type == BookPage.PageType.BESTIARY) {
                    boolean discovered = net.quaderia.amberbarrens.data.ClientBestiaryData.isMobDiscovered(page.entityType);
                    int rightPageX = leftPos + 172;
                    int startY = topPos + 34;
                    // Undiscovered mobs, and pages with no bestiarySound, do not consume the
                    // click, so it goes on to super.
                    if (discovered && mouseX >= rightPageX && mouseX <= rightPageX + 116 && mouseY >= startY && mouseY <= startY + 58) {
                        if (page.bestiarySound != null && minecraft != null && minecraft.player != null) {
                            minecraft.player.playSound(page.bestiarySound, 1.0f, 1.0f);
                            return true;
                        }
                    }
                }
            }
        }

        // Widgets are reached only after all the hand-made areas have declined the click.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    /**
     * Converts the distance dragged into scroll offset in proportion to the free track. Example:
     * 81 px of travel with maxLeftScroll 161 means a 27 px drag adds 27/81*161 ≈ 53.7, rounded to
     * 54, to the offset the drag began from. The drag is consumed even with no free travel, so it
     * does not reach super.
     */
    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (button == 0) {
            if (isDraggingLeftScroll && maxLeftScroll > 0) {
                int availableTrack = leftBarH - leftThumbH;
                if (availableTrack > 0) {
                    double deltaY = mouseY - dragScrollStartMouseY;
                    double scrollDelta = (deltaY / availableTrack) * maxLeftScroll;
                    leftScroll = (int) Math.max(0, Math.min(maxLeftScroll, Math.round(dragScrollInitialOffset + scrollDelta)));
                }
                return true;
            }
            if (isDraggingRightScroll && maxRightScroll > 0) {
                int availableTrack = rightBarH - rightThumbH;
                if (availableTrack > 0) {
                    double deltaY = mouseY - dragScrollStartMouseY;
                    double scrollDelta = (deltaY / availableTrack) * maxRightScroll;
                    rightScroll = (int) Math.max(0, Math.min(maxRightScroll, Math.round(dragScrollInitialOffset + scrollDelta)));
                }
                return true;
            }
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        if (button == 0) {
            // Both drags end on any left-button release, wherever the cursor is, so a drag that
            // leaves the book still ends cleanly.
            isDraggingLeftScroll = false;
            isDraggingRightScroll = false;
        }
        return super.mouseReleased(mouseX, mouseY, button);
    }

    /**
     * The codes are GLFW key codes: 256 Escape, 257 Enter, 335 keypad Enter, 264/265 Down/Up,
     * 267/266 Page Down/Page Up. While the search box has focus, Escape only removes focus, so a
     * second Escape is needed before super closes the screen.
     */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Intercept typing keys when search box is active
        if (searchBox != null && searchBox.isFocused()) {
            if (keyCode == 256) { // ESC key releases search box focus
                searchBox.setFocused(false);
                return true;
            }
            if (keyCode == 257 || keyCode == 335) { // ENTER key releases focus
                searchBox.setFocused(false);
                return true;
            }
            // Keys the box does not use fall through, so in topic mode the scroll keys below still
            // work.
            if (searchBox.keyPressed(keyCode, scanCode, modifiers)) {
                return true;
            }
        }

        // The scroll keys move both pages together, 18 px per arrow press and 54 px (six lines)
        // per page key, each clamped to its own limit. They are consumed in topic mode even when
        // neither page can scroll, so super never receives them there.
        if (currentTopic != null) {
            if (keyCode == 264) { // Down Arrow
                if (maxRightScroll > 0) {
                    rightScroll = Math.min(maxRightScroll, rightScroll + 18);
                }
                if (maxLeftScroll > 0) {
                    leftScroll = Math.min(maxLeftScroll, leftScroll + 18);
                }
                return true;
            } else if (keyCode == 265) { // Up Arrow
                if (maxRightScroll > 0) {
                    rightScroll = Math.max(0, rightScroll - 18);
                }
                if (maxLeftScroll > 0) {
                    leftScroll = Math.max(0, leftScroll - 18);
                }
                return true;
            } else if (keyCode == 267) { // Page Down
                if (maxRightScroll > 0) {
                    rightScroll = Math.min(maxRightScroll, rightScroll + 54);
                }
                if (maxLeftScroll > 0) {
                    leftScroll = Math.min(maxLeftScroll, leftScroll + 54);
                }
                return true;
            } else if (keyCode == 266) { // Page Up
                if (maxRightScroll > 0) {
                    rightScroll = Math.max(0, rightScroll - 54);
                }
                if (maxLeftScroll > 0) {
                    leftScroll = Math.max(0, leftScroll - 54);
                }
                return true;
            }
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        // Characters go to the box only while it has focus. Everything else goes to super.
        if (searchBox != null && searchBox.isFocused()) {
            if (searchBox.charTyped(codePoint, modifiers)) {
                return true;
            }
        }
        return super.charTyped(codePoint, modifiers);
    }

    @Override
    public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Backdrop is drawn in render()
    }

    /**
     * This pass does not call super.render. It draws the backdrop, then the tabs before the book
     * so the book covers their inner 4 px, then the pages, then the widgets, then the tab tooltip
     * and the item tooltip on top. The hovered stack is cleared first and then set by any slot
     * under the cursor during page drawing, so the tooltip lasts exactly as long as the hover.
     */
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // 1. Dim background backdrop
        this.renderTransparentBackground(guiGraphics);
        hoveredTooltipStack = ItemStack.EMPTY;

        // 2. Render Category tabs along left side (drawn before the book texture)
        renderCategoryTabs(guiGraphics, mouseX, mouseY);

        // 3. Draw UV Texture of the book
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Draw book from texture atlas 512x512
        guiGraphics.blit(BOOK_TEXTURE, leftPos, topPos, 0, 0, BOOK_WIDTH, BOOK_HEIGHT, 512, 512);

        // 4. Render pages contents (Grid or Topic)
        if (currentTopic == null) {
            renderGridMode(guiGraphics, mouseX, mouseY);
        } else {
            renderTopicMode(guiGraphics, mouseX, mouseY);
        }

        // 5. Update and Render Interactive Widgets
        updateButtonStates();
        // Widgets are drawn by walking children() directly, after the page content, so buttons and
        // the search box appear above the cards and text.
        for (var child : children()) {
            if (child instanceof Renderable renderable) {
                renderable.render(guiGraphics, mouseX, mouseY, partialTick);
            }
        }

        // 6. Render Category Sidebar Tab Tooltips
        renderTabTooltips(guiGraphics, mouseX, mouseY);

        // 7. Render Tooltip from hovered Item Slot
        if (!hoveredTooltipStack.isEmpty()) {
            // Drawn last, so the tooltip sits above every page element and widget.
            guiGraphics.renderTooltip(font, hoveredTooltipStack, hoveredTooltipX, hoveredTooltipY);
        }
    }

    /**
     * A tab shows as selected only in grid mode. While a topic is open, every tab uses the
     * inactive texture, and the gold strip marks hover only.
     */
    private void renderCategoryTabs(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int tabX = leftPos - TAB_WIDTH + 4; // Anchored slightly outside left border, vertical
        ChronicleCategory[] categories = ChronicleCategory.values();
        for (int i = 0; i < categories.length; i++) {
            ChronicleCategory cat = categories[i];
            int tabY = topPos + 16 + i * 28;

            boolean isSelected = (cat == selectedCategory && currentTopic == null);
            boolean isHovered = mouseX >= tabX && mouseX <= tabX + TAB_WIDTH && mouseY >= tabY && mouseY <= tabY + 23;

            // Background texture based on states (draw from texture atlas)
            // Tabs Uv point: Inactive -> 340, 10! Active -> 340, 42!
            int u = 340;
            int v = isSelected ? 42 : 10;
            // Both tab states come from column u = 340 of the atlas; the selected one is the 23 px
            // strip at v = 42, the inactive one at v = 10.
            guiGraphics.blit(BOOK_TEXTURE, tabX, tabY, u, v, TAB_WIDTH, 23, 512, 512);

            // Render Icon
            guiGraphics.renderItem(cat.getIcon(), tabX + 8, tabY + 3);

            // Hover highlight indicator
            if (isSelected || isHovered) {
                guiGraphics.fill(tabX + 4, tabY + 3, tabX + 6, tabY + 20, 0xFFE5A823);
            }
        }
    }

    /**
     * Runs after the widgets so the tooltip covers them. It returns after the first tab under the
     * cursor. The § codes format the text: §6§l is bold gold for the title, §7 gray for the
     * description.
     */
    private void renderTabTooltips(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        int tabX = leftPos - TAB_WIDTH + 4;
        ChronicleCategory[] categories = ChronicleCategory.values();
        for (int i = 0; i < categories.length; i++) {
            ChronicleCategory cat = categories[i];
            int tabY = topPos + 16 + i * 28;

            if (mouseX >= tabX && mouseX <= tabX + TAB_WIDTH && mouseY >= tabY && mouseY <= tabY + 23) {
                List<Component> tooltipLines = new ArrayList<>();
                tooltipLines.add(Component.literal("§6§l" + cat.getTitle()));
                tooltipLines.add(Component.literal("§7" + cat.getDescription()));
                guiGraphics.renderComponentTooltip(font, tooltipLines, mouseX, mouseY);
                return; // Only render first hovered tab
            }
        }
    }

    /**
     * Builds both column headers, then the cards for the current page, then an empty-list hint and
     * the page indicator. The left header is taller because the search box sits in it, which is
     * why the left column holds five cards and the right column six.
     */
    private void renderGridMode(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        List<ChronicleTopic> topics = getVisibleTopics();
        boolean searching = isSearching();

        // --- Left column header ---
        int leftX = leftPos + 24;
        int maxW = 118;
        if (searching) {
            renderScaledTitle(guiGraphics, "§6§lПоиск по книге", leftX, topPos + 15, maxW, COLOR_TITLE);
            // The count covers all results, not just the current page. Example: 14 results show
            // "14" while page 1 holds 11 cards.
            String countStr = "§8Найдено: " + topics.size() + " тем";
            renderScaledTitle(guiGraphics, countStr, leftX, topPos + 26, maxW, COLOR_MUTED);
        } else {
            renderScaledTitle(guiGraphics, "§6§l" + selectedCategory.getTitle(), leftX, topPos + 15, maxW, COLOR_TITLE);
            renderScaledTitle(guiGraphics, "§8" + selectedCategory.getDescription(), leftX, topPos + 26, maxW, COLOR_MUTED);
        }
        // Boundary bar below subtitles for beautiful contrast
        guiGraphics.fill(leftX, topPos + 54, leftX + maxW, topPos + 55, 0xFFB45309);

        // --- Right column header ---
        int rightX = leftPos + 172;
        String rightHeader = searching ? "§6§lРезультаты" : "§7Содержание главы";
        renderScaledTitle(guiGraphics, rightHeader, rightX, topPos + 15, maxW, COLOR_TITLE);
        guiGraphics.fill(rightX, topPos + 25, rightX + maxW, topPos + 26, 0xFFB45309);

        // --- Topic cards ---
        int startIndex = gridPageIndex * 11;
        // Clamps the last page. Example: 14 topics on gridPageIndex 1 draw topics 11 to 13, all in
        // the left column.
        int endIndex = Math.min(topics.size(), startIndex + 11);
        for (int i = startIndex; i < endIndex; i++) {
            int localIndex = i - startIndex;
            int cardX, cardY;
            if (localIndex < 5) {
                cardX = leftX;
                cardY = topPos + 58 + localIndex * 27;
            } else {
                cardX = rightX;
                cardY = topPos + 28 + (localIndex - 5) * 27;
            }
            renderTopicCard(guiGraphics, topics.get(i), cardX, cardY, mouseX, mouseY);
        }

        // Empty state hint
        if (topics.isEmpty()) {
            // Centred in the left column below the search area. The right column stays empty.
            String emptyMsg = searching ? "§8Ничего не найдено..." : "§8Нет доступных статей";
            int tw = font.width(emptyMsg);
            guiGraphics.drawString(font, emptyMsg, leftX + (maxW - tw) / 2, topPos + 90, COLOR_MUTED, false);
        }

        // Page indicator
        int maxGridPages = Math.max(1, (int) Math.ceil(topics.size() / 11.0));
        // Shown 1-based. Example: 23 topics on gridPageIndex 0 read "1 / 3".
        String pageStr = (gridPageIndex + 1) + " / " + maxGridPages;
        int pw = font.width(pageStr);
        guiGraphics.drawString(font, pageStr, leftPos + (BOOK_WIDTH - pw) / 2, topPos + BOOK_HEIGHT - 20, COLOR_MUTED, false);
    }

    /**
     * Card states, in order of precedence: locked chapter, completed chapter, undiscovered mob,
     * normal. Each state sets the colours, the icon slot and the text. The chapter states apply
     * only to GUIDE topics and the mob state only to BESTIARY topics, and in each case only the
     * first page is checked.
     */
    private void renderTopicCard(GuiGraphics guiGraphics, ChronicleTopic topic, int x, int y, int mouseX, int mouseY) {
        int cardW = 118;
        int cardH = 25; // Compact card height
        boolean hovered = mouseX >= x && mouseX <= x + cardW && mouseY >= y && mouseY <= y + cardH;

        // Mob discover status lock states
        boolean isUndiscoveredMob = false;
        if (topic.category == ChronicleCategory.BESTIARY && !topic.pages.isEmpty() && topic.pages.get(0).type == BookPage.PageType.BESTIARY) {
            // A bestiary topic is hidden until the entity type on its first page has been
            // discovered.
            isUndiscoveredMob = !net.quaderia.amberbarrens.data.ClientBestiaryData.isMobDiscovered(topic.pages.get(0).entityType);
        }

        // Chapter lock states
        boolean isLockedChapter = false;
        boolean isCompletedChapter = false;
        if (topic.category == ChronicleCategory.GUIDE) {
            if (!topic.pages.isEmpty() && topic.pages.get(0).questChapter != null) {
                int chNum = topic.pages.get(0).questChapter.getNumber();
                if (!net.quaderia.amberbarrens.quest.ClientQuestData.isChapterUnlocked(chNum)) {
                    isLockedChapter = true;
                } else {
                    // Unlocked chapter, but check if fully completed
                    int total = topic.pages.get(0).questChapter.getTasks().size();
                    int done = net.quaderia.amberbarrens.quest.ClientQuestData.getCompletedCount(topic.pages.get(0).questChapter);
                    // A chapter counts as complete only when it has tasks and all of them are
                    // done. Example: 5 of 5 is green; 0 of 0 stays in the normal amber style.
                    if (done >= total && total > 0) {
                        isCompletedChapter = true;
                    }
                }
            }
        }

        // Card Border & Fill Colors
        int border, bg;
        if (isLockedChapter) {
            // Grayish border & slightly darker background
            border = 0xFF9E9E9E;
            bg = hovered ? 0xFFE0DAD0 : 0xFFD4CDC0;
        } else if (isCompletedChapter) {
            // Beautiful Green for 100% completed chapters
            border = hovered ? 0xFF2E7D32 : 0xFF43A047;
            bg = hovered ? 0xFFE8F5E9 : 0xFFEDF7EE;
        } else {
            // Standard Amber colors
            border = hovered ? 0xFFE5A823 : 0xFF92400E;
            bg = hovered ? 0xFFFEF3C7 : 0xFFEAE2CB;
        }

        // Outer Border Box
        guiGraphics.fill(x, y, x + cardW, y + cardH, border);
        // Inner Card Fill
        guiGraphics.fill(x + 1, y + 1, x + cardW - 1, y + cardH - 1, bg);

        // Icon Slot Box (left)
        int slotX = x + 3;
        int slotY = y + 3;
        int slotSize = 19;
        guiGraphics.fill(slotX, slotY, slotX + slotSize, slotY + slotSize, 0xFF92400E);
        guiGraphics.fill(slotX + 1, slotY + 1, slotX + slotSize - 1, slotY + slotSize - 1, 0xFFD8CCAF);

        if (isLockedChapter) {
            // Dark padlock background
            guiGraphics.fill(slotX + 1, slotY + 1, slotX + slotSize - 1, slotY + slotSize - 1, 0xFF424242);
            // Render a clean padlock symbol / padlock emoji
            guiGraphics.drawString(font, "§7🔒", slotX + 4, slotY + 6, 0xFFAAAAAA, false);
        } else if (isUndiscoveredMob) {
            // Obscured mystery background
            guiGraphics.fill(slotX + 1, slotY + 1, slotX + slotSize - 1, slotY + slotSize - 1, 0xFF222222);
            // Render a mysterious "?" symbol
            guiGraphics.drawString(font, "§6?", slotX + 7, slotY + 6, 0xFFFFAA00, false);
        } else {
            // The item is drawn one pixel inside the slot frame.
            guiGraphics.renderItem(topic.icon, slotX + 1, slotY + 1);
        }

        // Title and Summary Text (Anchored to the right of slot)
        int textX = slotX + slotSize + 4;
        // Text starts 26 px into the card and gets 118 - 19 - 8 = 91 px before it is scaled down.
        int textW = cardW - slotSize - 8;
        String titleStr, summaryStr;

        if (isLockedChapter) {
            titleStr = "§8" + topic.title + " §7[🔒]";
            summaryStr = "§7Пройдите прошлую главу...";
        } else if (isCompletedChapter) {
            titleStr = "§2" + topic.title + " §a✔";
            summaryStr = "§2Глава полностью пройдена!";
        } else if (isUndiscoveredMob) {
            titleStr = net.minecraft.ChatFormatting.OBFUSCATED + "Неизвестно";
            summaryStr = "Неизвестное существо...";
        } else {
            titleStr = topic.title;
            summaryStr = topic.summary;
        }

        // Long titles and summaries are shrunk, never wrapped, so each card keeps exactly two text
        // lines.
        renderScaledTitle(guiGraphics, titleStr, textX, y + 4, textW, hovered ? COLOR_ACCENT : COLOR_TITLE);
        
        // summary has minimum room since card is compact
        renderScaledTitle(guiGraphics, summaryStr, textX, y + 14, textW, COLOR_MUTED);

        // Hover accent bar on the right edge
        if (hovered) {
            guiGraphics.fill(x + cardW - 3, y + 3, x + cardW - 1, y + cardH - 3, 0xFFE5A823);
        }
    }

    /**
     * A topic with no pages draws nothing and sets no scroll limits. The page index is clamped in
     * case the list has fewer pages than the stored index.
     */
    private void renderTopicMode(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        if (currentTopic.pages.isEmpty()) return;

        // The left page is drawn before the right. Each one sets only its own scroll limit, so the
        // two pages scroll independently.
        BookPage page = currentTopic.pages.get(Math.min(topicPageIndex, currentTopic.pages.size() - 1));

        // Left side: Text lore
        renderLeftPage(guiGraphics, page, mouseX, mouseY);

        // Right side: Custom rendering of specific type
        renderRightPage(guiGraphics, page, mouseX, mouseY);

        // Page Indicator (centered at bottom)
        String pageStr = (topicPageIndex + 1) + " / " + currentTopic.pages.size();
        int pw = font.width(pageStr);
        guiGraphics.drawString(font, pageStr, leftPos + (BOOK_WIDTH - pw) / 2, topPos + BOOK_HEIGHT - 20, COLOR_MUTED, false);
    }

    /**
     * Text that fits is drawn at full size. Wider text is scaled down evenly around its top-left
     * corner to exactly maxWidth. Example: 150 px of text with a 118 px limit uses scale 0.787, so
     * the line is drawn about 7 px tall.
     */
    private void renderScaledTitle(GuiGraphics guiGraphics, String text, int x, int y, int maxWidth, int color) {
        int tw = font.width(text);
        if (tw <= maxWidth) {
            guiGraphics.drawString(font, text, x, y, color, false);
        } else {
            float scale = (float) maxWidth / tw;
            guiGraphics.pose().pushPose();
            guiGraphics.pose().translate(x, y, 0.0f);
            guiGraphics.pose().scale(scale, scale, 1.0f);
            guiGraphics.drawString(font, text, 0, 0, color, false);
            guiGraphics.pose().popPose();
        }
    }

    /**
     * Lays out the left page as a category tag, title, divider, subtitle, and a scrollable body
     * from topPos + 55 to topPos + 192 (137 px). An undiscovered bestiary page replaces all of
     * this with obscured text and returns early.
     */
    private void renderLeftPage(GuiGraphics guiGraphics, BookPage page, int mouseX, int mouseY) {
        int pageX = leftPos + 24;
        int pageY = topPos + 16;
        int maxTextWidth = 118;

        // Chapter tag on top-right of left page
        String chapterTag = "§8[ " + currentTopic.category.getTitle() + " ]";
        // The tag is squeezed into the 43 px at the top right of the column, starting 75 px in.
        renderScaledTitle(guiGraphics, chapterTag, pageX + 75, pageY, maxTextWidth - 75, COLOR_MUTED);

        // Scrollable region coordinates
        int viewTop = pageY + 39;
        int viewBottom = topPos + BOOK_HEIGHT - 24;
        int viewHeight = viewBottom - viewTop;

        // Mysterious Bestiary mobs with obfuscated text (not yet discovered)
        if (page.type == BookPage.PageType.BESTIARY && !net.quaderia.amberbarrens.data.ClientBestiaryData.isMobDiscovered(page.entityType)) {
            String obfTitle = "§0§k" + "Неизвестно";
            renderScaledTitle(guiGraphics, obfTitle, pageX, pageY + 12, maxTextWidth, 0xFF111111);
            guiGraphics.fill(pageX, pageY + 23, pageX + maxTextWidth, pageY + 24, 0xFF333333);

            String obfSubtitle = "§0§kТаинственное существо";
            renderScaledTitle(guiGraphics, obfSubtitle, pageX, pageY + 27, maxTextWidth, 0xFF333333);

            // Hidden in bestiary mystery lore content
            String mysteryText = "§8Вы ещё не встречали это существо. Подойдите ближе или вступите в схватку, чтобы изучить это загадочное существо в хрониках...";
            List<FormattedCharSequence> lines = font.split(Component.literal(mysteryText), maxTextWidth);
            // With the limit at zero the left page cannot scroll and shows no bar. The body always
            // starts at viewTop, whatever leftScroll holds.
            maxLeftScroll = 0; // No scrollbar active

            // The scissor reaches 2 px left and 8 px right of the text column, wide enough for the
            // scrollbar at pageX + 121, so the bar and the clipped text share one clip box.
            guiGraphics.enableScissor(pageX - 2, viewTop, pageX + maxTextWidth + 8, viewBottom);
            int curY = viewTop;
            for (FormattedCharSequence line : lines) {
                guiGraphics.drawString(font, line, pageX, curY, 0xFF555555, false);
                curY += 9;
            }
            guiGraphics.disableScissor();
            return;
        }

        // Title
        renderScaledTitle(guiGraphics, page.title, pageX, pageY + 12, maxTextWidth, COLOR_TITLE);
        guiGraphics.fill(pageX, pageY + 23, pageX + maxTextWidth, pageY + 24, 0xFFB45309);

        // Subtitle
        renderScaledTitle(guiGraphics, page.subtitle, pageX, pageY + 27, maxTextWidth, COLOR_SUBTITLE);

        // Main text
        String leftContent = page.content;
        // Quest pages add a progress block that is rebuilt on every frame from ClientQuestData, so
        // it changes as soon as task data changes.
        if (page.type == BookPage.PageType.QUEST && page.questChapter != null) {
            // Summary in description body
            int total = page.questChapter.getTasks().size();
            int done = net.quaderia.amberbarrens.quest.ClientQuestData.getCompletedCount(page.questChapter);
            boolean doneAll = done >= total && total > 0;

            StringBuilder sb = new StringBuilder(page.content);
            sb.append("\n\n§6§lПрогресс главы:\n");
            if (doneAll) {
                sb.append("§2✔ ГЛАВА ЗАВЕРШЕНА!\n");
            } else {
                sb.append("§8Выполнено: §6").append(done).append(" §8из §e").append(total).append(" §8заданий\n");
            }
            
            // Draw nice little bars
            sb.append("§e[");
            int barSegments = 10;
            // Filled segments use integer division. Example: 3 of 7 tasks give 30/7 = 4 filled and
            // 6 empty. All tasks done fills all 10.
            int filled = total > 0 ? (done * barSegments / total) : 0;
            for (int b = 0; b < barSegments; b++) {
                if (b < filled) sb.append("§a■");
                else sb.append("§7□");
            }
            sb.append("§e]");

            if (doneAll) {
                sb.append("\n§2Следующая глава открыта в путеводителе!");
            } else {
                sb.append("\n§7Выполните все задания на соседней странице для открытия следующей главы.");
            }
            leftContent = sb.toString();
        }

        // The split wraps at 118 px and also breaks at the explicit \n sequences added above.
        List<FormattedCharSequence> lines = font.split(Component.literal(leftContent), maxTextWidth);

        // Setup Left Page Scrolling
        int totalContentHeight = lines.size() * 9;
        // Example: 20 lines are 180 px in a 137 px view, so maxLeftScroll is 43.
        maxLeftScroll = Math.max(0, totalContentHeight - viewHeight);
        // Clamped here because the content can get shorter after the offset was set, for instance
        // when the progress block changes or the window is resized.
        leftScroll = Math.max(0, Math.min(maxLeftScroll, leftScroll));

        // Draw scrolled text within Scissor bounds (text view dimensions)
        guiGraphics.enableScissor(pageX - 2, viewTop, pageX + maxTextWidth + 8, viewBottom);
        // Lines completely outside the view are skipped. Lines that overlap an edge are drawn and
        // cut off by the scissor.
        int curY = viewTop - leftScroll;
        for (FormattedCharSequence line : lines) {
            if (curY + 9 >= viewTop && curY <= viewBottom) {
                guiGraphics.drawString(font, line, pageX, curY, COLOR_BODY, false);
            }
            curY += 9;
        }
        guiGraphics.disableScissor();

        // Draw scrollbar and indicators if scrollable (Left Page)
        if (maxLeftScroll > 0) {
            // The bar sits 3 px right of the text column, inside the scissor margin. mouseClicked
            // finds it through the geometry that renderScrollbar stores.
            int barX = pageX + maxTextWidth + 3;
            renderScrollbar(guiGraphics, barX, viewTop, viewHeight, totalContentHeight, leftScroll, maxLeftScroll, true, mouseX, mouseY);

            // Down Arrow centered above viewBottom if scrollable
            if (leftScroll < maxLeftScroll) {
                // Arrow position matches the hit boxes in mouseClicked: horizontally centred on
                // the column, ▼ just above viewBottom and ▲ just above viewTop.
                int arrowX = pageX + maxTextWidth / 2 - 2;
                int arrowY = viewBottom - 6;
                boolean hovDown = mouseX >= arrowX - 6 && mouseX <= arrowX + 12 && mouseY >= arrowY - 4 && mouseY <= arrowY + 10;
                guiGraphics.drawString(font, hovDown ? "§6§l▼" : "§6▼", arrowX, arrowY, hovDown ? 0xFFE5A823 : 0xFFB45309, false);
            }
            // Up Arrow centered above viewTop if scrollable
            if (leftScroll > 0) {
                int arrowX = pageX + maxTextWidth / 2 - 2;
                int arrowY = viewTop - 2;
                boolean hovUp = mouseX >= arrowX - 6 && mouseX <= arrowX + 12 && mouseY >= arrowY - 4 && mouseY <= arrowY + 10;
                guiGraphics.drawString(font, hovUp ? "§6§l▲" : "§6▲", arrowX, arrowY, hovUp ? 0xFFE5A823 : 0xFFB45309, false);
            }
        }
    }

    private void renderRightPage(GuiGraphics guiGraphics, BookPage page, int mouseX, int mouseY) {
        int rightPageX = leftPos + 172;
        int rightPageY = topPos + 16;

        // QUEST, CRAFTING_RECIPE and BESTIARY have their own layouts. Every other page type uses
        // the showcase layout.
        if (page.type == BookPage.PageType.QUEST) {
            renderQuestPage(guiGraphics, page, mouseX, mouseY, rightPageX, rightPageY);
        } else if (page.type == BookPage.PageType.CRAFTING_RECIPE) {
            renderCraftingGrid(guiGraphics, page, mouseX, mouseY, rightPageX, rightPageY);
        } else if (page.type == BookPage.PageType.BESTIARY) {
            renderBestiaryCard(guiGraphics, page, mouseX, mouseY, rightPageX, rightPageY);
        } else {
            // All other page types use the showcase layout
            renderShowcasePage(guiGraphics, page, mouseX, mouseY, rightPageX, rightPageY);
        }
    }

    /**
     * Draws the chapter's task list as cards of varying height in a scroll view from topPos + 49
     * to topPos + 194. Card heights are worked out once to get the total and again while drawing,
     * so both loops must use the same formula. A page without a chapter leaves the right side
     * blank.
     */
    private void renderQuestPage(GuiGraphics guiGraphics, BookPage page, int mouseX, int mouseY, int rightPageX, int rightPageY) {
        int boxW = 116;
        net.quaderia.amberbarrens.quest.QuestChapter chapter = page.questChapter;
        if (chapter == null) return;

        int totalTasks = chapter.getTasks().size();
        int completedTasks = net.quaderia.amberbarrens.quest.ClientQuestData.getCompletedCount(chapter);
        boolean isAllDone = completedTasks >= totalTasks && totalTasks > 0;

        // Header
        renderScaledTitle(guiGraphics, "§6§lЗАДАНИЯ ГЛАВЫ", rightPageX, rightPageY + 4, boxW - 12, COLOR_TITLE);
        guiGraphics.fill(rightPageX, rightPageY + 15, rightPageX + boxW, rightPageY + 16, 0xFFB45309);

        // Progress badge
        String progStr = isAllDone ? "§2✔ Все задания выполнены!" : "§8Прогресс: §6" + completedTasks + " §8из §e" + totalTasks;
        guiGraphics.drawString(font, progStr, rightPageX, rightPageY + 19, COLOR_MUTED, false);
        guiGraphics.fill(rightPageX, rightPageY + 29, rightPageX + boxW, rightPageY + 30, 0xFFC2B696);

        int viewTop = rightPageY + 33;
        int viewBottom = topPos + BOOK_HEIGHT - 22;
        int viewHeight = viewBottom - viewTop;
        int cardGap = 4;

        // Calculate total height
        int totalContentHeight = 0;
        List<QuestTask> tasks = chapter.getTasks();
        for (QuestTask task : tasks) {
            // Description text wraps to 90 px, leaving room for the icon slot and the status mark.
            List<FormattedCharSequence> descLines = font.split(Component.literal("§7" + task.getDescription()), boxW - 26);
            // Card height is 16 for the title, 8 px per description line and 4 of padding, with at
            // least 30. Example: three lines give 44, one line gives max(30, 28) = 30. Every card
            // adds a 4 px gap, including the last.
            int cardH = Math.max(30, 16 + descLines.size() * 8 + 4);
            totalContentHeight += cardH + cardGap;
        }

        maxRightScroll = Math.max(0, totalContentHeight - viewHeight);
        rightScroll = Math.max(0, Math.min(maxRightScroll, rightScroll));

        guiGraphics.enableScissor(rightPageX - 2, viewTop, rightPageX + boxW + 4, viewBottom);
        int curY = viewTop - rightScroll;

        for (QuestTask task : tasks) {
            // Completion is looked up by task id in ClientQuestData.
            boolean completed = net.quaderia.amberbarrens.quest.ClientQuestData.isTaskCompleted(task.getId());
            List<FormattedCharSequence> descLines = font.split(Component.literal("§7" + task.getDescription()), boxW - 26);
            int cardH = Math.max(30, 16 + descLines.size() * 8 + 4);

            // Cards completely outside the view are skipped. Their height still advances curY
            // below, so the cards after them stay in place.
            if (curY + cardH >= viewTop && curY <= viewBottom) {
                int cardBg = completed ? 0xFFEBF7ED : 0xFFF7F3E9;
                int cardBorder = completed ? 0xFF388E3C : 0xFFBCAAA4;

                // Hover highlight
                boolean cardHovered = mouseX >= rightPageX && mouseX <= rightPageX + boxW && mouseY >= curY && mouseY <= curY + cardH;
                if (cardHovered) {
                    cardBg = completed ? 0xFFD7ECD9 : 0xFFF0E8D5;
                }

                guiGraphics.fill(rightPageX, curY, rightPageX + boxW, curY + cardH, cardBorder);
                guiGraphics.fill(rightPageX + 1, curY + 1, rightPageX + boxW - 1, curY + cardH - 1, cardBg);

                // Icon slot
                int iconX = rightPageX + 3;
                int iconY = curY + 3;
                guiGraphics.fill(iconX, iconY, iconX + 18, iconY + 18, completed ? 0xFF2E7D32 : 0xFF8D6E63);
                guiGraphics.fill(iconX + 1, iconY + 1, iconX + 17, iconY + 17, completed ? 0xFFC8E6C9 : 0xFFE0D7C6);

                ItemStack iconStack = task.getIcon();
                if (!iconStack.isEmpty()) {
                    guiGraphics.renderItem(iconStack, iconX + 1, iconY + 1);
                    
                    if (mouseX >= iconX && mouseX <= iconX + 18 && mouseY >= iconY && mouseY <= iconY + 18) {
                        // The tooltip is set only when the cursor is inside the visible view, so
                        // an icon scrolled under the clip edge cannot show a tooltip.
                        if (mouseY >= viewTop && mouseY <= viewBottom) {
                            guiGraphics.fill(iconX + 1, iconY + 1, iconX + 17, iconY + 17, 0x50FFFFFF); // Icon hover highlight
                            hoveredTooltipStack = iconStack;
                            hoveredTooltipX = mouseX;
                            hoveredTooltipY = mouseY;
                        }
                    }
                }
                
                // Completed status symbol
                String checkmark = completed ? "§a✔" : "§c✕";
                // The mark is drawn 12 px from the card's right edge, in the colour set by its own
                // § code.
                guiGraphics.drawString(font, checkmark, rightPageX + boxW - 12, curY + 3, 0xFFFFFFFF, false);

                // Task titles and descriptions
                String taskTitle = (completed ? "§2" : "§8") + task.getTitle();
                // The title gets 78 px between the icon slot and the status mark, and longer
                // titles are shrunk.
                renderScaledTitle(guiGraphics, taskTitle, rightPageX + 24, curY + 3, boxW - 38, completed ? 0xFF2E7D32 : COLOR_TITLE);

                int textY = curY + 14;
                for (FormattedCharSequence line : descLines) {
                    guiGraphics.drawString(font, line, rightPageX + 24, textY, 0xFF4E342E, false);
                    textY += 8;
                }
            }
            curY += cardH + cardGap;
        }
        guiGraphics.disableScissor();

        // Draw scrollbar and indicators if scrollable (Quest Task List)
        if (maxRightScroll > 0) {
            // The bar sits 3 px inside the right edge of the cards, so it is drawn over their
            // border.
            int barX = rightPageX + boxW - 3;
            renderScrollbar(guiGraphics, barX, viewTop, viewHeight, totalContentHeight, rightScroll, maxRightScroll, false, mouseX, mouseY);

            if (rightScroll < maxRightScroll) {
                int arrowX = rightPageX + boxW / 2 - 2;
                int arrowY = viewBottom - 6;
                boolean hovDown = mouseX >= arrowX - 6 && mouseX <= arrowX + 12 && mouseY >= arrowY - 4 && mouseY <= arrowY + 10;
                guiGraphics.drawString(font, hovDown ? "§6§l▼" : "§6▼", arrowX, arrowY, hovDown ? 0xFFE5A823 : 0xFFB45309, false);
            }
            if (rightScroll > 0) {
                int arrowX = rightPageX + boxW / 2 - 2;
                int arrowY = viewTop - 2;
                boolean hovUp = mouseX >= arrowX - 6 && mouseX <= arrowX + 12 && mouseY >= arrowY - 4 && mouseY <= arrowY + 10;
                guiGraphics.drawString(font, hovUp ? "§6§l▲" : "§6▲", arrowX, arrowY, hovUp ? 0xFFE5A823 : 0xFFB45309, false);
            }
        }
    }

    /**
     * Shows up to two item rows under the title, then lore text that scrolls in the space left. A
     * secondary item is shown only together with a primary one. Example: with both items, the lore
     * view starts at rightPageY + 65 + 2, i.e. topPos + 83, and ends at topPos + 192.
     */
    private void renderShowcasePage(GuiGraphics guiGraphics, BookPage page, int mouseX, int mouseY, int rightPageX, int rightPageY) {
        int boxW = 116;

        // Title
        renderScaledTitle(guiGraphics, page.loreTitle, rightPageX, rightPageY + 4, boxW - 12, COLOR_TITLE);
        guiGraphics.fill(rightPageX, rightPageY + 15, rightPageX + boxW, rightPageY + 16, 0xFFB45309);

        int curY = rightPageY + 19;

        // Draw highlight items row (Primary & optional Secondary)
        boolean hasItem1 = page.itemPrimary != null && !page.itemPrimary.isEmpty();
        boolean hasItem2 = page.itemSecondary != null && !page.itemSecondary.isEmpty();

        if (hasItem1 && hasItem2) {
            renderShowcaseItemRow(guiGraphics, page.itemPrimary, rightPageX, curY, mouseX, mouseY);
            curY += 22;
            renderShowcaseItemRow(guiGraphics, page.itemSecondary, rightPageX, curY, mouseX, mouseY);
            curY += 24;
        } else if (hasItem1) {
            renderShowcaseItemRow(guiGraphics, page.itemPrimary, rightPageX, curY, mouseX, mouseY);
            curY += 24;
        }

        // A thin divider two pixels above the lore area, placed below the item rows or directly
        // under the title when there are none.
        guiGraphics.fill(rightPageX, curY - 2, rightPageX + boxW, curY - 1, 0xFFC2B696);

        int viewTop = curY + 2;
        int viewBottom = topPos + BOOK_HEIGHT - 24;
        int viewHeight = viewBottom - viewTop;
        // Text wraps 6 px short of the box, leaving room for the scrollbar at rightPageX + 113.
        int textWidth = boxW - 6;

        // Lore scroll list
        List<FormattedCharSequence> loreLines = font.split(Component.literal(page.loreContent), textWidth);
        int totalContentHeight = loreLines.size() * 9;
        maxRightScroll = Math.max(0, totalContentHeight - viewHeight);
        rightScroll = Math.max(0, Math.min(maxRightScroll, rightScroll));

        guiGraphics.enableScissor(rightPageX - 2, viewTop, rightPageX + boxW + 4, viewBottom);
        int textY = viewTop - rightScroll;
        for (FormattedCharSequence line : loreLines) {
            if (textY + 9 >= viewTop && textY <= viewBottom) {
                guiGraphics.drawString(font, line, rightPageX, textY, COLOR_BODY, false);
            }
            textY += 9;
        }
        guiGraphics.disableScissor();

        // Draw scrollbar and indicators if scrollable
        if (maxRightScroll > 0) {
            int barX = rightPageX + boxW - 3;
            renderScrollbar(guiGraphics, barX, viewTop, viewHeight, totalContentHeight, rightScroll, maxRightScroll, false, mouseX, mouseY);

            if (rightScroll < maxRightScroll) {
                int arrowX = rightPageX + boxW / 2 - 2;
                int arrowY = viewBottom - 6;
                boolean hovDown = mouseX >= arrowX - 6 && mouseX <= arrowX + 12 && mouseY >= arrowY - 4 && mouseY <= arrowY + 10;
                guiGraphics.drawString(font, hovDown ? "§6§l▼" : "§6▼", arrowX, arrowY, hovDown ? 0xFFE5A823 : 0xFFB45309, false);
            }
            if (rightScroll > 0) {
                int arrowX = rightPageX + boxW / 2 - 2;
                int arrowY = viewTop - 2;
                boolean hovUp = mouseX >= arrowX - 6 && mouseX <= arrowX + 12 && mouseY >= arrowY - 4 && mouseY <= arrowY + 10;
                guiGraphics.drawString(font, hovUp ? "§6§l▲" : "§6▲", arrowX, arrowY, hovUp ? 0xFFE5A823 : 0xFFB45309, false);
            }
        }
    }

    /**
     * Draws a 20 px slot with the item and its decorations, then up to two lines of its name
     * wrapped at 92 px. A one-line name is moved down to the slot's middle, and any third line is
     * dropped. Only hovering the slot itself sets the tooltip; hovering the name does not.
     */
    private void renderShowcaseItemRow(GuiGraphics guiGraphics, ItemStack stack, int x, int y, int mouseX, int mouseY) {
        int slotSize = 20;
        // Slot frame
        guiGraphics.fill(x, y, x + slotSize, y + slotSize, 0xFF92400E);
        guiGraphics.fill(x + 1, y + 1, x + slotSize - 1, y + slotSize - 1, 0xFFD8CCAF);
        guiGraphics.renderItem(stack, x + 2, y + 2);
        guiGraphics.renderItemDecorations(font, stack, x + 2, y + 2);

        // Render item name - max two lines
        List<FormattedCharSequence> nameLines = font.split(stack.getHoverName(), 92);
        int textY = y + (nameLines.size() == 1 ? 6 : 1);
        for (int i = 0; i < Math.min(nameLines.size(), 2); i++) {
            guiGraphics.drawString(font, nameLines.get(i), x + slotSize + 4, textY + i * 9, COLOR_ACCENT, false);
        }

        // Hover tooltip logic
        if (mouseX >= x && mouseX <= x + slotSize && mouseY >= y && mouseY <= y + slotSize) {
            guiGraphics.fill(x + 1, y + 1, x + slotSize - 1, y + slotSize - 1, 0x50FFFFFF);
            hoveredTooltipStack = stack;
            hoveredTooltipX = mouseX;
            hoveredTooltipY = mouseY;
        }
    }

    /**
     * Draws a 3x3 ingredient grid, an arrow and a result slot inside a 116x58 frame, then
     * scrolling lore text below it. Hovering an ingredient or the result sets the tooltip stack.
     */
    private void renderCraftingGrid(GuiGraphics guiGraphics, BookPage page, int mouseX, int mouseY, int rightPageX, int rightPageY) {
        int boxW = 116;

        // Title
        renderScaledTitle(guiGraphics, page.loreTitle, rightPageX, rightPageY + 4, boxW - 12, COLOR_TITLE);
        guiGraphics.fill(rightPageX, rightPageY + 15, rightPageX + boxW, rightPageY + 16, 0xFFB45309);

        // Draw crafting frame box
        int startX = rightPageX;
        int startY = rightPageY + 18;
        guiGraphics.fill(startX, startY, startX + boxW, startY + 58, 0xFFEAE2CB);
        guiGraphics.fill(startX, startY, startX + boxW, startY + 1, 0xFF92400E);
        guiGraphics.fill(startX, startY + 57, startX + boxW, startY + 58, 0xFF92400E);
        guiGraphics.fill(startX, startY, startX + 1, startY + 58, 0xFF92400E);
        guiGraphics.fill(startX + boxW - 1, startY, startX + boxW, startY + 58, 0xFF92400E);

        // 3x3 grid slots
        int gridLeft = startX + 4;
        int gridTop = startY + 2;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                int slotX = gridLeft + c * 18;
                int slotY = gridTop + r * 18;
                guiGraphics.fill(slotX, slotY, slotX + 18, slotY + 18, 0xFF92400E);
                guiGraphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0xFFD8CCAF);
                guiGraphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 2, 0xFFBFB090); // Shadow inset line
                guiGraphics.fill(slotX + 1, slotY + 1, slotX + 2, slotY + 17, 0xFFBFB090);

                // recipeGrid is read row-major. Example: row 1, column 2 is index 5, drawn at
                // gridLeft + 36, gridTop + 18. A shorter array leaves the remaining slots empty,
                // but each element it does contain must be non-null because isEmpty is called on
                // it.
                int idx = r * 3 + c;
                if (page.recipeGrid != null && idx < page.recipeGrid.length && !page.recipeGrid[idx].isEmpty()) {
                    ItemStack st = page.recipeGrid[idx];
                    guiGraphics.renderItem(st, slotX + 1, slotY + 1);
                    
                    // check for hover tooltip inside grid
                    if (mouseX >= slotX && mouseX <= slotX + 18 && mouseY >= slotY && mouseY <= slotY + 18) {
                        guiGraphics.fill(slotX + 1, slotY + 1, slotX + 17, slotY + 17, 0x50FFFFFF);
                        hoveredTooltipStack = st;
                        hoveredTooltipX = mouseX;
                        hoveredTooltipY = mouseY;
                    }
                }
            }
        }

        // Crafting Arrow
        int arrowX = gridLeft + 54 + 5;
        // The arrow sits 5 px right of the 54 px grid, and the 22 px result slot follows 15 px
        // later, ending 100 px into the 116 px frame.
        int arrowY = gridTop + 22;
        guiGraphics.drawString(font, "➔", arrowX, arrowY, 0xFF9A3412, false);

        // Result slot
        int outX = arrowX + 15;
        int outY = gridTop + 16;
        guiGraphics.fill(outX, outY, outX + 22, outY + 22, 0xFFE5A823); // golden result frame
        guiGraphics.fill(outX + 1, outY + 1, outX + 21, outY + 21, 0xFFFEF3C7);
        guiGraphics.fill(outX + 2, outY + 2, outX + 20, outY + 20, 0xFFD8CCAF);

        // The result slot is drawn even when no result is set, but then it stays empty and has no
        // tooltip.
        if (page.recipeResult != null && !page.recipeResult.isEmpty()) {
            guiGraphics.renderItem(page.recipeResult, outX + 3, outY + 3);
            guiGraphics.renderItemDecorations(font, page.recipeResult, outX + 3, outY + 3);
            
            if (mouseX >= outX && mouseX <= outX + 22 && mouseY >= outY && mouseY <= outY + 22) {
                guiGraphics.fill(outX + 1, outY + 1, outX + 21, outY + 21, 0x50FFFFFF);
                hoveredTooltipStack = page.recipeResult;
                hoveredTooltipX = mouseX;
                hoveredTooltipY = mouseY;
            }
        }

        // Material properties list
        int headerY = startY + 62;
        // The header sits 4 px below the frame. The lore view starts 11 px below it, at topPos +
        // 107, and ends at topPos + 192.
        guiGraphics.drawString(font, Component.literal("§6Свойства и советы:"), rightPageX, headerY, COLOR_SUBTITLE, false);

        int viewTop = headerY + 11;
        int viewBottom = topPos + BOOK_HEIGHT - 24;
        int viewHeight = viewBottom - viewTop;
        int textWidth = boxW - 6;

        List<FormattedCharSequence> matLines = font.split(Component.literal(page.loreContent), textWidth);
        int totalContentHeight = matLines.size() * 9;
        maxRightScroll = Math.max(0, totalContentHeight - viewHeight);
        rightScroll = Math.max(0, Math.min(maxRightScroll, rightScroll));

        guiGraphics.enableScissor(rightPageX - 2, viewTop, rightPageX + boxW + 4, viewBottom);
        int curY = viewTop - rightScroll;
        for (FormattedCharSequence line : matLines) {
            if (curY + 9 >= viewTop && curY <= viewBottom) {
                guiGraphics.drawString(font, line, rightPageX, curY, COLOR_BODY, false);
            }
            curY += 9;
        }
        guiGraphics.disableScissor();

        // Draw scrollbar and indicators if scrollable
        if (maxRightScroll > 0) {
            int barX = rightPageX + boxW - 3;
            renderScrollbar(guiGraphics, barX, viewTop, viewHeight, totalContentHeight, rightScroll, maxRightScroll, false, mouseX, mouseY);

            if (rightScroll < maxRightScroll) {
                int indicatorX = rightPageX + boxW / 2 - 2;
                int indicatorY = viewBottom - 6;
                boolean hovDown = mouseX >= indicatorX - 6 && mouseX <= indicatorX + 12 && mouseY >= indicatorY - 4 && mouseY <= indicatorY + 10;
                guiGraphics.drawString(font, hovDown ? "§6§l▼" : "§6▼", indicatorX, indicatorY, hovDown ? 0xFFE5A823 : 0xFFB45309, false);
            }
            if (rightScroll > 0) {
                int indicatorX = rightPageX + boxW / 2 - 2;
                int indicatorY = viewTop - 2;
                boolean hovUp = mouseX >= indicatorX - 6 && mouseX <= indicatorX + 12 && mouseY >= indicatorY - 4 && mouseY <= indicatorY + 10;
                guiGraphics.drawString(font, hovUp ? "§6§l▲" : "§6▲", indicatorX, indicatorY, hovUp ? 0xFFE5A823 : 0xFFB45309, false);
            }
        }
    }

    /**
     * Shows the mob's name, a 58 px chamber with the live entity, stats, up to five drop slots and
     * scrolling notes. Until the mob is discovered, every part is replaced by an obscured version.
     * Example of the fixed layout: stats start at topPos + 95, drop slots at topPos + 126, and the
     * notes view runs from topPos + 148 to topPos + 192 (44 px).
     */
    private void renderBestiaryCard(GuiGraphics guiGraphics, BookPage page, int mouseX, int mouseY, int rightPageX, int rightPageY) {
        int boxW = 116;
        boolean discovered = net.quaderia.amberbarrens.data.ClientBestiaryData.isMobDiscovered(page.entityType);

        // Title/Name
        String titleStr = discovered ? "§6§l" + page.loreTitle : "§0§l§k" + "Неизвестно";
        renderScaledTitle(guiGraphics, titleStr, rightPageX, rightPageY + 4, boxW - 12, discovered ? COLOR_TITLE : 0xFF111111);
        guiGraphics.fill(rightPageX, rightPageY + 15, rightPageX + boxW, rightPageY + 16, discovered ? 0xFFB45309 : 0xFF333333);

        // Container display box
        int startX = rightPageX;
        int startY = rightPageY + 18;
        int chamberH = 58;
        int chamberBg = discovered ? 0xFFEAE2CB : 0xFF1A1A1A;
        int chamberBorder = discovered ? 0xFF92400E : 0xFF444444;

        guiGraphics.fill(startX, startY, startX + boxW, startY + chamberH, chamberBg);
        guiGraphics.fill(startX, startY, startX + boxW, startY + 1, chamberBorder);
        guiGraphics.fill(startX, startY + chamberH - 1, startX + boxW, startY + chamberH, chamberBorder);
        guiGraphics.fill(startX, startY, startX + 1, startY + chamberH, chamberBorder);
        guiGraphics.fill(startX + boxW - 1, startY, startX + boxW, startY + chamberH, chamberBorder);

        if (discovered) {
            // Ground shadow
            guiGraphics.fill(startX + 14, startY + chamberH - 7, startX + boxW - 14, startY + chamberH - 3, 0xFFD0C4A4);

            // Every bestiary page of the same entity type uses the same cached instance. If no
            // entity can be created, the item icon is drawn instead.
            LivingEntity livingEntity = getOrCreateEntity(page.entityType);
            if (livingEntity != null) {
                // The count goes up once per rendered frame, so idle animation speed follows the
                // frame rate, not game ticks.
                livingEntity.tickCount++; // Keep idle rotations/animations ticking forward

                // Render entity
                InventoryScreen.renderEntityInInventoryFollowsMouse(
                        guiGraphics,
                        startX + 2,
                        startY + 2,
                        startX + boxW - 2,
                        startY + chamberH - 2,
                        page.entityScale,
                        0.0625f,
                        mouseX,
                        mouseY,
                        livingEntity
                );
            } else {
                // Fallback to icon item
                if (page.bestiaryIcon != null && !page.bestiaryIcon.isEmpty()) {
                    guiGraphics.renderItem(page.bestiaryIcon, startX + (boxW - 16) / 2, startY + 18);
                }
            }

            // Hover highlight (clicking plays the mob sound)
            if (mouseX >= startX && mouseX <= startX + boxW && mouseY >= startY && mouseY <= startY + chamberH) {
                guiGraphics.fill(startX + 1, startY + 1, startX + boxW - 1, startY + chamberH - 1, 0x18FFE5A8);
            }
        } else {
            // Render entity silhouette in pure black
            LivingEntity livingEntity = getOrCreateEntity(page.entityType);
            if (livingEntity != null) {
                livingEntity.tickCount++; // Keep idle animations alive

                // Apply black silhouette shader mask
                RenderSystem.setShaderColor(0.04f, 0.04f, 0.04f, 1.0f);
                InventoryScreen.renderEntityInInventoryFollowsMouse(
                        guiGraphics,
                        startX + 2,
                        startY + 2,
                        startX + boxW - 2,
                        startY + chamberH - 2,
                        page.entityScale,
                        0.0625f,
                        startX + boxW / 2,
                        startY + chamberH / 2, // fixed look target at the chamber center
                        livingEntity
                );
                RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
            }

            // Draw a mysterious "?" overlay in the absolute center
            int qX = startX + boxW / 2 - 3;
            int qY = startY + chamberH / 2 - 4;
            guiGraphics.drawString(font, Component.literal("§6§l?"), qX, qY, 0xFFFFAA00, true);

            // Descriptive hint line
            String hintStr = "§8Неизвестное существо...";
            int hintW = font.width(hintStr);
            guiGraphics.drawString(font, hintStr, startX + (boxW - hintW) / 2, startY + chamberH - 10, 0xFF555555, false);
        }

        // Stats Row
        int statsY = startY + chamberH + 3;
        // Hit points, behaviour and habitat are shown as given on the page. renderScaledTitle
        // shrinks them to the box width.
        if (discovered) {
            String line1 = "§c❤ " + page.bestiaryHp + " §8| §2" + page.bestiaryBehavior;
            renderScaledTitle(guiGraphics, line1, startX, statsY, boxW, COLOR_TITLE);
            String line2 = "§5✦ " + page.bestiaryHabitat;
            renderScaledTitle(guiGraphics, line2, startX, statsY + 10, boxW, COLOR_ACCENT);
        } else {
            // Locked stats strip
            renderScaledTitle(guiGraphics, "§8❤ ??? §8| §8???", startX, statsY, boxW, 0xFF555555);
            renderScaledTitle(guiGraphics, "§8✦ ???", startX, statsY + 10, boxW, 0xFF555555);
        }

        // Drop slots
        int dropY = statsY + 21;
        // The header is drawn even when the page has no drop array, just without any slots under
        // it.
        guiGraphics.drawString(font, Component.literal(discovered ? "§6Ценный дроп:" : "§8Ценный дроп:"), startX, dropY, discovered ? COLOR_SUBTITLE : 0xFF555555, false);
        dropY += 10;

        if (page.bestiaryDrops != null) {
            // At most five drops are shown, 23 px apart: five slots end 112 px in, inside the 116
            // px box. Each element must be non-null because isEmpty is called on it.
            for (int i = 0; i < Math.min(page.bestiaryDrops.length, 5); i++) {
                ItemStack drop = page.bestiaryDrops[i];
                int sx = startX + i * 23;
                int slotBorder = discovered ? 0xFF92400E : 0xFF333333;
                int slotBg = discovered ? 0xFFD8CCAF : 0xFF222222;
                guiGraphics.fill(sx, dropY, sx + 20, dropY + 20, slotBorder);
                guiGraphics.fill(sx + 1, dropY + 1, sx + 19, dropY + 19, slotBg);
                if (!drop.isEmpty()) {
                    // A drop is shown in full only when the mob is discovered and that item has
                    // been unlocked for this entity type in ClientBestiaryData.
                    boolean dropUnlocked = discovered && net.quaderia.amberbarrens.data.ClientBestiaryData.isDropUnlocked(page.entityType, drop.getItem());
                    if (dropUnlocked) {
                        // Render the drop item
                        guiGraphics.renderItem(drop, sx + 2, dropY + 2);
                        if (mouseX >= sx && mouseX <= sx + 20 && mouseY >= dropY && mouseY <= dropY + 20) {
                            guiGraphics.fill(sx + 1, dropY + 1, sx + 19, dropY + 19, 0x50FFFFFF);
                            hoveredTooltipStack = drop;
                            hoveredTooltipX = mouseX;
                            hoveredTooltipY = mouseY;
                        }
                    } else {
                        // Render darkened silhouette of the item
                        RenderSystem.setShaderColor(0.08f, 0.08f, 0.08f, 1.0f);
                        // Same tint-and-reset pattern as the entity silhouette, followed by a dark
                        // overlay, so the item's shape shows but not its colours.
                        guiGraphics.renderItem(drop, sx + 2, dropY + 2);
                        RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
                        
                        // Dark overlay
                        guiGraphics.fill(sx + 1, dropY + 1, sx + 19, dropY + 19, 0x88000000);

                        if (mouseX >= sx && mouseX <= sx + 20 && mouseY >= dropY && mouseY <= dropY + 20) {
                            // Tooltip uses a copy with an obfuscated custom name
                            ItemStack obfStack = drop.copy();
                            net.minecraft.network.chat.MutableComponent obfName = net.minecraft.network.chat.Component.literal("")
                                    .append(net.minecraft.network.chat.Component.literal("???")
                                    .withStyle(net.minecraft.ChatFormatting.OBFUSCATED, net.minecraft.ChatFormatting.GOLD));
                            obfStack.set(net.minecraft.core.component.DataComponents.CUSTOM_NAME, obfName);

                            hoveredTooltipStack = obfStack;
                            hoveredTooltipX = mouseX;
                            hoveredTooltipY = mouseY;
                        }
                    }
                }
            }
        }

        // Notes / description lore log
        int viewTop = dropY + 22;
        // The notes take whatever height is left below the drop row, so a large font or long text
        // scrolls within a small view.
        int viewBottom = topPos + BOOK_HEIGHT - 24;
        int viewHeight = viewBottom - viewTop;
        int textWidth = boxW - 6;
        // Until the mob is discovered, the page's loreContent is replaced by a fixed hint, so its
        // limit and scroll are computed from the hint text.
        String noteText = discovered ? page.loreContent : "§8Вы ещё не повстречали это загадочное существо в чащах Янтарного Края...";
        List<FormattedCharSequence> noteLines = font.split(Component.literal(noteText), textWidth);
        int totalContentHeight = noteLines.size() * 9;
        maxRightScroll = Math.max(0, totalContentHeight - viewHeight);
        rightScroll = Math.max(0, Math.min(maxRightScroll, rightScroll));

        guiGraphics.enableScissor(startX - 2, viewTop, startX + boxW + 4, viewBottom);
        int notesY = viewTop - rightScroll;
        for (FormattedCharSequence line : noteLines) {
            if (notesY + 9 >= viewTop && notesY <= viewBottom) {
                guiGraphics.drawString(font, line, startX, notesY, discovered ? COLOR_BODY : 0xFF555555, false);
            }
            notesY += 9;
        }
        guiGraphics.disableScissor();

        // Draw scrollbar and indicators if scrollable
        if (maxRightScroll > 0) {
            int barX = startX + boxW - 3;
            renderScrollbar(guiGraphics, barX, viewTop, viewHeight, totalContentHeight, rightScroll, maxRightScroll, false, mouseX, mouseY);

            if (rightScroll < maxRightScroll) {
                int arrowX = startX + boxW / 2 - 2;
                int arrowY = viewBottom - 6;
                boolean hovDown = mouseX >= arrowX - 6 && mouseX <= arrowX + 12 && mouseY >= arrowY - 4 && mouseY <= arrowY + 10;
                guiGraphics.drawString(font, hovDown ? "§6§l▼" : "§6▼", arrowX, arrowY, hovDown ? 0xFFE5A823 : 0xFFB45309, false);
            }
            if (rightScroll > 0) {
                int arrowX = startX + boxW / 2 - 2;
                int arrowY = viewTop - 2;
                boolean hovUp = mouseX >= arrowX - 6 && mouseX <= arrowX + 12 && mouseY >= arrowY - 4 && mouseY <= arrowY + 10;
                guiGraphics.drawString(font, hovUp ? "§6§l▲" : "§6▲", arrowX, arrowY, hovUp ? 0xFFE5A823 : 0xFFB45309, false);
            }
        }
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while the book is open.
        return false; // Does not pause the game
    }

    /**
     * Book-styled button with custom hover rendering.
     */
    public static class BookNavButton extends net.minecraft.client.gui.components.Button {
        /**
         * Selects the crimson close style with a fixed-size label, as opposed to the parchment
         * style whose label shrinks to fit.
         */
        private final boolean isClose;

        public BookNavButton(int x, int y, int width, int height, Component message, OnPress onPress, boolean isClose) {
            // DEFAULT_NARRATION is Button's standard narration supplier.
            super(x, y, width, height, message, onPress, DEFAULT_NARRATION);
            this.isClose = isClose;
        }

        @Override
        public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
            // Returning early for hidden buttons keeps them from drawing, matching the visibility
            // set by updateButtonStates.
            if (!visible) return;

            // Counts keyboard focus as well as mouse hover, so a button reached by keyboard
            // navigation shows the highlighted colours.
            boolean hovered = isHoveredOrFocused();

            if (isClose) {
                // Crimson close button
                int borderColor = hovered ? 0xFFEF4444 : 0xFF92400E;
                int bgColor = hovered ? 0xFFB91C1C : 0xFF78350F;
                guiGraphics.fill(getX(), getY(), getX() + width, getY() + height, borderColor);
                guiGraphics.fill(getX() + 1, getY() + 1, getX() + width - 1, getY() + height - 1, bgColor);

                // White text
                int textColor = 0xFFFFFFFF;
                int tw = Minecraft.getInstance().font.width(getMessage());
                // Centred horizontally by measured width and vertically on an 8 px glyph height.
                // The close label is never scaled.
                guiGraphics.drawString(Minecraft.getInstance().font, getMessage(), getX() + (width - tw) / 2, getY() + (height - 8) / 2, textColor, false);
            } else {
                // Navigation button colors
                int borderColor = hovered ? 0xFFB45309 : 0xFF92400E;
                int fillColor = hovered ? 0xFFFEF3C7 : 0xFFEDE0C8;
                int textColor = hovered ? 0xFF9A3412 : 0xFF78350F;

                guiGraphics.fill(getX(), getY(), getX() + width, getY() + height, borderColor);
                guiGraphics.fill(getX() + 1, getY() + 1, getX() + width - 1, getY() + height - 1, fillColor);

                int tw = Minecraft.getInstance().font.width(getMessage());
                // The label gets the width minus 2 px on each side. Wider labels are scaled to fit
                // and kept vertically centred. Example: a 90 px label on a 70 px button, 66 px
                // usable, is drawn at scale 0.73 starting 2 px in.
                int maxW = width - 4; // Safe padding inside the button
                if (tw > maxW) {
                    float scale = (float) maxW / tw;
                    guiGraphics.pose().pushPose();
                    // The vertical offset uses the scaled glyph height, 8 * scale, so the shrunk
                    // label stays centred in the button.
                    guiGraphics.pose().translate(getX() + 2, getY() + (height - 8.0f * scale) / 2.0f, 0.0f);
                    guiGraphics.pose().scale(scale, scale, 1.0f);
                    guiGraphics.drawString(Minecraft.getInstance().font, getMessage(), 0, 0, textColor, false);
                    guiGraphics.pose().popPose();
                } else {
                    guiGraphics.drawString(Minecraft.getInstance().font, getMessage(), getX() + (width - tw) / 2, getY() + (height - 8) / 2, textColor, false);
                }
            }
        }
    }
}
