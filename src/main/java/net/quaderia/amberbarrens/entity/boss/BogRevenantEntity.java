/*
 * A three-phase boss driven by its server-side aiStep. Each tick it updates the boss bar from
 * health and detects a phase change through lastPhase. While it has a living target it counts
 * abilityCooldown down, and at zero it casts the current phase's ability and resets the counter.
 * The abilities place fire, spawn PetrifiedSpikeEntity instances owned by the keeper, or spawn
 * golden beetles aimed at the target. Wall-breaking follows the ability step, and the bar is shown
 * to players while they track the entity.
 */
package net.quaderia.amberbarrens.entity.boss;

import net.quaderia.amberbarrens.entity.AmberBeetleEntity;
import net.quaderia.amberbarrens.registry.ModEntities;
import net.quaderia.amberbarrens.registry.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * The Crypt Keeper. Its phase follows its health: above two thirds it splits the floor into
 * burning tar fissures, down to one third it drives petrified spikes up under its target, and
 * below that it calls swarms of golden beetles. It smashes through the walls it runs into, never
 * despawns, and shows its health on a boss bar.
 */
public class BogRevenantEntity extends Monster {
    /**
     * The bar title is the display name taken at construction. NOTCHED_10 splits the bar into ten
     * segments, and aiStep sets its progress each server tick.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(this.getDisplayName(), BossEvent.BossBarColor.GREEN, BossEvent.BossBarOverlay.NOTCHED_10);
    /**
     * Ticks until the next ability. It counts down only while a living target exists, so the first
     * cast comes 60 ticks after a target is acquired, unless a phase change zeroes it sooner.
     */
    private int abilityCooldown = 60;
    /**
     * Starts at 1 to match full health, so a newly spawned keeper does not roar on its first tick.
     */
    private int lastPhase = 1;

