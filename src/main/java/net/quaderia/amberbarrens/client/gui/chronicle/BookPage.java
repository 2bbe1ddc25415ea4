/*
 * Holds the read-only data of one page of the chronicle book, with fields for four page kinds in a
 * single class. The public constructor builds a SHOWCASE page, and the static factories recipe,
 * quest and bestiary call private constructors for the other kinds. Each constructor sets type,
 * fills the fields its kind uses and gives every other field a placeholder: ItemStack.EMPTY, an
 * empty string, null, a scale of 20 or an offset of 0.0625f. Readers should branch on type before
 * reading kind-specific fields, since the arrays, entity type, sound and quest chapter are null on
 * the other kinds.
 */
package net.quaderia.amberbarrens.client.gui.chronicle;

import net.quaderia.amberbarrens.quest.QuestChapter;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class BookPage {
    public enum PageType {
        SHOWCASE, CRAFTING_RECIPE, BESTIARY, QUEST
    }

    /**
     * Set once by the constructor that built the page, and each constructor writes a different
     * constant, so it names the field group that holds real data.
     */
    public final PageType type;
    
    // --- Стандартные поля (используются всеми типами страниц) ---
    public final String title;
    public final String subtitle;
    public final String content;
    /**
     * Never null on a showcase page, where a null argument becomes ItemStack.EMPTY; every other
     * kind sets itemSecondary to EMPTY, and only a quest page fills itemPrimary, from the chapter
     * icon.
     */
    public final ItemStack itemPrimary;    
    public final ItemStack itemSecondary;    
    /**
     * Recipe, quest and bestiary pages reuse these two fields for their own side text, so search
     * in ChronicleTopic.matches also covers that text.
     */
    public final String loreTitle;
    public final String loreContent;
    
    // --- Поля для страницы рецепта крафта ---
    public final ItemStack[] recipeGrid;     // Сетка ингредиентов
    public final ItemStack recipeResult;     // Предмет на выходе
    
    // --- Поля для страницы бестиария ---
    public final EntityType<? extends LivingEntity> entityType;
    /**
     * Defaults of 20 and 0.0625f on every non-bestiary page; the bestiary constructor copies the
     * caller's values without checks.
     */
    public final int entityScale;
    public final float entityYOffset;
    public final ItemStack bestiaryIcon;
    public final String bestiaryHp;          // Здоровье
    public final String bestiaryBehavior;    // Поведение
    public final String bestiaryHabitat;     // Биом обитания
    public final ItemStack[] bestiaryDrops;  // Дропы
    public final SoundEvent bestiarySound;
    
    // --- Поля для страницы квеста ---
    public final QuestChapter questChapter;   // Данные главы квеста
    
    /**
     * Стандартный конструктор для текстовых страниц (Showcase).
     */
    public BookPage(String title, String subtitle, String content, ItemStack itemPrimary, ItemStack itemSecondary, String loreTitle, String loreContent) {
        // Null item arguments are replaced with ItemStack.EMPTY, but the strings, including the
        // lore fields, are stored as given.
        this.type = PageType.SHOWCASE;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.itemPrimary = itemPrimary != null ? itemPrimary : ItemStack.EMPTY;
        this.itemSecondary = itemSecondary != null ? itemSecondary : ItemStack.EMPTY;
        this.loreTitle = loreTitle;
        this.loreContent = loreContent;
        
        // Неиспользуемые поля
        this.recipeGrid = null;
        this.recipeResult = ItemStack.EMPTY;
        this.entityType = null;
        this.entityScale = 20;
        this.entityYOffset = 0.0625f;
        this.bestiaryIcon = ItemStack.EMPTY;
        this.bestiaryHp = "";
        this.bestiaryBehavior = "";
        this.bestiaryHabitat = "";
        this.bestiaryDrops = null;
        this.bestiarySound = null;
        
        this.questChapter = null;
    }

    /**
     * Фабричный метод создания страницы рецепта крафта.
     */
    public static BookPage recipe(String title, String subtitle, String content, String recipeTitle, ItemStack[] grid3x3, ItemStack result, String materialsText, String craftingTip) {
        return new BookPage(title, subtitle, content, recipeTitle, grid3x3, result, materialsText, craftingTip);
    }

    /**
     * The recipe title lands in loreTitle and the materials text plus tip in loreContent, so
     * recipe side text shares the showcase fields.
     */
    private BookPage(String title, String subtitle, String content, String recipeTitle, ItemStack[] grid3x3, ItemStack result, String materialsText, String craftingTip) {
        this.type = PageType.CRAFTING_RECIPE;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.itemPrimary = ItemStack.EMPTY;
        this.itemSecondary = ItemStack.EMPTY;
        this.loreTitle = recipeTitle;
        // craftingTip must not be null, since isEmpty is called on it. A blank line separates a
        // non-empty tip: materials "2 resin" with tip "Heat first" gives "2 resin\n\nHeat first",
        // and an empty tip leaves just "2 resin".
        this.loreContent = materialsText + (craftingTip.isEmpty() ? "" : "\n\n" + craftingTip);
        
        // The array reference is stored as is and its slots are not checked, so null slots reach
        // whoever draws the grid; only the result stack is null-guarded.
        this.recipeGrid = grid3x3;
        this.recipeResult = result != null ? result : ItemStack.EMPTY;
        
        this.entityType = null;
        this.entityScale = 20;
        this.entityYOffset = 0.0625f;
        this.bestiaryIcon = ItemStack.EMPTY;
        this.bestiaryHp = "";
        this.bestiaryBehavior = "";
        this.bestiaryHabitat = "";
        this.bestiaryDrops = null;
        this.bestiarySound = null;
        
        this.questChapter = null;
    }

    /**
     * Фабричный метод создания страницы квеста.
     */
    public static BookPage quest(QuestChapter chapter) {
        return new BookPage(chapter);
    }

    /**
     * chapter must be non-null, since its getters are called right away; its title, subtitle,
     * narrative and icon fill the standard fields, while loreTitle gets a fixed heading and
     * loreContent stays empty.
     */
    private BookPage(QuestChapter chapter) {
        this.type = PageType.QUEST;
        this.title = chapter.getTitle();
        this.subtitle = chapter.getSubtitle();
        this.content = chapter.getNarrative();
        this.itemPrimary = chapter.getIcon();
        this.itemSecondary = ItemStack.EMPTY;
        this.loreTitle = "СПИСОК ЗАДАНИЙ";
        this.loreContent = "";
        
        this.recipeGrid = null;
        this.recipeResult = ItemStack.EMPTY;
        
        this.entityType = null;
        this.entityScale = 20;
        this.entityYOffset = 0.0625f;
        this.bestiaryIcon = ItemStack.EMPTY;
        this.bestiaryHp = "";
        this.bestiaryBehavior = "";
        this.bestiaryHabitat = "";
        this.bestiaryDrops = null;
        this.bestiarySound = null;
        
        this.questChapter = chapter;
    }

    /**
     * Фабричный метод создания страницы Бестиария (Bestiary).
     */
    public static BookPage bestiary(String title, String subtitle, String content, String mobName, EntityType<? extends LivingEntity> entityType, int scale, float yOffset, String hp, String behavior, String habitat, ItemStack[] drops, String bestiaryNotes, SoundEvent sound) {
        return new BookPage(title, subtitle, content, mobName, entityType, scale, yOffset, hp, behavior, habitat, drops, bestiaryNotes, sound);
    }

    /**
     * Every argument is stored unchanged with no null guards; mobName becomes loreTitle,
     * bestiaryNotes becomes loreContent, and bestiaryIcon stays EMPTY even here.
     */
    private BookPage(String title, String subtitle, String content, String mobName, EntityType<? extends LivingEntity> entityType, int scale, float yOffset, String hp, String behavior, String habitat, ItemStack[] drops, String bestiaryNotes, SoundEvent sound) {
        this.type = PageType.BESTIARY;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.itemPrimary = ItemStack.EMPTY;
        this.itemSecondary = ItemStack.EMPTY;
        this.loreTitle = mobName;
        this.loreContent = bestiaryNotes;
        
        this.recipeGrid = null;
        this.recipeResult = ItemStack.EMPTY;
        
        this.entityType = entityType;
        this.entityScale = scale;
        this.entityYOffset = yOffset;
        this.bestiaryIcon = ItemStack.EMPTY;
        this.bestiaryHp = hp;
        this.bestiaryBehavior = behavior;
        this.bestiaryHabitat = habitat;
        this.bestiaryDrops = drops;
        this.bestiarySound = sound;
        
        this.questChapter = null;
    }
}
