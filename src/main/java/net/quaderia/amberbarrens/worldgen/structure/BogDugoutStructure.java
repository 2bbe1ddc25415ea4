package net.quaderia.amberbarrens.worldgen.structure;

import java.util.Optional;

import com.mojang.serialization.MapCodec;

import net.quaderia.amberbarrens.registry.ModBlocks;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModStructureTypes;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The boggarts' dugout of the peat bogs: a low moss-covered mound framed with bog-willow logs, a
 * willow door in front, boggarts lying in wait inside and a Bog Cartographer caged behind iron
 * bars at the back. Built in code by one piece, so it needs no template.
 */
public class BogDugoutStructure extends Structure {

    public static final MapCodec<BogDugoutStructure> CODEC = simpleCodec(BogDugoutStructure::new);

    /**
     * The piece type lets a saved chunk reload the dugout piece. This register must be attached
     * to the mod bus like the others.
     */
    public static final DeferredRegister<StructurePieceType> STRUCTURE_PIECES =
            DeferredRegister.create(Registries.STRUCTURE_PIECE, "amber_barrens");

    public static final DeferredHolder<StructurePieceType, StructurePieceType> DUGOUT_PIECE =
            STRUCTURE_PIECES.register("bog_dugout", () -> (StructurePieceType.ContextlessType) BogDugoutPiece::new);

    public BogDugoutStructure(StructureSettings settings) {
        super(settings);
    }

    @Override
    protected Optional<GenerationStub> findGenerationPoint(GenerationContext context) {
        ChunkPos chunkPos = context.chunkPos();
        int x = chunkPos.getMiddleBlockX();
        int z = chunkPos.getMiddleBlockZ();

        // Dry ground only: where water stands over the ground, the surface heightmap (which counts
        // fluids) sits above the floor heightmap (which does not).
        int groundY = context.chunkGenerator().getFirstOccupiedHeight(x, z, Heightmap.Types.OCEAN_FLOOR_WG,
                context.heightAccessor(), context.randomState());
        int surfaceY = context.chunkGenerator().getFirstOccupiedHeight(x, z, Heightmap.Types.WORLD_SURFACE_WG,
                context.heightAccessor(), context.randomState());
        if (surfaceY != groundY) return Optional.empty();

        Direction orientation = Direction.Plane.HORIZONTAL.getRandomDirection(context.random());
        // The 9x9 piece is centred on the chunk centre, and its floor layer lies one below the
        // ground block, so the room is sunk one block into the bog.
        return Optional.of(new GenerationStub(new BlockPos(x, groundY, z),
                builder -> builder.addPiece(new BogDugoutPiece(x - 4, groundY - 1, z - 4, orientation))));
    }

    @Override
    public StructureType<?> type() {
        return ModStructureTypes.BOG_DUGOUT.get();
    }

    /**
     * Local coordinates run 0–8 across (x), 0–6 up (y) and 0–8 deep (z), with the door side at
     * z 0; the orientation turns them into world positions and rotates the logs and the door.
     * Layer y 0 is the floor, layer y 1 is level with the surrounding ground.
     */
    public static class BogDugoutPiece extends StructurePiece {
        private static final int WIDTH = 9;
        private static final int HEIGHT = 7;
        private static final int DEPTH = 9;

        public BogDugoutPiece(int x, int y, int z, Direction orientation) {
            super(DUGOUT_PIECE.get(), 0, makeBoundingBox(x, y, z, orientation, WIDTH, HEIGHT, DEPTH));
            this.setOrientation(orientation);
        }

        public BogDugoutPiece(CompoundTag tag) {
            super(DUGOUT_PIECE.get(), tag);
        }

        /**
         * Bounds and orientation are saved by the base class; the piece has nothing of its own.
         */
        @Override
        protected void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag) {
        }

