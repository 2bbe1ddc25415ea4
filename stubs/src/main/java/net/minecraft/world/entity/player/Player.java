// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** Inventory, abilities, cooldowns and the messages the player received. */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final net.minecraft.world.food.FoodData foodData = new net.minecraft.world.food.FoodData();
    private final java.util.Map<net.minecraft.stats.Stat<?>, Integer> stats = new java.util.HashMap<>();
    private final GameProfile gameProfile;
    private final List<Component> receivedMessages = new ArrayList<>();

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.uuid = gameProfile.getId();
        this.gameProfile = gameProfile;
        moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.MOVEMENT_SPEED, 0.1)
                .add(Attributes.ATTACK_SPEED).add(Attributes.ATTACK_KNOCKBACK);
    }

    public Inventory getInventory() { return inventory; }

    /** The menu the player has open; null while only the player's own inventory is. */
    public net.minecraft.world.inventory.AbstractContainerMenu containerMenu;

    /** Opens the provider's menu; only a server player opens one (and the open menu's id comes back). */
    public java.util.OptionalInt openMenu(net.minecraft.world.MenuProvider menu) { return java.util.OptionalInt.empty(); }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
    public net.minecraft.world.food.FoodData getFoodData() { return foodData; }

    /** The ammunition a weapon would shoot: held (off hand first), then from the inventory; an arrow in creative. */
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof net.minecraft.world.item.ProjectileWeaponItem weaponItem)) return ItemStack.EMPTY;
        ItemStack held = net.minecraft.world.item.ProjectileWeaponItem.getHeldProjectile(this, weaponItem.getSupportedHeldProjectiles());
        if (!held.isEmpty()) return held;
        java.util.function.Predicate<ItemStack> isAmmo = weaponItem.getAllSupportedProjectiles();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (isAmmo.test(stack)) return stack;
        }
        return abilities.instabuild ? new ItemStack(net.minecraft.world.item.Items.ARROW) : ItemStack.EMPTY;
    }

    /** Creative players use nothing up. */
    public boolean hasInfiniteMaterials() { return abilities.instabuild; }

    /** Throws the stack out in front of the player as an item entity (40 ticks before it can be picked up). */
    public net.minecraft.world.entity.item.ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        item.setDeltaMovement(getLookAngle().scale(0.3));
        level().addFreshEntity(item);
        return item;
    }

    /**
     * Drops the stack from the player; dropAround scatters it (as on death), otherwise it is thrown ahead. While
     * the player's death drops are being gathered it joins them instead of the level.
     */
    public net.minecraft.world.entity.item.ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        if (stack.isEmpty()) return null;
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
        item.setPickUpDelay(40);
        if (dropAround) {
            float speed = random.nextFloat() * 0.5F;
            float angle = random.nextFloat() * ((float) Math.PI * 2F);
            item.setDeltaMovement(-Math.sin(angle) * speed, 0.2, Math.cos(angle) * speed);
        } else {
            item.setDeltaMovement(getLookAngle().scale(0.3));
        }
        return captureOrAdd(item) ? item : null;
    }

    /** On death the inventory is dropped, unless the keepInventory rule holds it. */
    @Override
    protected void dropAllDeathLoot(net.minecraft.server.level.ServerLevel level, net.minecraft.world.damagesource.DamageSource source) {
        super.dropAllDeathLoot(level, source);
        dropEquipment();
    }

    protected void dropEquipment() {
        if (!level().getGameRules().getBoolean(net.minecraft.world.level.GameRules.RULE_KEEPINVENTORY)) inventory.dropAll();
    }

    /**
     * How fast the player mines the block: the held item's speed, raised by Haste, lowered by Mining Fatigue and
     * by not standing on the ground; then NeoForge's BreakSpeed event may change it (cancelled: -1, no mining).
     */
    public float getDigSpeed(net.minecraft.world.level.block.state.BlockState state, BlockPos pos) {
        float speed = getMainHandItem().getDestroySpeed(state);
        if (hasEffect(net.minecraft.world.effect.MobEffects.DIG_SPEED)) {
            speed *= 1.0F + (getEffect(net.minecraft.world.effect.MobEffects.DIG_SPEED).getAmplifier() + 1) * 0.2F;
        }
        if (hasEffect(net.minecraft.world.effect.MobEffects.DIG_SLOWDOWN)) {
            speed *= switch (getEffect(net.minecraft.world.effect.MobEffects.DIG_SLOWDOWN).getAmplifier()) {
                case 0 -> 0.3F;
                case 1 -> 0.09F;
                case 2 -> 0.0027F;
                default -> 8.1E-4F;
            };
        }
        if (!onGround()) speed /= 5.0F;
        net.neoforged.neoforge.event.entity.player.PlayerEvent.BreakSpeed event =
                NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.BreakSpeed(this, state, speed, pos));
        return event.isCanceled() ? -1.0F : event.getNewSpeed();
    }

    public boolean canEat(boolean canAlwaysEat) { return abilities.invulnerable || canAlwaysEat || foodData.needsFood(); }

    /** Eating fills the food bar, then the living entity's part (effects, using up one). */
    @Override
    public ItemStack eat(Level level, ItemStack food, net.minecraft.world.food.FoodProperties foodProperties) {
        foodData.eat(foodProperties);
        return super.eat(level, food, foodProperties);
    }

    /** Counts a statistic for this player. */
    public void awardStat(net.minecraft.stats.Stat<?> stat) { awardStat(stat, 1); }

    public void awardStat(net.minecraft.stats.Stat<?> stat, int amount) { stats.merge(stat, amount, Integer::sum); }

    public Abilities getAbilities() { return abilities; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    public GameProfile getGameProfile() { return gameProfile; }
    @Override public String getScoreboardName() { return gameProfile.getName(); }
    @Override public Component getName() { return Component.literal(gameProfile.getName()); }
    public Component getDisplayName() { return getName(); }

    public abstract boolean isSpectator();
    public abstract boolean isCreative();

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.get(slot.getIndex());
            case BODY -> ItemStack.EMPTY;
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case FEET, LEGS, CHEST, HEAD -> inventory.armor.set(slot.getIndex(), stack);
            case BODY -> {}
        }
    }

    /** Chat, system and action-bar messages land here. */
    public void displayClientMessage(Component message, boolean actionBar) { receivedMessages.add(message); }
    @Override public void sendSystemMessage(Component message) { receivedMessages.add(message); }
    /** Stand-in: every message this player received, oldest first. */
    public List<Component> getReceivedMessages() { return receivedMessages; }

    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /** A right click on an entity: NeoForge's EntityInteract event first, then the entity's own interaction. */
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        PlayerInteractEvent.EntityInteract event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
        if (event.isCanceled()) return event.getCancellationResult();
        InteractionResult r = target.interact(this, hand);
        if (r.consumesAction()) return r;
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && target instanceof LivingEntity living) {
            return stack.interactLivingEntity(this, living, hand);
        }
        return InteractionResult.PASS;
    }

    /** Each worn armour piece wears by a quarter of the damage, at least 1. */
    @Override
    protected void hurtArmor(DamageSource source, float damage) {
        if (damage <= 0.0F) return;
        int wear = Math.max(1, (int) (damage / 4.0F));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack armour = getItemBySlot(slot);
            if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR && armour.getItem() instanceof ArmorItem) armour.hurtAndBreak(wear, this, slot);
        }
    }

    /** A blocked hit of 3 or more wears the raised shield by 1 plus the damage; a broken shield is lowered. */
    @Override
    protected void hurtCurrentlyUsedShield(float damage) {
        if (damage < 3.0F || !useItem.getItem().canPerformAction(useItem, net.neoforged.neoforge.common.ItemAbilities.SHIELD_BLOCK)) return;
        ItemStack shield = useItem;
        shield.hurtAndBreak(1 + (int) Math.floor(damage), this, getSlotForHand(getUsedItemHand()));
        if (shield.isEmpty()) {
            setItemInHand(getUsedItemHand(), ItemStack.EMPTY);
            stopUsingItem();
        }
    }

    /** A living, non-spectator player touches the entities around its box (picking up items, for example). */
    @Override
    public void aiStep() {
        super.aiStep();
        if (getHealth() > 0.0F && !isSpectator()) {
            net.minecraft.world.phys.AABB box = getBoundingBox().inflate(1.0, 0.5, 1.0);
            for (Entity e : level().getEntities(this, box)) {
                if (!e.isRemoved()) e.playerTouch(this);
            }
        }
    }

    /** A melee hit with the attack damage attribute. */
    public void attack(Entity target) {
        if (!target.isAttackable()) return;
        ItemStack weapon = getMainHandItem();
        float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
        // The held weapon's main-hand attack damage (the game adds it to the attribute as an
        // equipment modifier; the stand-in adds it here, at the hit).
        float[] bonus = {0.0F};
        weapon.getOrDefault(net.minecraft.core.component.DataComponents.ATTRIBUTE_MODIFIERS,
                net.minecraft.world.item.component.ItemAttributeModifiers.EMPTY).forEach(EquipmentSlot.MAINHAND, (attribute, modifier) -> {
            if (attribute.equals(Attributes.ATTACK_DAMAGE)
                    && modifier.operation() == net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE) {
                bonus[0] += (float) modifier.amount();
            }
        });
        boolean hurt = target.hurt(level().damageSources().playerAttack(this), damage + bonus[0]);
        // Then the weapon's own on-hit work, and its wear when it accepts the hit.
        if (hurt && target instanceof LivingEntity living && !weapon.isEmpty() && weapon.hurtEnemy(living, this)) {
            weapon.postHurtEnemy(living, this);
        }
    }

    // --- shoulder riders (parrots and the like), kept as their saved data ---
    private net.minecraft.nbt.CompoundTag shoulderEntityLeft = new net.minecraft.nbt.CompoundTag();
    private net.minecraft.nbt.CompoundTag shoulderEntityRight = new net.minecraft.nbt.CompoundTag();

    /** Seats the saved entity on the free shoulder, left first; only while standing on the ground, not riding. */
    public boolean setEntityOnShoulder(net.minecraft.nbt.CompoundTag entityTag) {
        if (isPassenger() || !onGround() || isInWater()) return false;
        if (shoulderEntityLeft.isEmpty()) {
            setShoulderEntityLeft(entityTag);
            return true;
        }
        if (shoulderEntityRight.isEmpty()) {
            setShoulderEntityRight(entityTag);
            return true;
        }
        return false;
    }

    public net.minecraft.nbt.CompoundTag getShoulderEntityLeft() { return shoulderEntityLeft; }
    public net.minecraft.nbt.CompoundTag getShoulderEntityRight() { return shoulderEntityRight; }
    protected void setShoulderEntityLeft(net.minecraft.nbt.CompoundTag tag) { shoulderEntityLeft = tag; }
    protected void setShoulderEntityRight(net.minecraft.nbt.CompoundTag tag) { shoulderEntityRight = tag; }

    @Override
    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
        super.tick();
        inventory.tick();
        cooldowns.tick();
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }
}
