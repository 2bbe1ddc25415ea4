/*
 * Exercises the mod's block behaviours in one shared overworld. Each test claims its own slot
 * through at(k), places blocks with set, and brings in players or peat mummies. It uses items
 * through the player's game mode as a click would, advances time with HOST.tick or randomTicks,
 * and reads results from block states, block entities, effects and dropped item entities. Stacks
 * are passed by reference, so a test can check the count or damage of the same stack after a use.
 * After each test every entity inside AREA is discarded and the weather is cleared, so one test's
 * leftovers do not reach the next.
 */
package net.quaderia.amberbarrens.block;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ClientInformation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInLauncher;
import net.quaderia.amberbarrens.block.entity.*;
import net.quaderia.amberbarrens.entity.FlyingSquirrelEntity;
import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.entity.boss.BogRevenantEntity;
import net.quaderia.amberbarrens.gui.ResinDistillerMenu;
import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ModBlockJobsTest {
    /**
     * Static, so every test in the class runs against the same server and level. Blocks left in
     * the level carry over between tests, which is why each test keeps to its own slot.
     */
    static final StandInLauncher.Host HOST = StandInLauncher.boot();
    static final ServerLevel L = HOST.overworld();
    /**
     * Spans x 10000 to 11000 and z 0 to 1000 over the full build height. This covers the at(k)
     * slots (at(24) is x 10980) and the rows moved 100 blocks south to z 600.
     */
    static final AABB AREA = new AABB(10000, -64, 0, 11000, 320, 1000);

    @AfterEach
    void cleanUp() {
        // Players are removed from the player list as well as discarded, so no player from this
        // test stays listed for the next one.
        for (Entity e : L.getEntitiesOfClass(Entity.class, AREA)) {
            if (e instanceof ServerPlayer p) HOST.server().getPlayerList().getPlayers().remove(p);
            e.discard();
        }
        // Clear weather for 6000 ticks, with no rain and no thunder.
        L.setWeatherParameters(6000, 0, false, false);
    }

    /**
     * Slots are 40 blocks apart along x, at y 64 and z 500. For example, at(0) is (10020, 64, 500)
     * and at(3) is (10140, 64, 500), so one test's blocks and drops stay apart from its
     * neighbours'.
     */
    static BlockPos at(int k) { return new BlockPos(10020 + 40 * k, 64, 500); }

    /**
     * Flag 3 notifies neighbours and sends the change to clients. The state is read back so
     * callers get what actually stands there; the statue and door tests build their upper halves
     * from it.
     */
    static BlockState set(BlockPos pos, Block block) {
        L.setBlock(pos, block.defaultBlockState(), 3);
        return L.getBlockState(pos);
    }

    static ServerPlayer player(BlockPos pos) {
        ServerPlayer p = new ServerPlayer(HOST.server(), L, new GameProfile(UUID.randomUUID(), "t3"), ClientInformation.createDefault());
        HOST.server().getPlayerList().placeNewPlayer(p);
        // Stands the player on the centre of the given block.
        p.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        return p;
    }

    static PeatMummyEntity mummy(BlockPos pos) {
        PeatMummyEntity m = ModEntities.PEAT_MUMMY.get().create(L);
        m.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        L.addFreshEntity(m);
        return m;
    }

    /**
     * The hit lands on the north face at the block centre, with the stack in the main hand, so the
     * block's own use logic runs on it.
     */
    static void use(ServerPlayer p, BlockPos pos, ItemStack stack) {
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        p.gameMode.useItemOn(p, L, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.NORTH, pos, false));
    }

    /**
     * Sums item counts, not entities: two entities holding 3 and 1 give 4. The box is the block
     * grown by 2 on every side, 5 blocks wide.
     */
    static int dropped(BlockPos pos, Item item) {
        return L.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2)).stream()
                .filter(e -> e.getItem().is(item)).mapToInt(e -> e.getItem().getCount()).sum();
    }

    static ResinDistillerBlockEntity distiller(BlockPos pos, Item... items) {
        set(pos, ModBlocks.RESIN_DISTILLER.get());
        ResinDistillerBlockEntity d = (ResinDistillerBlockEntity) L.getBlockEntity(pos);
        // Items fill slots from 0 in the order given; passing fewer items leaves the later slots
        // empty.
        for (int i = 0; i < items.length; i++) d.setItem(i, new ItemStack(items[i]));
        return d;
    }

    @Test
    void distillerCooksAPotionIn160TicksOnlyWithFuelAndTheRightSet() {
        BlockPos pos = at(0);
        Item insect = ModItems.ANCIENT_INSECT_INCLUSION.get(), amber = ModItems.POLISHED_AMBER.get(), resin = ModItems.PINE_RESIN.get();
        // Two control distillers stand 3 and 6 blocks east. One has the right set but no fuel in
        // slot 4. The other has peat in place of resin but does have coal.
        ResinDistillerBlockEntity noFuel = distiller(pos.east(3), insect, amber, resin, Items.GLASS_BOTTLE);
        ResinDistillerBlockEntity wrongSet = distiller(pos.east(6), insect, amber, ModItems.PEAT.get(), Items.GLASS_BOTTLE, Items.COAL);
        ServerPlayer p = player(pos.south(2));
        set(pos, ModBlocks.RESIN_DISTILLER.get());
        // An empty hand opens the distiller menu, and the slots are then filled through the menu
        // as a player would fill them.
        use(p, pos, ItemStack.EMPTY);
        ResinDistillerMenu menu = assertInstanceOf(ResinDistillerMenu.class, p.containerMenu);
        Item[] in = {insect, amber, resin, Items.GLASS_BOTTLE, Items.COAL};
        for (int i = 0; i < in.length; i++) menu.getSlot(i).set(new ItemStack(in[i]));

        // After 159 ticks, output slot 5 must still be empty while the block shows LIT. The 160th
        // tick must yield the potion and empty inputs 0 to 4.
        HOST.tick(159);
        assertTrue(menu.getSlot(5).getItem().isEmpty());
        assertTrue(L.getBlockState(pos).getValue(ResinDistillerBlock.LIT));
        HOST.tick(1);
        assertTrue(menu.getSlot(5).getItem().is(ModItems.POTION_SEER_EXTRACT.get()));
        for (int i = 0; i < 5; i++) assertTrue(menu.getSlot(i).getItem().isEmpty(), "slot " + i);
        // Neither control distiller may produce anything, and the wrong set's single coal must not
        // be burnt.
        assertTrue(noFuel.getItem(5).isEmpty());
        assertTrue(wrongSet.getItem(5).isEmpty());
        assertEquals(1, wrongSet.getItem(4).getCount());
    }

    @Test
    void jewelerBenchPolishesRawAmberAfterFourChiselHitsAndRefusesOtherTools() {
        BlockPos pos = at(1);
        ServerPlayer p = player(pos.south(5));
        set(pos, ModBlocks.JEWELER_BENCH.get());
        JewelerBenchBlockEntity bench = (JewelerBenchBlockEntity) L.getBlockEntity(pos);
        ItemStack raw = new ItemStack(ModItems.RAW_AMBER.get(), 2);
        // From a stack of 2, one raw amber goes onto the bench.
        use(p, pos, raw);
        assertEquals(1, raw.getCount());
        // Using a stick must not start any polishing progress.
        use(p, pos, new ItemStack(Items.STICK));
        assertEquals(0, bench.getPolishProgress());
        ItemStack chisel = new ItemStack(ModItems.GEOLOGISTS_CHISEL.get());
        // The same chisel stack is used for every hit. Three hits still leave raw amber stored and
        // nothing dropped; the fourth must drop one polished amber and empty the bench.
        for (int i = 0; i < 3; i++) use(p, pos, chisel);
        assertTrue(bench.getStoredItem().is(ModItems.RAW_AMBER.get()));
        assertEquals(0, dropped(pos, ModItems.POLISHED_AMBER.get()));
        use(p, pos, chisel);
        assertEquals(1, dropped(pos, ModItems.POLISHED_AMBER.get()));
        assertTrue(bench.getStoredItem().isEmpty());
    }

    @Test
    void resonatorSlowsAMonsterAndItsShatterHurtsItHarder() {
        BlockPos pos = at(2);
        ServerPlayer p = player(pos.south(20));
        set(pos, ModBlocks.AMBER_RESONATOR.get());
        // Resin sets SUPERCHARGED on the resonator.
        use(p, pos, new ItemStack(ModItems.PINE_RESIN.get()));
        assertTrue(L.getBlockState(pos).getValue(AmberResonatorBlock.SUPERCHARGED));
        PeatMummyEntity m = mummy(pos.east(3));
        // A mummy 3 blocks east must get Slowness amplifier 1 within 20 ticks.
        HOST.tick(20);
        assertEquals(1, m.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        float hp = m.getHealth();
        // Using a dagger on the resonator must take exactly 16 health from the mummy and remove
        // its slowness.
        use(p, pos, new ItemStack(ModItems.AMBER_DAGGER.get()));
        assertEquals(hp - 16, m.getHealth(), 0.01);
        assertFalse(m.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
    }

    @Test
    void pineHollowSheltersASquirrelAtNightAndLetsItOutByDay() {
        BlockPos pos = at(3);
        // Time 18000 is night. Within 5 ticks the squirrel placed on the hollow must be taken in,
        // leaving the entity removed and one occupant counted.
        L.setDayTime(18000);
        set(pos, ModBlocks.PINE_HOLLOW.get());
        PineHollowBlockEntity hollow = (PineHollowBlockEntity) L.getBlockEntity(pos);
        FlyingSquirrelEntity sq = ModEntities.FLYING_SQUIRREL.get().create(L);
        sq.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
        L.addFreshEntity(sq);
        HOST.tick(5);
        assertTrue(sq.isRemoved());
        assertEquals(1, hollow.getOccupantCount());

        // At time 1000 the hollow must release the squirrel within 800 ticks. It keeps its UUID
        // and records the hollow as its home. It must be the only squirrel in AREA for get(0) to
        // find it.
        L.setDayTime(1000);
        HOST.tick(800);
        assertEquals(0, hollow.getOccupantCount());
        FlyingSquirrelEntity out = L.getEntitiesOfClass(FlyingSquirrelEntity.class, AREA).get(0);
        assertEquals(sq.getUUID(), out.getUUID());
        assertEquals(pos, out.getHomeHollowPos());
    }

    @Test
    void inclusionStandGivesItsAuraAndGivesTheItemBack() {
        BlockPos pos = at(4);
        ServerPlayer p = player(pos.east(5));
        set(pos, ModBlocks.INCLUSION_STAND.get());
        ItemStack insect = new ItemStack(ModItems.ANCIENT_INSECT_INCLUSION.get(), 2);
        // From a stack of 2, one insect inclusion goes onto the stand.
        use(p, pos, insect);
        assertEquals(1, insect.getCount());
        // After 60 ticks the player 5 blocks east must have Haste and Speed. An empty-hand use
        // then returns the inclusion to the player's inventory.
        HOST.tick(60);
        assertTrue(p.hasEffect(MobEffects.DIG_SPEED));
        assertTrue(p.hasEffect(MobEffects.MOVEMENT_SPEED));
        use(p, pos, ItemStack.EMPTY);
        assertFalse(((InclusionStandBlockEntity) L.getBlockEntity(pos)).hasItem());
        assertEquals(1, p.getInventory().countItem(ModItems.ANCIENT_INSECT_INCLUSION.get()));
    }

    @Test
    void runeCircleWardsAndFallsBackWithFewerThanThreeCorners() {
        BlockPos pos = at(5);
        ServerPlayer p = player(pos.south(5));
        // The corners are the four diagonal neighbours of the centre stone.
        List<BlockPos> corners = List.of(pos.offset(-1, 0, -1), pos.offset(-1, 0, 1), pos.offset(1, 0, -1), pos.offset(1, 0, 1));
        for (BlockPos c : corners) set(c, ModBlocks.RESIN_RUNE_STONE.get());
        set(pos, ModBlocks.RESIN_RUNE_STONE.get());
        // Resin swaps the centre for the active rune stone. A mummy 4 blocks east must then get
        // Weakness within 40 ticks.
        use(p, pos, new ItemStack(ModItems.PINE_RESIN.get()));
        assertTrue(L.getBlockState(pos).is(ModBlocks.RESIN_RUNE_STONE_ACTIVE.get()));
        PeatMummyEntity m = mummy(pos.east(4));
        HOST.tick(40);
        assertTrue(m.hasEffect(MobEffects.WEAKNESS));

        set(corners.get(0), Blocks.AIR);
        // With three corners left the circle stays active. Removing a second corner leaves two,
        // and the centre must fall back to the plain rune stone.
        HOST.tick(40);
        assertTrue(L.getBlockState(pos).is(ModBlocks.RESIN_RUNE_STONE_ACTIVE.get()));
        set(corners.get(1), Blocks.AIR);
        HOST.tick(40);
        assertTrue(L.getBlockState(pos).is(ModBlocks.RESIN_RUNE_STONE.get()));
    }

    @Test
    void resinCampfireCooksAndClearsFreezing() {
        BlockPos pos = at(6);
        ServerPlayer p = player(pos.east(5));
        set(pos, ModBlocks.RESIN_CAMPFIRE.get());
        ItemStack cod = new ItemStack(Items.COD);
        // The cod is taken from the stack and onto the campfire.
        use(p, pos, cod);
        assertTrue(cod.isEmpty());
        // 1000 frozen ticks must be cleared within 20 ticks. After 600 ticks in all, one cooked
        // cod must drop.
        p.setTicksFrozen(1000);
        HOST.tick(20);
        assertEquals(0, p.getTicksFrozen());
        HOST.tick(580);
        assertEquals(1, dropped(pos, Items.COOKED_COD));
    }

    @Test
    void amberGlassBonemealsThePlantBelowOnlyByDay() {
        BlockPos pos = at(7);
        set(pos.below(), Blocks.DIRT);
        set(pos, ModBlocks.AMBER_SEDGE.get());
        set(pos.above(3), ModBlocks.AMBER_GLASS.get());
        // The glass sits 3 blocks above the sedge. At time 18000, 40 random ticks of the glass
        // must leave the sedge unchanged.
        L.setDayTime(18000);
        randomTicks(pos.above(3), 40, () -> false);
        assertTrue(L.getBlockState(pos).is(ModBlocks.AMBER_SEDGE.get()));
        L.setDayTime(6000);
        // At time 6000 the glass is ticked, at most 40 times, until the sedge changes. The sedge
        // must become tall sedge in both its own block and the block above.
        randomTicks(pos.above(3), 40, () -> !L.getBlockState(pos).is(ModBlocks.AMBER_SEDGE.get()));
        assertTrue(L.getBlockState(pos).is(ModBlocks.TALL_AMBER_SEDGE.get()));
        assertTrue(L.getBlockState(pos.above()).is(ModBlocks.TALL_AMBER_SEDGE.get()));
    }

    @Test
    void bogWaterSlowsAndDrownsButSparesAWearerOfMireStriders() {
        BlockPos pos = at(8);
        set(pos, ModBlocks.BOG_WATER.get());
        set(pos.east(3), ModBlocks.BOG_WATER.get());
        ServerPlayer bare = player(pos);
        ServerPlayer shod = player(pos.east(3));
        shod.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.MIRE_STRIDERS.get()));
        // One tick is enough: the bare player gets Slowness amplifier 2 and Weakness and loses 3
        // air. The player in mire striders keeps full air and gets no slowness.
        HOST.tick(1);
        assertEquals(2, bare.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertTrue(bare.hasEffect(MobEffects.WEAKNESS));
        assertEquals(bare.getMaxAirSupply() - 3, bare.getAirSupply());
        assertFalse(shod.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
        assertEquals(shod.getMaxAirSupply(), shod.getAirSupply());

        // With no air left, 20 ticks must cost the bare player exactly 2.5 health.
        bare.setAirSupply(0);
        float hp = bare.getHealth();
        HOST.tick(20);
        assertEquals(hp - 2.5F, bare.getHealth(), 0.01);
    }

    @Test
    void daggerTapsAnOldPineByDayOrNearAResonatorAtNight() {
        BlockPos pos = at(9);
        L.setDayTime(6000);
        set(pos, ModBlocks.OLD_RESIN_PINE_LOG.get());
        set(pos.above(), ModBlocks.OLD_RESIN_PINE_LOG.get());
        ServerPlayer p = player(pos.south(5));
        ItemStack dagger = new ItemStack(ModItems.AMBER_DAGGER.get());
        // By day (6000), one use taps a two-log old pine. Both logs turn tapped, the dagger takes
        // 3 damage, and at least one sunlit amber tear or pine resin drops.
        use(p, pos, dagger);
        assertTrue(L.getBlockState(pos).is(ModBlocks.TAPPED_RESIN_PINE_LOG.get()));
        assertTrue(L.getBlockState(pos.above()).is(ModBlocks.TAPPED_RESIN_PINE_LOG.get()));
        assertEquals(3, dagger.getDamageValue());
        assertTrue(dropped(pos, ModItems.SUNLIT_AMBER_TEAR.get()) + dropped(pos, ModItems.PINE_RESIN.get()) > 0);

        L.setDayTime(18000);
        BlockPos old = pos.east(12);
        set(old, ModBlocks.OLD_RESIN_PINE_LOG.get());
        // At night (18000), a lone old log 12 blocks east stays untapped until a resonator stands
        // 4 blocks east of it.
        use(p, old, dagger);
        assertTrue(L.getBlockState(old).is(ModBlocks.OLD_RESIN_PINE_LOG.get()));
        set(old.east(4), ModBlocks.AMBER_RESONATOR.get());
        use(p, old, dagger);
        assertTrue(L.getBlockState(old).is(ModBlocks.TAPPED_RESIN_PINE_LOG.get()));
    }

    @Test
    void needleCarpetBreaksUnderAWalkerOnlyOverTar() {
        BlockPos pos = at(10);
        set(pos, ModBlocks.TAR_BLOCK.get());
        set(pos.above(), ModBlocks.PINE_NEEDLE_CARPET.get());
        set(pos.east(3), Blocks.DIRT);
        set(pos.east(3).above(), ModBlocks.PINE_NEEDLE_CARPET.get());
        // A player stands on each carpet. After one tick, the carpet over tar must be gone without
        // dropping itself, and the one over dirt must stay.
        player(pos.above());
        player(pos.east(3).above());
        HOST.tick(1);
        assertTrue(L.getBlockState(pos.above()).isAir());
        assertEquals(0, dropped(pos, ModBlocks.PINE_NEEDLE_CARPET.get().asItem()));
        assertTrue(L.getBlockState(pos.east(3).above()).is(ModBlocks.PINE_NEEDLE_CARPET.get()));
    }

    @Test
    void suspiciousDirtGivesItsRewardOnTheFourthBrush() {
        BlockPos pos = at(11);
        ServerPlayer p = player(pos.south(5));
        set(pos, ModBlocks.SUSPICIOUS_PINE_DIRT.get());
        ItemStack brush = new ItemStack(Items.BRUSH);
        // Each of the first three brushings raises DUSTED by one with no drop. The fourth turns
        // the block into dirt, leaves the brush at 4 damage (one per use), and drops one of the
        // five listed rewards.
        for (int i = 0; i < 3; i++) use(p, pos, brush);
        assertEquals(3, L.getBlockState(pos).getValue(SuspiciousPineDirtBlock.DUSTED));
        assertTrue(L.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2)).isEmpty());
        use(p, pos, brush);
        assertTrue(L.getBlockState(pos).is(Blocks.DIRT));
        assertEquals(4, brush.getDamageValue());
        ItemStack reward = L.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2)).get(0).getItem();
        assertTrue(List.of(ModItems.FOSSIL_AMBER_SHARD.get(), ModItems.RAW_AMBER.get(), ModItems.PINE_RESIN.get(),
                ModItems.RELIC_SMITHING_TEMPLATE.get(), Items.EMERALD).contains(reward.getItem()));
    }

    @Test
    void statueKeepsItsItemsAndGivesThemBackWhenEitherHalfBreaks() {
        BlockPos pos = at(12);
        ServerPlayer p = player(pos.east(5));
        // The upper half is built from the placed lower state with HALF set to UPPER.
        BlockState lower = set(pos, ModBlocks.PETRIFIED_PLAYER_STATUE.get());
        L.setBlock(pos.above(), lower.setValue(PetrifiedPlayerStatueBlock.HALF, DoubleBlockHalf.UPPER), 3);
        PetrifiedPlayerStatueBlockEntity statue = (PetrifiedPlayerStatueBlockEntity) L.getBlockEntity(pos);
        // The set call replaces the stored stacks and the add call appends to them, so both the 5
        // emeralds and the 2 bones must drop.
        statue.setStoredItemStacks(List.of(new ItemStack(Items.EMERALD, 5)));
        statue.addStoredItemStacks(List.of(new ItemStack(Items.BONE, 2)));
        // Breaking only the upper half must also clear the lower half, which holds the block
        // entity.
        p.gameMode.destroyBlock(pos.above());
        assertTrue(L.getBlockState(pos).isAir());
        assertEquals(5, dropped(pos, Items.EMERALD));
        assertEquals(2, dropped(pos, Items.BONE));
    }

    @Test
    void censerBurnsResinToHealPlayersAndPushMonstersAway() {
        BlockPos pos = at(13);
        ServerPlayer p = player(pos.east(4));
        PeatMummyEntity m = mummy(pos.west(3));
        set(pos, ModBlocks.RESIN_CENSER.get());
        // Resin lights the censer. After 40 ticks the player 4 blocks east must have Regeneration,
        // and the mummy 3 blocks west must be moving west, away from the censer.
        use(p, pos, new ItemStack(ModItems.PINE_RESIN.get()));
        HOST.tick(40);
        assertTrue(L.getBlockState(pos).getValue(ResinCenserBlock.LIT));
        assertTrue(p.hasEffect(MobEffects.REGENERATION));
        assertTrue(m.getDeltaMovement().x < 0);
    }

    @Test
    void kilnSmouldersResinIntoATarBottle() {
        BlockPos pos = at(14);
        ServerPlayer p = player(pos.east(4));
        set(pos, ModBlocks.RESIN_KILN.get());
        use(p, pos, new ItemStack(ModItems.PINE_RESIN.get()));
        // After 199 ticks the kiln must refuse bottles, so the count stays at 2. One tick later a
        // bottle must be exchanged for a pine tar bottle in the inventory.
        HOST.tick(199);
        ItemStack bottles = new ItemStack(Items.GLASS_BOTTLE, 2);
        use(p, pos, bottles);
        assertEquals(2, bottles.getCount());
        HOST.tick(1);
        use(p, pos, bottles);
        assertEquals(1, bottles.getCount());
        assertEquals(1, p.getInventory().countItem(ModItems.PINE_TAR_BOTTLE.get()));
    }

    @Test
    void altarWakesTheRevenantOnceFourBraziersAreLit() {
        BlockPos pos = at(15);
        ServerPlayer p = player(pos.south(6));
        set(pos, ModBlocks.ANCIENT_CRYPT_ALTAR.get());
        // The altar takes the heart first. The braziers stand at the four diagonal points 2 blocks
        // out from it.
        use(p, pos, new ItemStack(ModItems.MUMMIFIED_AMBER_HEART.get()));
        List<BlockPos> braziers = List.of(pos.offset(2, 0, 2), pos.offset(-2, 0, 2), pos.offset(2, 0, -2), pos.offset(-2, 0, -2));
        ItemStack striker = new ItemStack(ModItems.RESIN_FIRESTRIKER.get());
        for (BlockPos b : braziers) set(b, ModBlocks.RESIN_BRAZIER.get());
        // Three lit braziers must wake nothing over 20 ticks. Lighting the fourth must wake
        // exactly one revenant and use up the heart.
        for (int i = 0; i < 3; i++) use(p, braziers.get(i), striker);
        HOST.tick(20);
        assertTrue(L.getEntitiesOfClass(BogRevenantEntity.class, AREA).isEmpty());
        use(p, braziers.get(3), striker);
        HOST.tick(20);
        assertEquals(1, L.getEntitiesOfClass(BogRevenantEntity.class, AREA).size());
        assertTrue(((AncientCryptAltarBlockEntity) L.getBlockEntity(pos)).getHeart().isEmpty());
    }

    @Test
    void plantsStandOnTheModsSoilsWhenTheirNeighboursChange() {
        // Both soils use the same spot, at(20). Placing stone beside the sedge sends it a
        // neighbour update, which it must survive on either soil.
        for (Block soil : List.of(ModBlocks.AMBER_TURF.get(), ModBlocks.PEAT.get())) {
            BlockPos pos = at(20);
            set(pos, soil);
            set(pos.above(), ModBlocks.AMBER_SEDGE.get());
            set(pos.above().east(), Blocks.STONE);
            assertTrue(L.getBlockState(pos.above()).is(ModBlocks.AMBER_SEDGE.get()));
        }
        set(at(20), Blocks.STONE);
        assertTrue(L.getBlockState(at(20).above()).isAir());
    }

    @Test
    void aPlayerBreakingPlanksGetsThePlanksAndBreakingADoorsUpperHalfGetsOneDoor() {
        BlockPos planks = at(21), door = planks.east(4);
        ServerPlayer p = player(planks.south(3));
        set(planks, ModBlocks.RESIN_PINE_PLANKS.get());
        BlockState lower = set(door, ModBlocks.CEDAR_DOOR.get());
        L.setBlock(door.above(), lower.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 3);
        // Breaking with an empty hand must still drop one plank block. Breaking the door's upper
        // half must clear the lower half and drop one door, not two.
        p.gameMode.destroyBlock(planks);
        p.gameMode.destroyBlock(door.above());
        assertEquals(1, dropped(planks, ModBlocks.RESIN_PINE_PLANKS.get().asItem()));
        assertTrue(L.getBlockState(door).isAir());
        assertEquals(1, dropped(door, ModBlocks.CEDAR_DOOR.get().asItem()));
    }

    @Test
    void leavesDropTheirSaplingNowAndThenAndThemselvesOnlyToShears() {
        BlockPos pos = at(24);
        ServerPlayer p = player(pos.south(3));
        // Each leaf block maps to the sapling it may drop. Map.of gives no iteration order, so the
        // entries may run in any order.
        Map<Block, Block> saplings = Map.of(ModBlocks.RESIN_PINE_LEAVES.get(), ModBlocks.RESIN_PINE_SAPLING.get(),
                ModBlocks.WEATHERED_RESIN_PINE_LEAVES.get(), ModBlocks.RESIN_PINE_SAPLING.get(),
                ModBlocks.CEDAR_LEAVES.get(), ModBlocks.CEDAR_SAPLING.get(), ModBlocks.BOG_WILLOW_LEAVES.get(), ModBlocks.BOG_WILLOW_SAPLING.get());
        for (Map.Entry<Block, Block> e : saplings.entrySet()) {
            // Each entry moves 5 blocks east so its drops are counted apart from the previous
            // entry's.
            pos = pos.east(5);
            // 400 hand breaks must yield at least one sapling, and the leaves themselves must
            // never drop. One break with shears must then drop exactly one leaf block.
            for (int i = 0; i < 400; i++) {
                set(pos, e.getKey());
                p.gameMode.destroyBlock(pos);
            }
            assertTrue(dropped(pos, e.getValue().asItem()) > 0, e.getKey().toString());
            assertEquals(0, dropped(pos, e.getKey().asItem()));
            p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.SHEARS));
            set(pos, e.getKey());
            p.gameMode.destroyBlock(pos);
            p.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
            assertEquals(1, dropped(pos, e.getKey().asItem()));
        }
    }

    @Test
    void boneMealGrowsAMegaCedarFromFourCedarSaplingsAndNotFromOne() {
        BlockPos corner = at(22), lone = corner.west(10);
        ServerPlayer p = player(corner.offset(0, 0, -5));
        List<BlockPos> square = List.of(corner, corner.east(), corner.south(), corner.south().east());
        // Four saplings form a 2x2 square from the corner, and one lone sapling stands 10 blocks
        // west. Each sapling sits on amber turf.
        for (BlockPos pos : List.of(square.get(0), square.get(1), square.get(2), square.get(3), lone)) {
            set(pos.below(), ModBlocks.AMBER_TURF.get());
            set(pos, ModBlocks.CEDAR_SAPLING.get());
        }
        ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 64);
        // Bone meal is applied at most 30 times per target and stops once the target is no longer
        // a sapling. The lone sapling goes first and must stay a sapling. Then bone meal on the
        // south-east sapling must grow the whole square.
        for (BlockPos target : List.of(lone, square.get(3))) {
            for (int i = 0; i < 30 && L.getBlockState(target).is(ModBlocks.CEDAR_SAPLING.get()); i++) use(p, target, boneMeal);
        }
        assertTrue(L.getBlockState(lone).is(ModBlocks.CEDAR_SAPLING.get()));
        square.forEach(pos -> assertTrue(L.getBlockState(pos).is(ModBlocks.CEDAR_LOG.get()), pos.toShortString()));
        // A log at corner.above(19) shows the trunk reaches at least 20 blocks.
        assertTrue(L.getBlockState(corner.above(19)).is(ModBlocks.CEDAR_LOG.get()));
    }

    @Test
    void carpetPlacedByHandRefusesOpenWaterAndCarpetsButFloatsBesideABank() {
        BlockPos water = at(23), carpet = water.above();
        ServerPlayer p = player(carpet.above().offset(0, 0, -3));
        // Builds a 5x5 pool of water on stone, centred on the water block, with a stone overhang
        // one block above the carpet spot.
        for (BlockPos pos : BlockPos.betweenClosed(water.offset(-2, 0, -2), water.offset(2, 0, 2))) {
            set(pos.below(), Blocks.STONE);
            set(pos, Blocks.WATER);
        }
        set(carpet.above(), Blocks.STONE);
        ItemStack stack = new ItemStack(ModItems.PINE_NEEDLE_CARPET.get(), 4);
        p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Against the underside of the block overhanging the pond, then on top of the carpet itself.
        BlockHitResult underside = new BlockHitResult(Vec3.atCenterOf(carpet.above()), Direction.DOWN, carpet.above(), false);
        BlockHitResult onTop = new BlockHitResult(Vec3.atCenterOf(carpet), Direction.UP, carpet, false);

        // Clicking the overhang's underside aims at the carpet spot just above the water.
        // Placement must be refused over open water, then accepted once stone stands at
        // water.west() as a bank.
        p.gameMode.useItemOn(p, L, stack, InteractionHand.MAIN_HAND, underside);
        assertTrue(L.getBlockState(carpet).isAir(), "open water");
        set(water.west(), Blocks.STONE);
        p.gameMode.useItemOn(p, L, stack, InteractionHand.MAIN_HAND, underside);
        assertTrue(L.getBlockState(carpet).is(ModBlocks.PINE_NEEDLE_CARPET.get()), "beside a bank");
        set(carpet.above(), Blocks.AIR);
        // With the overhang gone, clicking the top of the carpet must place nothing, so only one
        // of the 4 carpets is used.
        p.gameMode.useItemOn(p, L, stack, InteractionHand.MAIN_HAND, onTop);
        assertTrue(L.getBlockState(carpet.above()).isAir(), "on a carpet");
        assertEquals(3, stack.getCount());
    }

    /** Random ticks as the level hands them out (only to randomly ticking states), until done or n have passed. */
    static void randomTicks(BlockPos pos, int n, BooleanSupplier done) {
        // The done check runs before each tick, so a condition that is already true runs no tick,
        // and () -> false always runs all n. A state that does not tick randomly uses up the count
        // without changing.
        for (int i = 0; i < n && !done.getAsBoolean(); i++) {
            BlockState state = L.getBlockState(pos);
            if (state.isRandomlyTicking()) state.randomTick(L, pos, L.random);
        }
    }

    @Test
    void amberTurfSpreadsToAmberDirtInTheOpenAndTurnsToDirtUnderCover() {
        BlockPos pos = at(0).south(100);
        set(pos, ModBlocks.AMBER_TURF.get());
        set(pos.east(), ModBlocks.AMBER_DIRT.get());
        // Up to 500 random ticks of the turf, stopping once the amber dirt beside it has turned to
        // turf.
        randomTicks(pos, 500, () -> L.getBlockState(pos.east()).is(ModBlocks.AMBER_TURF.get()));
        assertTrue(L.getBlockState(pos.east()).is(ModBlocks.AMBER_TURF.get()));
        set(pos.above(), Blocks.STONE);
        randomTicks(pos, 1, () -> false);
        assertTrue(L.getBlockState(pos).is(ModBlocks.AMBER_DIRT.get()));
    }

    @Test
    void aRipeCloudberryBushIsPickedForCloudberries() {
        BlockPos pos = at(1).south(100);
        ServerPlayer p = player(pos.south(3));
        set(pos.below(), Blocks.DIRT);
        // AGE 3 is set directly. An empty-hand use must drop 2 or 3 cloudberries and set AGE back
        // to 1.
        L.setBlock(pos, ModBlocks.CLOUDBERRY_BUSH.get().defaultBlockState().setValue(CloudberryBushBlock.AGE, 3), 3);
        use(p, pos, ItemStack.EMPTY);
        int picked = dropped(pos, ModItems.CLOUDBERRIES.get());
        assertTrue(picked == 2 || picked == 3, "picked " + picked);
        assertEquals(1, L.getBlockState(pos).getValue(CloudberryBushBlock.AGE));
    }

    @Test
    void aCedarConeRipensOnRandomTicks() {
        BlockPos pos = at(2).south(100);
        set(pos.above(), ModBlocks.CEDAR_LEAVES.get());
        set(pos, ModBlocks.CEDAR_CONE.get());
        // The cone hangs under cedar leaves, and 200 random ticks must bring it to AGE 2.
        randomTicks(pos, 200, () -> false);
        assertEquals(2, L.getBlockState(pos).getValue(CedarConeBlock.AGE));
    }

    @Test
    void weepingResinHungUnderStoneFormsBaseMiddleAndTipAndFallsWithIt() {
        BlockPos stone = at(3).south(100);
        // The player stands 4 blocks below and 3 south of the stone.
        ServerPlayer p = player(stone.below(4).south(3));
        set(stone, Blocks.STONE);
        ItemStack resin = new ItemStack(ModItems.WEEPING_RESIN.get(), 3);
        p.setItemInHand(InteractionHand.MAIN_HAND, resin);
        // Each use hits the underside of the lowest block so far, hanging three pieces below the
        // stone. From top to bottom they must read BASE, MIDDLE, TIP.
        for (int i = 0; i < 3; i++) {
            p.gameMode.useItemOn(p, L, resin, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(stone.below(i)), Direction.DOWN, stone.below(i), false));
        }
        assertEquals(List.of(WeepingResinBlock.WeepingResinPart.BASE, WeepingResinBlock.WeepingResinPart.MIDDLE, WeepingResinBlock.WeepingResinPart.TIP),
                List.of(1, 2, 3).stream().map(i -> L.getBlockState(stone.below(i)).getValue(WeepingResinBlock.PART)).toList());
        set(stone, Blocks.AIR);
        // Removing the stone must take down the whole column, down to the tip three blocks below.
        assertTrue(L.getBlockState(stone.below(3)).isAir());
    }
}