    public BogRevenantEntity(EntityType<? extends Monster> entityType, Level level) {
        super(entityType, level);
        this.xpReward = 100;
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 300.0D)
                .add(Attributes.ARMOR, 12.0D)
                .add(Attributes.ATTACK_DAMAGE, 14.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.24D)
                .add(Attributes.FOLLOW_RANGE, 40.0D);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.0D, true));
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.8D));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 12.0F));
        this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));

        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    /**
     * 1 above two thirds of max health, 2 down to one third, 3 below.
     */
    public int getPhase() {
        float ratio = this.getHealth() / this.getMaxHealth();
        // Ties go to the later phase. With 300 max health, 200 gives exactly 2/3, which is not
        // above it, so the phase is 2; 100 gives exactly 1/3, so the phase is 3.
        return ratio > 2.0F / 3.0F ? 1 : ratio > 1.0F / 3.0F ? 2 : 3;
    }

    @Override
    public void aiStep() {
        super.aiStep();
        // The boss bar, the abilities and the wall-breaking below all run on the server only.
        if (this.level().isClientSide()) return;

        this.bossEvent.setProgress(this.getHealth() / this.getMaxHealth());

        // Entering a new phase roars and uses that phase's power at once.
        int phase = this.getPhase();
        if (phase != this.lastPhase) {
            this.lastPhase = phase;
            // Zeroing the cooldown lets the else-if chain below cast the new phase's ability on
            // this same tick, if a live target exists.
            this.abilityCooldown = 0;
            this.playSound(SoundEvents.WARDEN_ROAR, 3.0F, 0.8F);
        }

        LivingEntity target = this.getTarget();
        // Without a live target, the cooldown freezes and breakWalls is skipped too.
        if (target == null || !target.isAlive()) return;

        if (this.abilityCooldown > 0) {
            this.abilityCooldown--;
        } else if (phase == 1) {
            this.tarFissure(target);
            // After a cast the counter runs down from the value set here, so casts come one tick
            // later than that value: every 101 ticks in phase 1, 81 in phase 2 and 201 in phase 3.
            this.abilityCooldown = 100;
        } else if (phase == 2) {
            this.raiseSpikes(target);
            this.abilityCooldown = 80;
        } else {
            this.summonBeetles(target);
            this.abilityCooldown = 200;
        }

        this.breakWalls();
    }

    /**
     * Phase 1: a line of fire along the floor for 8 blocks toward the target.
     */
    private void tarFissure(LivingEntity target) {
        Level level = this.level();
        // A horizontal unit vector toward the target with Y dropped, so the line stays at the
        // keeper's own height. A target due east gives (1, 0, 0) and the cells x+1 to x+8.
        Vec3 dir = new Vec3(target.getX() - this.getX(), 0.0D, target.getZ() - this.getZ()).normalize();
        for (int i = 1; i <= 8; i++) {
            BlockPos pos = BlockPos.containing(this.getX() + dir.x * i, this.getY(), this.getZ() + dir.z * i);
            // Fire goes only into empty cells over solid ground, so existing blocks are never
            // replaced and any gaps in the line are skipped.
            if (level.isEmptyBlock(pos) && level.getBlockState(pos.below()).isSolidRender(level, pos.below())) {
                level.setBlock(pos, Blocks.FIRE.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
        level.playSound(null, this.getX(), this.getY(), this.getZ(), SoundEvents.RAVAGER_ATTACK, SoundSource.HOSTILE, 2.0F, 0.6F);
    }

    /**
     * Phase 2: one spike under the target and four around it, rising 10 and 16 ticks later.
     */
    private void raiseSpikes(LivingEntity target) {
        Level level = this.level();
        // The keeper is passed as owner, so its spikes spare it and credit their damage to it.
        level.addFreshEntity(new PetrifiedSpikeEntity(level, target.getX(), target.getY(), target.getZ(), 10, this));
        // The ring sits 1.5 blocks off on each of the four horizontal axes, and these spikes rise
        // 6 ticks after the centre one.
        double[][] ring = {{1.5D, 0.0D}, {-1.5D, 0.0D}, {0.0D, 1.5D}, {0.0D, -1.5D}};
        for (double[] offset : ring) {
            level.addFreshEntity(new PetrifiedSpikeEntity(level, target.getX() + offset[0], target.getY(), target.getZ() + offset[1], 16, this));
        }
    }

    /**
     * Phase 3: three golden beetles beside the keeper, set on its target.
     */
    private void summonBeetles(LivingEntity target) {
        Level level = this.level();
        for (int i = 0; i < 3; i++) {
            AmberBeetleEntity beetle = ModEntities.AMBER_BEETLE.get().create(level);
            // create may return null; that beetle is then skipped and fewer than three appear.
            if (beetle == null) continue;
            // nextInt(5) - 2 gives a whole-block offset from -2 to 2 on each of X and Z. Beetles
            // can land anywhere in the 5x5 area around the keeper, possibly on one another, each
            // with a random yaw.
            beetle.moveTo(this.getX() + this.random.nextInt(5) - 2, this.getY(), this.getZ() + this.random.nextInt(5) - 2, this.random.nextFloat() * 360.0F, 0.0F);
            beetle.setGolden(true);
            beetle.setTarget(target);
            level.addFreshEntity(beetle);
        }
        this.playSound(SoundEvents.SILVERFISH_AMBIENT, 2.0F, 0.5F);
    }

    /**
     * While it pushes against a wall, the blocks around its body (feet to head) break, except
     * unbreakable ones.
     */
    private void breakWalls() {
        Level level = this.level();
        // Blocks break only when the keeper was stopped by a horizontal collision and mobGriefing
        // is on.
        if (!this.horizontalCollision || !level.getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING)) return;
        BlockPos feet = this.blockPosition();
        // The 3x3x3 box runs from feet level up two blocks, so the floor beneath the keeper is
        // never dug.
        for (BlockPos pos : BlockPos.betweenClosed(feet.offset(-1, 0, -1), feet.offset(1, 2, 1))) {
            BlockState state = level.getBlockState(pos);
            float hardness = state.getDestroySpeed(level, pos);
            // Unbreakable blocks report hardness -1 and are kept. Passing true to destroyBlock
            // makes the broken blocks drop their items.
            if (!state.isAir() && hardness >= 0.0F) {
                level.destroyBlock(pos, true);
            }
        }
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        super.startSeenByPlayer(player);
        this.bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossEvent.removePlayer(player);
    }

    @Override
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        // The keeper never despawns by distance, so it stays when players leave the area.
        return false;
    }

    @Override
    protected void dropCustomDeathLoot(ServerLevel level, DamageSource damageSource, boolean recentlyHit) {
        super.dropCustomDeathLoot(level, damageSource, recentlyHit);
        // All four items drop on every death, in addition to whatever super.dropCustomDeathLoot
        // spawns.
        this.spawnAtLocation(new ItemStack(ModItems.TAR_COLOSSUS_HAMMER.get()));
        this.spawnAtLocation(new ItemStack(ModItems.COLOSSUS_RESIN_CORE.get()));
        this.spawnAtLocation(new ItemStack(ModItems.MUMMIFIED_AMBER_HEART.get()));
        this.spawnAtLocation(new ItemStack(ModItems.MUSIC_DISC_CLAUSTROPHOBIC.get()));
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.WARDEN_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.WARDEN_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WARDEN_DEATH;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        this.playSound(SoundEvents.WARDEN_STEP, 1.0F, 0.7F);
    }
}
