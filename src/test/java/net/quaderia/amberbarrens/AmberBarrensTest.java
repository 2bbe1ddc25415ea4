/*
 * Boots the mod through StandInLauncher and checks it at startup scale: every deferred register of
 * the mod holds at least one entry and all of them are bound, every living entity type has default
 * attributes, common setup lets two plants go into flower pots, and the creative tab lists each
 * item once. The host field is an instance field, so each test gets its own host, since JUnit
 * makes a new test instance per method. Every test works in the overworld near x 50000, well away
 * from the origin.
 */
package net.quaderia.amberbarrens;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.quaderia.amberbarrens.registry.*;
import net.quaderia.amberbarrens.worldgen.structure.BogDugoutStructure;
import org.junit.jupiter.api.Test;

class AmberBarrensTest {
    private final StandInLauncher.Host host = StandInLauncher.boot();
    private final ServerLevel level = host.overworld();

    @Test
    void theModBootsWithEveryRegisterFilledAndEveryLivingTypeGivenAttributes() {
        // Fourteen registers are checked. An empty register fails outright, and an unbound entry
        // fails with its own id as the message.
        for (DeferredRegister<?> register : List.of(ModBlocks.BLOCKS, ModItems.ITEMS, ModEntities.ENTITIES,
                ModBlockEntities.BLOCK_ENTITIES, ModMobEffects.MOB_EFFECTS, ModMenuTypes.MENUS, ModFluids.FLUIDS,
                ModFluidTypes.FLUID_TYPES, ModSounds.SOUNDS, ModFeatures.FEATURES, ModStructureTypes.STRUCTURE_TYPES,
                BogDugoutStructure.STRUCTURE_PIECES, ModArmorMaterials.ARMOR_MATERIALS, ModCreativeModeTabs.TABS)) {
            assertFalse(register.getEntries().isEmpty());
            register.getEntries().forEach(h -> assertTrue(h.isBound(), h.getId().toString()));
        }
        // Each entity type is created in the level only to learn whether it is living. Only living
        // types must have a default attribute supplier.
        for (var holder : ModEntities.ENTITIES.getEntries()) {
            EntityType<?> type = holder.get();
            if (type.create(level) instanceof LivingEntity) assertTrue(DefaultAttributes.hasSupplier(type), holder.getId().toString());
        }
        // Stone goes under the spawn position so the bog mobs' placement rules see ordinary
        // ground. Flag 3 both updates neighbours and sends the change to clients. Each of the
        // three mobs must refuse a natural spawn there.
        BlockPos pos = new BlockPos(50010, 70, 10);
        level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
        for (EntityType<?> type : List.of(ModEntities.BOG_BOGGART.get(), ModEntities.BOG_CARTOGRAPHER.get(), ModEntities.BOG_SKELETON.get())) {
            assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, pos, level.random), "bog mobs spawn only on bog ground");
        }
    }

    @Test
    void commonSetupLetsTheResinPineSaplingAndTheAmberHeatherBePotted() {
        // The player joins the player list and stands at (50020.5, 70, 22.5), 2.5 blocks south of
        // the pot, before any item is used.
        ServerPlayer player = new ServerPlayer(host.server(), level, new GameProfile(UUID.randomUUID(), "potter"), ClientInformation.createDefault());
        host.server().getPlayerList().placeNewPlayer(player);
        player.teleportTo(50020.5, 70, 22.5);
        BlockPos pos = new BlockPos(50020, 70, 20);
        Block[][] pots = {{ModBlocks.RESIN_PINE_SAPLING.get(), ModBlocks.POTTED_RESIN_PINE_SAPLING.get()},
                {ModBlocks.AMBER_HEATHER.get(), ModBlocks.POTTED_AMBER_HEATHER.get()}};
        for (Block[] pot : pots) {
            // The pot is reset on each pass because the previous pass left a filled pot on the
            // same spot. In each pair, the first block is the plant and the second is the potted
            // block it must become.
            level.setBlock(pos, Blocks.FLOWER_POT.defaultBlockState(), 3);
            ItemStack stack = new ItemStack(pot[0]);
            player.setItemInHand(InteractionHand.MAIN_HAND, stack);
            player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
            assertTrue(level.getBlockState(pos).is(pot[1]));
        }
        player.discard();
    }

    @Test
    void theTabHoldsEachOfItsStacksOnce() {
        CreativeModeTab tab = ModCreativeModeTabs.AMBER_BARRENS_TAB.get();
        List<ItemStack> items = List.copyOf(tab.getDisplayItems());
        // Comparing the list size with the count of distinct items fails if any item appears in
        // two stacks, whatever their counts or data.
        assertEquals(items.size(), items.stream().map(ItemStack::getItem).distinct().count());
        // Spot checks that four particular items are among the displayed stacks.
        for (var item : List.of(ModItems.PEAT_BILE.get(), ModItems.RESIN_RUNE_STONE.get(), ModItems.MUSIC_DISC_TOMB_WHISPERS.get(), ModItems.POLISHED_AMBER.get())) {
            assertTrue(items.stream().anyMatch(s -> s.is(item)), item.toString());
        }
    }
}
