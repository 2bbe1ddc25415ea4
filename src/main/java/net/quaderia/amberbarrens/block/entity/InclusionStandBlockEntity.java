/*
 * Holds a single inclusion item on a stand and turns it into an area aura. setItem takes one item
 * from a stack only when the stand is empty and the item passes isInclusion, removeItem hands back
 * a copy and empties the slot, and both mark the entity changed and send a block update so clients
 * receive the new item through getUpdateTag. tick runs on both sides: the client draws particles
 * above an occupied stand, while the server, every 60 game ticks, applies the effect picked by the
 * displayed item to players, monsters or peat mummies within 24 blocks.
 */
package net.quaderia.amberbarrens.block.entity;

import java.util.List;

import net.quaderia.amberbarrens.entity.PeatMummyEntity;
import net.quaderia.amberbarrens.registry.ModBlockEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class InclusionStandBlockEntity extends BlockEntity {
    /**
     * Never null; ItemStack.EMPTY means the stand is empty, and setItem ensures it holds at most
     * one item.
     */
    private ItemStack displayedItem = ItemStack.EMPTY;

    public InclusionStandBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.INCLUSION_STAND.get(), pos, blockState);
    }

    // -- Inventory Interface --

    public boolean hasItem() {
        return !displayedItem.isEmpty();
    }

    public ItemStack getDisplayedItem() {
        return displayedItem;
    }

    /**
     * split(1) takes one item out of the caller's stack, so a held stack of 5 becomes 4 while the
     * stand holds 1; if the stand is occupied or the item is not accepted, the stack is left
     * untouched and false is returned.
     */
    public boolean setItem(ItemStack stack) {
        if (this.displayedItem.isEmpty() && isInclusion(stack)) {
            this.displayedItem = stack.split(1);
            this.setChanged();
            if (this.level != null) {
                this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns a copy of the item and clears the slot, or EMPTY when there is nothing to remove.
     */
    public ItemStack removeItem() {
        if (!this.displayedItem.isEmpty()) {
            ItemStack copy = this.displayedItem.copy();
            this.displayedItem = ItemStack.EMPTY;
            this.setChanged();
            if (this.level != null) {
                this.level.sendBlockUpdated(this.worldPosition, this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
            }
            return copy;
        }
        return ItemStack.EMPTY;
    }

    /**
     * Every item accepted here has a matching aura branch in tick; an item added here without one
     * would only be displayed.
     */
    public static boolean isInclusion(ItemStack stack) {
        return stack.is(ModItems.ANCIENT_LEAF_INCLUSION.get())
            || stack.is(ModItems.ANCIENT_SPIDER_INCLUSION.get())
            || stack.is(ModItems.ANCIENT_INSECT_INCLUSION.get())
            || stack.is(ModItems.FOSSIL_FEATHER_INCLUSION.get())
            || stack.is(ModItems.PREHISTORIC_SPORE_INCLUSION.get())
            || stack.is(ModItems.MUMMIFIED_AMBER_HEART.get())
            || stack.is(ModItems.PRIMORDIAL_RESIN_TEAR.get())
            || stack.is(ModItems.POLISHED_AMBER.get());
    }

    // -- Ticking Logic --

    public static void tick(Level level, BlockPos pos, BlockState state, InclusionStandBlockEntity stand) {
        // The client branch only draws an END_ROD particle on roughly one tick in six and never
        // changes state.
        if (level.isClientSide) {
            // Draw particle effects on client side
            if (stand.hasItem() && level.random.nextInt(6) == 0) {
                level.addParticle(ParticleTypes.END_ROD, 
                    pos.getX() + 0.5 + (level.random.nextDouble() - 0.5) * 0.4, 
                    pos.getY() + 1.2, 
                    pos.getZ() + 0.5 + (level.random.nextDouble() - 0.5) * 0.4, 
                    0, 0.02, 0);
            }
            return;
        }

        // On server-side, apply aura effects every 60 ticks (3 seconds)
        if (!stand.hasItem()) {
            return;
        }

        // Uses world game time, so every stand pulses on the same ticks (those divisible by 60),
        // regardless of when it was placed.
        if (level.getGameTime() % 60 == 0 && level instanceof ServerLevel sl) {
            // A cube reaching 24 blocks beyond the block on every side, not a sphere.
            AABB auraBox = new AABB(pos).inflate(24.0); // Aura box inflated by 24 blocks
            List<Player> nearbyPlayers = level.getEntitiesOfClass(Player.class, auraBox);

            ItemStack item = stand.getDisplayedItem();
            if (item.is(ModItems.ANCIENT_LEAF_INCLUSION.get())) {
                // Ancient leaf: AOE Regeneration and random bonemealing growth
                for (Player p : nearbyPlayers) {
                    // Each 120-tick effect outlasts the 60-tick pulse, so players inside keep it
                    // continuously; the flags make it ambient, particle-free and shown as an icon.
                    p.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 120, 0, true, false, true));
                }
                // Bonemeal random plants inside the volume
                for (int i = 0; i < 3; i++) {
                    // Three attempts per pulse at offsets -8..8 horizontally and -2..2 vertically;
                    // isBonemealSuccess applies the block's own success roll before growing it.
                    BlockPos target = pos.offset(level.random.nextInt(17) - 8, level.random.nextInt(5) - 2, level.random.nextInt(17) - 8);
                    BlockState bs = level.getBlockState(target);
                    if (bs.getBlock() instanceof BonemealableBlock bmb && bmb.isValidBonemealTarget(level, target, bs)) {
                        if (bmb.isBonemealSuccess(level, level.random, target, bs)) {
                            bmb.performBonemeal(sl, level.random, target, bs);
                            sl.sendParticles(ParticleTypes.HAPPY_VILLAGER, target.getX() + 0.5, target.getY() + 0.5, target.getZ() + 0.5, 5, 0.2, 0.2, 0.2, 0.02);
                        }
                    }
                }
            } else if (item.is(ModItems.ANCIENT_SPIDER_INCLUSION.get())) {
                // Spider: Slowness/Weakness on nearby monsters
                List<Monster> monsters = level.getEntitiesOfClass(Monster.class, auraBox);
                for (Monster m : monsters) {
                    // 100-tick debuffs also outlast the 60-tick pulse.
                    m.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 100, 1, true, true));
                    m.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 0, true, true));
                }
            } else if (item.is(ModItems.ANCIENT_INSECT_INCLUSION.get())) {
                // Insect: Haste and Speed
                for (Player p : nearbyPlayers) {
                    p.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 120, 0, true, false, true));
                    p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 120, 0, true, false, true));
                }
            } else if (item.is(ModItems.FOSSIL_FEATHER_INCLUSION.get())) {
                // Feather: Jump Boost and Slow Falling
                for (Player p : nearbyPlayers) {
                    p.addEffect(new MobEffectInstance(MobEffects.JUMP, 120, 1, true, false, true));
                    p.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 120, 0, true, false, true));
                }
            } else if (item.is(ModItems.PREHISTORIC_SPORE_INCLUSION.get())) {
                // Spore: Resistance
                for (Player p : nearbyPlayers) {
                    p.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 120, 0, true, false, true));
                }
            } else if (item.is(ModItems.MUMMIFIED_AMBER_HEART.get())) {
                // Heart: clear Slowness from nearby players
                for (Player p : nearbyPlayers) {
                    // Removes every slowness effect, including one applied by the resonator field.
                    p.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
                }
                // Peat mummies drop their target and are pushed away from the stand
                List<PeatMummyEntity> mummies = level.getEntitiesOfClass(PeatMummyEntity.class, auraBox);
                for (PeatMummyEntity mummy : mummies) {
                    mummy.setTarget(null);
                    // Replaces the mummy's velocity with a 0.35 push away from the stand's centre;
                    // the target is cleared only on each pulse, so a mummy can pick a new target
                    // in between.
                    mummy.setDeltaMovement(mummy.position().subtract(pos.getCenter()).normalize().scale(0.35));
                }
            } else if (item.is(ModItems.PRIMORDIAL_RESIN_TEAR.get())) {
                // Resin tear: Strength and Fire Resistance
                for (Player p : nearbyPlayers) {
                    p.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 120, 0, true, false, true));
                    p.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 120, 0, true, false, true));
                }
            } else if (item.is(ModItems.POLISHED_AMBER.get())) {
                // Polished amber: AOE Luck
                for (Player p : nearbyPlayers) {
                    p.addEffect(new MobEffectInstance(MobEffects.LUCK, 120, 0, true, false, true));
                }
            }
        }
    }

    // -- data sync --

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Nothing is written when empty, and loading without the key resets the slot to EMPTY, so
        // a removal persists.
        if (!this.displayedItem.isEmpty()) {
            tag.put("DisplayedItem", this.displayedItem.save(registries));
        }
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("DisplayedItem")) {
            // An unparsable saved stack falls back to EMPTY rather than failing the load.
            this.displayedItem = ItemStack.parse(registries, tag.getCompound("DisplayedItem")).orElse(ItemStack.EMPTY);
        } else {
            this.displayedItem = ItemStack.EMPTY;
        }
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Built from an empty tag rather than super.getUpdateTag, so it carries only
        // DisplayedItem; when the stand is empty the key is absent and the client's load clears
        // its copy.
        CompoundTag tag = new CompoundTag();
        this.saveAdditional(tag, registries);
        return tag;
    }
}
