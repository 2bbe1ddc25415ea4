/*
 * Registers three armor materials under the amber_barrens namespace: amber, bear fur and the
 * single-slot mire strider set. Each material maps armor slots to defense points and sets
 * enchantability, equip sound, a repair ingredient, one texture layer named by its id, toughness
 * and knockback resistance. The repair ingredient is a supplier, so ModItems and ModBlocks holders
 * are read only when repair is checked, after registration. Nothing here takes effect until
 * ARMOR_MATERIALS is attached to an event bus.
 */
package net.quaderia.amberbarrens.registry;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModArmorMaterials {
    /**
     * Entry ids such as "amber" become amber_barrens:amber; each Layer uses the same id with an
     * empty suffix and no dye tinting.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(BuiltInRegistries.ARMOR_MATERIAL, "amber_barrens");

    /**
     * Янтарный сэт.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> AMBER =
            ARMOR_MATERIALS.register("amber", () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                        // The total counts only helmet, chestplate, leggings and boots: 2 + 6 + 5
                        // + 2 = 15; BODY is left out.
                        map.put(ArmorItem.Type.BOOTS, 2);       // суммарная защита 15
                        map.put(ArmorItem.Type.LEGGINGS, 5);
                        map.put(ArmorItem.Type.CHESTPLATE, 6);
                        map.put(ArmorItem.Type.HELMET, 2);
                        // BODY is the slot used by body armor rather than a player's four pieces.
                        map.put(ArmorItem.Type.BODY, 5);
                    }),
                    14, // Зачаровываемость 14
                    SoundEvents.ARMOR_EQUIP_GOLD,
                    () -> Ingredient.of(ModItems.POLISHED_AMBER.get()),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("amber_barrens", "amber"), "", false)),
                    1.0f, // прочность (toughness)
                    0.05f // лёгкое сопротивление отбрасыванию
            ));

    /**
     * Броня из медвежьей шкуры.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> BEAR_FUR =
            ARMOR_MATERIALS.register("bear_fur", () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                        // The four player pieces sum to 2 + 2 + 5 + 4 = 13, two below the amber
                        // set.
                        map.put(ArmorItem.Type.BOOTS, 2);
                        map.put(ArmorItem.Type.LEGGINGS, 4);
                        map.put(ArmorItem.Type.CHESTPLATE, 5);
                        map.put(ArmorItem.Type.HELMET, 2);
                        map.put(ArmorItem.Type.BODY, 4);
                    }),
                    12,
                    SoundEvents.ARMOR_EQUIP_LEATHER,
                    () -> Ingredient.of(ModItems.BEAR_FUR.get()),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("amber_barrens", "bear_fur"), "", false)),
                    1.0f,
                    0.10f
            ));

    /**
     * Сапоги Торфяного Ходока.
     */
    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> MIRE_STRIDER =
            ARMOR_MATERIALS.register("mire_strider", () -> new ArmorMaterial(
                    Util.make(new EnumMap<>(ArmorItem.Type.class), map -> {
                        // Only the boots slot gets a defense value in this material.
                        map.put(ArmorItem.Type.BOOTS, 2);
                    }),
                    15,
                    SoundEvents.ARMOR_EQUIP_LEATHER,
                    () -> Ingredient.of(ModBlocks.BOG_WILLOW_PLANKS.get()),
                    List.of(new ArmorMaterial.Layer(ResourceLocation.fromNamespaceAndPath("amber_barrens", "mire_strider"), "", false)),
                    0.5f,
                    0.0f
            ));
}
