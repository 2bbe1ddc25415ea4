/*
 * Registers two structure types in the "amber_barrens" namespace, each tied to its structure
 * class's CODEC. Structure definitions that name these type IDs are decoded with that codec.
 */
package net.quaderia.amberbarrens.registry;

import net.quaderia.amberbarrens.worldgen.structure.BogDugoutStructure;
import net.quaderia.amberbarrens.worldgen.structure.LandJigsawStructure;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModStructureTypes {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.STRUCTURE_TYPE, "amber_barrens");

    /**
     * The outer lambda is the deferred Supplier. The inner lambda implements StructureType, whose
     * only method returns the codec, so CODEC is read only when codec() is called.
     */
    public static final DeferredHolder<StructureType<?>, StructureType<LandJigsawStructure>> LAND_JIGSAW =
            STRUCTURE_TYPES.register("land_jigsaw", () -> () -> LandJigsawStructure.CODEC);

    public static final DeferredHolder<StructureType<?>, StructureType<BogDugoutStructure>> BOG_DUGOUT =
            STRUCTURE_TYPES.register("bog_dugout", () -> () -> BogDugoutStructure.CODEC);
}
