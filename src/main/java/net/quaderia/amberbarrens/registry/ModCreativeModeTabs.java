/*
 * Registers one creative-mode inventory tab under the amber_barrens namespace and fills it with a
 * hand-ordered list of the mod's items and blocks. TABS is a deferred register that holds the tab
 * until it is attached to the mod event bus. AMBER_BARRENS_TAB is the single entry, built inside a
 * supplier. Its title, icon and contents are themselves lambdas, so no ModItems or ModBlocks
 * holder is read until the game builds or draws the tab after registration has bound them. The
 * displayItems callback makes 263 accept calls, and their source order is the slot order in the
 * tab.
 */
package net.quaderia.amberbarrens.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModeTabs {

    /**
     * Creative tabs added here get ids in the amber_barrens namespace. They reach the game
     * registry only once TABS.register is given the mod event bus. Until then AMBER_BARRENS_TAB
     * stays unbound and calling get() on it fails.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "amber_barrens");

    /**
     * Registered as amber_barrens:amber_barrens_tab. The title uses the translation key
     * itemGroup.amber_barrens, so a language file must define that key or the raw key is shown.
     * The icon supplier builds a fresh POLISHED_AMBER stack only when the icon is needed, which
     * keeps the item holder from being read at class load, before it is bound.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> AMBER_BARRENS_TAB =
            TABS.register("amber_barrens_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.amber_barrens"))
                    .icon(() -> new ItemStack(ModItems.POLISHED_AMBER.get()))
                    .displayItems((parameters, output) -> {
                        // Materials & Food
                        output.accept(ModItems.PINE_RESIN.get());
                        // The parameters argument carries the enabled feature flags and whether
                        // operator items may be shown. It is never read, so every world gets the
                        // same list. Each accept call appends one stack of count one, and call
                        // order is slot order: PINE_RESIN above is index 0 and RAW_AMBER here is
                        // index 1.
                        output.accept(ModItems.RAW_AMBER.get());
                        // The tab grid is nine slots wide, so the entry at index i sits in row i /
                        // 9 and column i % 9, counting from zero. The section comments in this
                        // lambda add no gaps, so a new group starts wherever the previous one
                        // stopped, often mid-row.
                        output.accept(ModItems.AMBER_CHUNK.get());
                        output.accept(ModItems.POLISHED_AMBER.get());
                        output.accept(ModItems.FOSSIL_AMBER_SHARD.get());
                        output.accept(ModItems.RAW_FOSSIL_AMBER.get());
                        output.accept(ModItems.ANCIENT_INSECT_INCLUSION.get());
                        output.accept(ModItems.ANCIENT_LEAF_INCLUSION.get());
                        // Each item may be accepted only once. The builder throws if a stack equal
                        // to one already added arrives while the tab is filled, so moving an entry
                        // means removing it from its old place rather than copying it.
                        output.accept(ModItems.ANCIENT_SPIDER_INCLUSION.get());
                        output.accept(ModItems.PREHISTORIC_SPORE_INCLUSION.get());
                        output.accept(ModItems.PRIMORDIAL_RESIN_TEAR.get());
                        output.accept(ModItems.FOSSIL_FEATHER_INCLUSION.get());
                        output.accept(ModItems.AMBER_FEATHER.get());
                        output.accept(ModItems.SUNLIT_AMBER_TEAR.get());
                        output.accept(ModItems.PINECONE.get());
                        output.accept(ModItems.ROASTED_PINECONE.get());
                        output.accept(ModItems.PINE_NUTS.get());
                        output.accept(ModItems.ROASTED_PINE_NUTS.get());
                        output.accept(ModItems.CLOUDBERRIES.get());
                        output.accept(ModItems.CLOUDBERRY_PIE.get());
                        output.accept(ModItems.PINE_NEEDLE_TEA.get());
                        output.accept(ModItems.PETRIFIED_BARK.get());
                        output.accept(ModItems.DRIED_PEAT.get());
                        output.accept(ModItems.PEAT_BRICK.get());
                        output.accept(ModItems.LIGNITE_CHUNK.get());
                        output.accept(ModItems.ELK_ANTLERS.get());
                        output.accept(ModItems.JET_GEM.get());
                        output.accept(ModItems.PINE_TAR_BOTTLE.get());
                        output.accept(ModItems.TAR_SALVE.get());
                        output.accept(ModItems.AMBER_VARNISH.get());
                        output.accept(ModItems.RAW_BEAR_MEAT.get());
                        output.accept(ModItems.COOKED_BEAR_MEAT.get());
                        output.accept(ModItems.RAW_VENISON.get());
                        output.accept(ModItems.COOKED_VENISON.get());
                        // Index 34, the last of the 35 material and food entries, in row 3 column
                        // 7. That leaves only column 8 of row 3 for the first tool below.
                        output.accept(ModItems.BEAR_FUR.get());
                        // Tools & Weapons
                        output.accept(ModItems.AMBER_CHRONICLE.get());
                        // AMBER_CHRONICLE above is index 35, at row 3 column 8. The dagger at
                        // index 36 therefore wraps to row 4 column 0, so this four-entry group
                        // spans two rows and ends at index 38.
                        output.accept(ModItems.AMBER_DAGGER.get());
                        output.accept(ModItems.GEOLOGISTS_CHISEL.get());
                        output.accept(ModItems.AMBER_WHISTLE.get());
                        // Armor
                        output.accept(ModItems.AMBER_HELMET.get());
                        // The armor group runs from AMBER_HELMET at index 39 (row 4, column 3)
                        // through MIRE_STRIDERS at index 43 (row 4, column 7). Inserting anything
                        // above shifts all of these, and every later entry, one slot to the right.
                        output.accept(ModItems.AMBER_CHESTPLATE.get());
                        output.accept(ModItems.AMBER_LEGGINGS.get());
                        output.accept(ModItems.AMBER_BOOTS.get());
                        output.accept(ModItems.MIRE_STRIDERS.get());
                        // Weapons
                        output.accept(ModItems.RADIANT_AMBER_PRISM.get());
                        // RADIANT_AMBER_PRISM is index 44, the last slot of row 4. SHORTBOW, at
                        // index 45, opens row 5. The creative screen shows five rows at a time, so
                        // this is the first entry a player has to scroll to reach.
                        output.accept(ModItems.SHORTBOW.get());
                        output.accept(ModItems.TAR_FLASK.get());
                        output.accept(ModItems.TAR_GRENADE.get());
                        output.accept(ModItems.RESIN_FIRESTRIKER.get());
                        output.accept(ModItems.TAR_COLOSSUS_HAMMER.get());
                        // Charms
                        output.accept(ModItems.AMBER_WAYFINDER_COMPASS.get());
                        // The group that starts with AMBER_WAYFINDER_COMPASS covers indices 50 to
                        // 63. It begins at row 5 column 5 and finishes at row 7 column 0, with
                        // TAR_SIPHON.
                        output.accept(ModItems.AMBER_PENDANT.get());
                        output.accept(ModItems.JET_TALISMAN.get());
                        output.accept(ModItems.AMBER_CHRONO_ANCHOR.get());
                        output.accept(ModItems.RELIC_SMITHING_TEMPLATE.get());
                        output.accept(ModItems.MUMMIFIED_AMBER_HEART.get());
                        output.accept(ModItems.COLOSSUS_RESIN_CORE.get());
                        output.accept(ModItems.SEER_LENS.get());
                        output.accept(ModItems.FRACTURED_RUNIC_SEAL.get());
                        output.accept(ModItems.PRIMORDIAL_RESIN_EYE.get());
                        output.accept(ModItems.ANCIENT_AMBER_MASK.get());
                        output.accept(ModItems.ANTLER_HORN.get());
                        output.accept(ModItems.BEAR_FUR_CLOAK.get());
                        output.accept(ModItems.TAR_SIPHON.get());
                        // Music Discs
                        output.accept(ModItems.MUSIC_DISC_AMBER_PATH.get());
                        // The six discs take indices 64 to 69, all inside row 7, columns 1 to 6.
                        // The spawn eggs that follow start in column 7 of the same row.
                        output.accept(ModItems.MUSIC_DISC_RESIN_PULSE.get());
                        output.accept(ModItems.MUSIC_DISC_PASTEL_DAWN.get());
                        output.accept(ModItems.MUSIC_DISC_GOLDEN_VEINS.get());
                        output.accept(ModItems.MUSIC_DISC_TOMB_WHISPERS.get());
                        output.accept(ModItems.MUSIC_DISC_CLAUSTROPHOBIC.get());
                        // Spawn Eggs
                        output.accept(ModItems.BARROW_WATCHER_SPAWN_EGG.get());
                        // The fourteen spawn eggs run from index 70 to 83, rows 7 to 9. Each
                        // holder is read here, at tab-build time, so the egg items and the entity
                        // types they refer to must be registered by then.
                        output.accept(ModItems.AMBER_TRADER_SPAWN_EGG.get());
                        output.accept(ModItems.PEAT_MUMMY_SPAWN_EGG.get());
                        output.accept(ModItems.RESIN_BADGER_SPAWN_EGG.get());
                        output.accept(ModItems.RESIN_STALKER_SPAWN_EGG.get());
                        output.accept(ModItems.FLYING_SQUIRREL_SPAWN_EGG.get());
                        output.accept(ModItems.PEAT_ELK_SPAWN_EGG.get());
                        output.accept(ModItems.AMBER_OWL_SPAWN_EGG.get());
                        output.accept(ModItems.AMBER_MIRE_BEAR_SPAWN_EGG.get());
                        output.accept(ModItems.AMBER_BEETLE_SPAWN_EGG.get());
                        output.accept(ModItems.BOG_BOGGART_SPAWN_EGG.get());
                        output.accept(ModItems.BOG_CARTOGRAPHER_SPAWN_EGG.get());
                        output.accept(ModItems.BOG_SKELETON_SPAWN_EGG.get());
                        output.accept(ModItems.AMBER_DRAKE_SPAWN_EGG.get());
                        // Potions
                        output.accept(ModItems.POTION_SEER_EXTRACT.get());
                        // Entries from POTION_SEER_EXTRACT to AMBER_RESONATOR fill indices 84 to
                        // 98. Each is accepted as a plain item, so the tab shows one stack with
                        // that item's default data, not one stack per effect or content variant.
                        output.accept(ModItems.POTION_BOG_BLOOD.get());
                        output.accept(ModItems.POTION_AMBER_MANTLE.get());
                        output.accept(ModItems.POTION_ANCESTOR_ASH.get());
                        output.accept(ModItems.EFFIGY_SPEAR.get());
                        output.accept(ModItems.BOG_SKELETON_BONE.get());
                        output.accept(ModItems.AMBER_WAYFINDER_COMPASS_V2.get());
                        output.accept(ModItems.PEAT_SIEVE.get());
                        output.accept(ModItems.BOG_IRON_CHUNK.get());
                        output.accept(ModItems.FOSSIL_FISH_TOOTH.get());
                        output.accept(ModItems.FOSSIL_AMBER_EGG.get());
                        output.accept(ModItems.VIVIFIED_AMBER_EGG.get());
                        output.accept(ModItems.MIRE_LEECH_FLASK.get());
                        output.accept(ModItems.AMBER_BUCKLER.get());
                        output.accept(ModItems.AMBER_RESONATOR.get());
                        // Utility Blocks
                        output.accept(ModBlocks.RESIN_KILN.get());
                        output.accept(ModBlocks.PEAT_SARCOPHAGUS.get());
                        output.accept(ModBlocks.JEWELER_BENCH.get());
                        output.accept(ModBlocks.RESIN_CENSER.get());
                        output.accept(ModBlocks.TAR_BLOCK.get());
                        output.accept(ModBlocks.BEAR_FUR_RUG.get());
                        // Light Sources
                        output.accept(ModItems.RESIN_TORCH.get());
                        // RESIN_TORCH and RESIN_LANTERN are read from ModItems, at indices 105 and
                        // 106. Both item and block holders reach accept as ItemLike, so the two
                        // registries can be mixed freely in this list.
                        output.accept(ModItems.RESIN_LANTERN.get());
                        // Resin Pine Wood
                        output.accept(ModBlocks.RESIN_PINE_LOG.get());
                        output.accept(ModBlocks.STRIPPED_RESIN_PINE_LOG.get());
                        output.accept(ModBlocks.RESIN_PINE_WOOD.get());
                        output.accept(ModBlocks.STRIPPED_RESIN_PINE_WOOD.get());
                        output.accept(ModBlocks.SAPWOOD_LOG.get());
                        output.accept(ModBlocks.TAPPED_RESIN_PINE_LOG.get());
                        output.accept(ModBlocks.OLD_RESIN_PINE_LOG.get());
                        output.accept(ModBlocks.RESIN_PINE_PLANKS.get());
                        output.accept(ModBlocks.RESIN_PINE_STAIRS.get());
                        output.accept(ModBlocks.RESIN_PINE_SLAB.get());
                        output.accept(ModBlocks.RESIN_PINE_FENCE.get());
                        output.accept(ModBlocks.RESIN_PINE_FENCE_GATE.get());
                        // The door comes from ModItems while the rest of the set comes from
                        // ModBlocks. It shows whatever item that holder yields. At index 119 it
                        // sits in row 13, column 2, counting from the resin pine log at index 107.
                        output.accept(ModItems.RESIN_PINE_DOOR.get());
                        output.accept(ModBlocks.RESIN_PINE_TRAPDOOR.get());
                        output.accept(ModBlocks.RESIN_PINE_PRESSURE_PLATE.get());
                        output.accept(ModBlocks.RESIN_PINE_BUTTON.get());
                        // The boat and chest boat exist only as items, at indices 123 and 124. The
                        // leaves and sapling after them close this 21-entry wood set at index 127.
                        output.accept(ModItems.RESIN_PINE_BOAT.get());
                        output.accept(ModItems.RESIN_PINE_CHEST_BOAT.get());
                        output.accept(ModBlocks.RESIN_PINE_LEAVES.get());
                        output.accept(ModBlocks.WEATHERED_RESIN_PINE_LEAVES.get());
                        output.accept(ModBlocks.RESIN_PINE_SAPLING.get());
                        // Bog Willow
                        output.accept(ModBlocks.BOG_WILLOW_LOG.get());
                        output.accept(ModBlocks.STRIPPED_BOG_WILLOW_LOG.get());
                        output.accept(ModBlocks.BOG_WILLOW_WOOD.get());
                        output.accept(ModBlocks.STRIPPED_BOG_WILLOW_WOOD.get());
                        output.accept(ModBlocks.BOG_WILLOW_PLANKS.get());
                        output.accept(ModBlocks.BOG_WILLOW_STAIRS.get());
                        output.accept(ModBlocks.BOG_WILLOW_SLAB.get());
                        output.accept(ModBlocks.BOG_WILLOW_FENCE.get());
                        output.accept(ModBlocks.BOG_WILLOW_FENCE_GATE.get());
                        // The bog willow set runs from index 128 to 141. Its door again comes from
                        // ModItems at index 137, and the set has no leaves entry between the
                        // button and the sapling.
                        output.accept(ModItems.BOG_WILLOW_DOOR.get());
                        output.accept(ModBlocks.BOG_WILLOW_TRAPDOOR.get());
                        output.accept(ModBlocks.BOG_WILLOW_PRESSURE_PLATE.get());
                        output.accept(ModBlocks.BOG_WILLOW_BUTTON.get());
                        output.accept(ModBlocks.BOG_WILLOW_SAPLING.get());
                        // Cedar
                        output.accept(ModBlocks.CEDAR_LOG.get());
                        // The cedar set covers indices 142 to 155, from row 15 column 7 to row 17
                        // column 2. CEDAR_CONE is its last entry.
                        output.accept(ModBlocks.STRIPPED_CEDAR_LOG.get());
                        output.accept(ModBlocks.CEDAR_WOOD.get());
                        output.accept(ModBlocks.STRIPPED_CEDAR_WOOD.get());
                        output.accept(ModBlocks.CEDAR_PLANKS.get());
                        output.accept(ModBlocks.CEDAR_STAIRS.get());
                        output.accept(ModBlocks.CEDAR_SLAB.get());
                        output.accept(ModBlocks.CEDAR_FENCE.get());
                        output.accept(ModBlocks.CEDAR_FENCE_GATE.get());
                        output.accept(ModItems.CEDAR_DOOR.get());
                        output.accept(ModBlocks.CEDAR_TRAPDOOR.get());
                        output.accept(ModBlocks.CEDAR_LEAVES.get());
                        output.accept(ModBlocks.CEDAR_SAPLING.get());
                        output.accept(ModBlocks.CEDAR_CONE.get());
                        // Terrain Blocks
                        output.accept(ModBlocks.AMBER_TURF.get());
                        // The 27 terrain entries run from AMBER_TURF at index 156 (row 17, column
                        // 3) to AMBER_SLATE_DIAMOND_ORE at index 182 (row 20, column 2). Each ore
                        // variant is a separate block, so each needs its own accept call.
                        output.accept(ModBlocks.AMBER_DIRT.get());
                        output.accept(ModBlocks.AMBER_STONE.get());
                        output.accept(ModBlocks.AMBER_ORE.get());
                        output.accept(ModBlocks.DEEPSLATE_AMBER_ORE.get());
                        output.accept(ModBlocks.AMBER_STONE_AMBER_ORE.get());
                        output.accept(ModBlocks.AMBER_STONE_COAL_ORE.get());
                        output.accept(ModBlocks.AMBER_STONE_IRON_ORE.get());
                        output.accept(ModBlocks.AMBER_STONE_COPPER_ORE.get());
                        output.accept(ModBlocks.AMBER_STONE_GOLD_ORE.get());
                        output.accept(ModBlocks.AMBER_STONE_REDSTONE_ORE.get());
                        output.accept(ModBlocks.AMBER_STONE_DIAMOND_ORE.get());
                        output.accept(ModBlocks.AMBER_COBBLESTONE.get());
                        output.accept(ModBlocks.AMBER_COBBLESTONE_STAIRS.get());
                        output.accept(ModBlocks.AMBER_COBBLESTONE_SLAB.get());
                        output.accept(ModBlocks.AMBER_COBBLESTONE_WALL.get());
                        output.accept(ModBlocks.AMBER_STONE_BRICKS.get());
                        output.accept(ModBlocks.AMBER_STONE_BRICK_STAIRS.get());
                        output.accept(ModBlocks.AMBER_STONE_BRICK_SLAB.get());
                        output.accept(ModBlocks.AMBER_STONE_BRICK_WALL.get());
                        output.accept(ModBlocks.CHISELED_AMBER_STONE.get());
                        output.accept(ModBlocks.AMBER_SLATE.get());
                        output.accept(ModBlocks.AMBER_SLATE_IRON_ORE.get());
                        output.accept(ModBlocks.AMBER_SLATE_COPPER_ORE.get());
                        output.accept(ModBlocks.AMBER_SLATE_GOLD_ORE.get());
                        output.accept(ModBlocks.AMBER_SLATE_REDSTONE_ORE.get());
                        output.accept(ModBlocks.AMBER_SLATE_DIAMOND_ORE.get());
                        // Jet
                        output.accept(ModBlocks.JET_STONE.get());
                        output.accept(ModBlocks.POLISHED_JET.get());
                        output.accept(ModBlocks.POLISHED_JET_STAIRS.get());
                        output.accept(ModBlocks.POLISHED_JET_SLAB.get());
                        output.accept(ModBlocks.POLISHED_JET_WALL.get());
                        output.accept(ModBlocks.JET_BRICKS.get());
                        output.accept(ModBlocks.JET_BRICK_STAIRS.get());
                        output.accept(ModBlocks.JET_BRICK_SLAB.get());
                        output.accept(ModBlocks.JET_BRICK_WALL.get());
                        output.accept(ModBlocks.AMBER_CLUSTER.get());
                        // Placement follows call order only. CLOUDBERRY_MEAD sits at index 193,
                        // row 21 column 4, among the jet and slate blocks because that is where
                        // its call is written. The comment above a run of calls does not group
                        // anything in the tab.
                        output.accept(ModItems.CLOUDBERRY_MEAD.get());
                        output.accept(ModBlocks.PINE_NEEDLE_CARPET.get());
                        output.accept(ModBlocks.SUSPICIOUS_PINE_DIRT.get());
                        output.accept(ModBlocks.MOSSY_SLATE.get());
                        output.accept(ModBlocks.MOSSY_SLATE_BRICKS.get());
                        output.accept(ModBlocks.MOSSY_SLATE_BRICK_STAIRS.get());
                        output.accept(ModBlocks.MOSSY_SLATE_BRICK_SLAB.get());
                        output.accept(ModBlocks.MOSSY_SLATE_BRICK_WALL.get());
                        // Foliage & Flora
                        output.accept(ModBlocks.AMBER_SEDGE.get());
                        output.accept(ModBlocks.TALL_AMBER_SEDGE.get());
                        output.accept(ModBlocks.AMBER_HEATHER.get());
                        output.accept(ModBlocks.WATER_PINE_NEEDLES.get());
                        output.accept(ModBlocks.PINE_HOLLOW.get());
                        // The flora group spans indices 201 to 220. PEAT lands at index 206, row
                        // 22 column 8, and the peat brick variants follow it at 207 to 210.
                        output.accept(ModBlocks.PEAT.get());
                        output.accept(ModBlocks.PEAT_BRICKS.get());
                        output.accept(ModBlocks.PEAT_BRICK_STAIRS.get());
                        output.accept(ModBlocks.PEAT_BRICK_SLAB.get());
                        output.accept(ModBlocks.PEAT_BRICK_WALL.get());
                        output.accept(ModBlocks.LIGNITE.get());
                        output.accept(ModBlocks.AMBER_VEINED_QUARTZITE.get());
                        output.accept(ModBlocks.POLISHED_QUARTZITE.get());
                        output.accept(ModBlocks.QUARTZITE_STAIRS.get());
                        output.accept(ModBlocks.QUARTZITE_SLAB.get());
                        output.accept(ModBlocks.AMBER_GLASS.get());
                        output.accept(ModBlocks.AMBER_GLASS_PANE.get());
                        output.accept(ModBlocks.AMBER_MOSAIC.get());
                        output.accept(ModBlocks.AMBER_MOSAIC_STAIRS.get());
                        output.accept(ModBlocks.AMBER_MOSAIC_SLAB.get());
                        // Utility
                        output.accept(ModBlocks.RESIN_CAMPFIRE.get());
                        // This utility group takes indices 221 to 227, from RESIN_CAMPFIRE at row
                        // 24 column 5 to INCLUSION_STAND at row 25 column 2.
                        output.accept(ModBlocks.RESIN_SHELF_FUNGUS.get());
                        output.accept(ModBlocks.RESIN_PINE_BRANCH.get());
                        output.accept(ModBlocks.RESIN_SNARE_MAT.get());
                        output.accept(ModBlocks.RESIN_BRAZIER.get());
                        output.accept(ModBlocks.ANCIENT_CRYPT_ALTAR.get());
                        output.accept(ModBlocks.INCLUSION_STAND.get());
                        // Bog biome
                        output.accept(ModBlocks.PEAT_BOG_MUD.get());
                        output.accept(ModBlocks.MARSH_REED.get());
                        output.accept(ModBlocks.PEAT_TUFT.get());
                        output.accept(ModBlocks.PEAT_BILE.get());
                        // The bog group runs from index 228 to 255. BOG_WATER_BUCKET is index 232,
                        // row 25 column 7. It, the waterlily, the cattail and the two items at the
                        // end of the group come from ModItems, while their neighbours come from
                        // ModBlocks.
                        output.accept(ModItems.BOG_WATER_BUCKET.get());
                        output.accept(ModItems.BOG_WATERLILY.get());
                        output.accept(ModBlocks.BOG_SUNDEW.get());
                        output.accept(ModItems.CATTAIL.get());
                        output.accept(ModBlocks.PUFFBALL_FUNGUS.get());
                        output.accept(ModBlocks.AMBER_CRYSTAL_CLUSTER.get());
                        output.accept(ModBlocks.AMBER_GEODE_CORE.get());
                        output.accept(ModBlocks.RESIN_DISTILLER.get());
                        output.accept(ModBlocks.RESIN_RUNE_STONE.get());
                        // The inactive and active rune stones are listed as two separate blocks,
                        // at indices 240 and 241. Each one needs its own item for its slot to show
                        // anything.
                        output.accept(ModBlocks.RESIN_RUNE_STONE_ACTIVE.get());
                        output.accept(ModBlocks.ANCIENT_RUNIC_SLATE.get());
                        output.accept(ModBlocks.RUNIC_GATEWAY_SLATE.get());
                        output.accept(ModBlocks.PRIMORDIAL_GATEWAY_FRAME.get());
                        output.accept(ModBlocks.PRIMORDIAL_GATEWAY_ALTAR.get());
                        output.accept(ModBlocks.PRIMORDIAL_BRAZIER.get());
                        output.accept(ModBlocks.AMBER_CRYSTAL_BLOCK.get());
                        output.accept(ModBlocks.FOSSILIZED_AMBER_STEM.get());
                        output.accept(ModBlocks.TAR_BONE_BLOCK.get());
                        output.accept(ModBlocks.WEEPING_RESIN.get());
                        output.accept(ModBlocks.PETRIFIED_AMBER_TURF.get());
                        output.accept(ModBlocks.PETRIFIED_AMBER_STONE.get());
                        output.accept(ModBlocks.PETRIFIED_AMBER_DIRT.get());
                        output.accept(ModItems.AMBER_BEETLE_CARAPACE.get());
                        output.accept(ModItems.RESIN_BALSAM.get());
                        // Amber statue
                        output.accept(ModBlocks.PETRIFIED_PLAYER_STATUE.get());
                        // The last group covers indices 256 to 262, starting from
                        // PETRIFIED_PLAYER_STATUE in row 28 column 4. AMBER_FOSSIL_BLOCK here is
                        // index 257.
                        output.accept(ModBlocks.AMBER_FOSSIL_BLOCK.get());
                        output.accept(ModItems.AMBER_ENCASED_MEAT.get());
                        output.accept(ModItems.AMBER_ENCASED_FLESH.get());
                        output.accept(ModItems.AMBER_ENCASED_BONE.get());
                        output.accept(ModItems.AMBER_ENCASED_GUNPOWDER.get());
                        // The final entry, index 262, sits in row 29 column 1. The tab therefore
                        // holds 30 rows, of which five are visible at once, and anything appended
                        // after this line continues in row 29.
                        output.accept(ModItems.AMBER_ENCASED_STRING.get());
                    })
            .build());
}