        @Override
        public void postProcess(WorldGenLevel level, StructureManager structureManager, ChunkGenerator generator,
                                RandomSource random, BoundingBox box, ChunkPos chunkPos, BlockPos pos) {
            BlockState air = Blocks.AIR.defaultBlockState();
            BlockState peat = ModBlocks.PEAT.get().defaultBlockState();
            BlockState mud = ModBlocks.PEAT_BOG_MUD.get().defaultBlockState();
            BlockState moss = Blocks.MOSS_BLOCK.defaultBlockState();
            BlockState mossCarpet = Blocks.MOSS_CARPET.defaultBlockState();
            BlockState log = ModBlocks.BOG_WILLOW_LOG.get().defaultBlockState();
            BlockState bars = Blocks.IRON_BARS.defaultBlockState();

            for (int x = 0; x < WIDTH; x++) {
                for (int z = 0; z < DEPTH; z++) {
                    boolean bank = x == 0 || x == WIDTH - 1 || z == 0 || z == DEPTH - 1;
                    boolean wall = !bank && (x == 1 || x == WIDTH - 2 || z == 1 || z == DEPTH - 2);

                    // Peat floor, with bog mud filled down under it wherever the ground dips.
                    this.placeBlock(level, peat, x, 0, z, box);
                    this.fillColumnDown(level, mud, x, -1, z, box);

                    if (bank) {
                        // The earth bank of the mound: two layers of peat, moss, then a moss carpet.
                        this.placeBlock(level, peat, x, 1, z, box);
                        this.placeBlock(level, peat, x, 2, z, box);
                        this.placeBlock(level, moss, x, 3, z, box);
                        this.placeBlock(level, mossCarpet, x, 4, z, box);
                    } else {
                        if (wall) {
                            // Corner posts stand upright; the wall logs lie along their wall.
                            boolean corner = (x == 1 || x == WIDTH - 2) && (z == 1 || z == DEPTH - 2);
                            Direction.Axis axis = corner ? Direction.Axis.Y
                                    : (x == 1 || x == WIDTH - 2) ? Direction.Axis.Z : Direction.Axis.X;
                            for (int y = 1; y <= 3; y++) {
                                this.placeBlock(level, log.setValue(RotatedPillarBlock.AXIS, axis), x, y, z, box);
                            }
                        } else {
                            // The 5x5 room, three blocks high.
                            for (int y = 1; y <= 3; y++) {
                                this.placeBlock(level, air, x, y, z, box);
                            }
                        }
                        // Roof of logs laid across, under a moss cover that rises in the middle.
                        this.placeBlock(level, log.setValue(RotatedPillarBlock.AXIS, Direction.Axis.X), x, 4, z, box);
                        this.placeBlock(level, wall ? mossCarpet : moss, x, 5, z, box);
                        if (!wall) {
                            this.placeBlock(level, mossCarpet, x, 6, z, box);
                        }
                    }
                }
            }

            // The entrance: a cut through the bank and a willow door in the front wall.
            for (int y = 1; y <= 4; y++) {
                this.placeBlock(level, air, 4, y, 0, box);
            }
            BlockState door = ModBlocks.BOG_WILLOW_DOOR.get().defaultBlockState().setValue(DoorBlock.FACING, Direction.NORTH);
            this.placeBlock(level, door.setValue(DoorBlock.HALF, DoubleBlockHalf.LOWER), 4, 1, 1, box);
            this.placeBlock(level, door.setValue(DoorBlock.HALF, DoubleBlockHalf.UPPER), 4, 2, 1, box);

            // The cage against the back wall: bars on its three open sides, floor to roof.
            for (int y = 1; y <= 3; y++) {
                this.placeBlock(level, bars, 3, y, 6, box);
                this.placeBlock(level, bars, 5, y, 6, box);
                this.placeBlock(level, bars, 4, y, 5, box);
            }

            this.spawnMob(level, box, ModEntities.BOG_CARTOGRAPHER.get(), 4, 1, 6);

            // Two or three boggarts lie in wait in the front of the room.
            int boggarts = 2 + random.nextInt(2);
            int[][] spots = {{2, 1, 3}, {6, 1, 3}, {3, 1, 2}};
            for (int i = 0; i < boggarts; i++) {
                this.spawnMob(level, box, ModEntities.BOG_BOGGART.get(), spots[i][0], spots[i][1], spots[i][2]);
            }
        }

        /**
         * Spawns the mob only while the chunk holding its spot is processed, so it is spawned
         * once. Structure mobs are kept from despawning.
         */
        private void spawnMob(WorldGenLevel level, BoundingBox box, EntityType<? extends Mob> type, int x, int y, int z) {
            BlockPos spot = this.getWorldPos(x, y, z);
            if (!box.isInside(spot)) return;
            Mob mob = type.create(level.getLevel());
            if (mob == null) return;
            mob.setPersistenceRequired();
            mob.moveTo(spot.getX() + 0.5, spot.getY(), spot.getZ() + 0.5, 0.0F, 0.0F);
            mob.finalizeSpawn(level, level.getCurrentDifficultyAt(spot), MobSpawnType.STRUCTURE, null);
            level.addFreshEntity(mob);
        }
    }
}
