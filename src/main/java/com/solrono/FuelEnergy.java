package com.solrono;

import net.minecraft.core.component.DataComponents;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Fuel energy stored directly on the item stack via the custom
 * {@link EAFRegistry#ENERGY} data component. Redstone blocks also mirror
 * the value onto the vanilla damage bar.
 */
public final class FuelEnergy {
    /**
     * Maximum energy per fuel type.
     */
    public static final int REDSTONE_MAX = 512;
    public static final int ENERGISED_MAX = 256;

    private FuelEnergy() {
    }

    public static boolean isFuel(ItemStack stack) {
        return stack.is(Items.REDSTONE_BLOCK) || stack.is(EAFRegistry.ENERGISED_STONE_ITEM.get());
    }

    public static int getMax(ItemStack stack) {
        if (stack.is(Items.REDSTONE_BLOCK)) return REDSTONE_MAX;
        if (stack.is(EAFRegistry.ENERGISED_STONE_ITEM.get())) return ENERGISED_MAX;
        // Non-fuel returns 0, which makes setEnergy and getFraction ignore such stacks.
        return 0;
    }

    public static int getEnergy(ItemStack stack) {
        if (!isFuel(stack)) {
            return 0;
        }
        Integer stored = stack.get(EAFRegistry.ENERGY.get());
        // A missing component means a fresh, fully charged stack.
        if (stored != null) {
            return stored;
        }
        // No component yet: treat as full.
        return getMax(stack);
    }

    /**
     * Stamp a fully-charged energy component on a stack that doesn't have
     * one yet. Idempotent for already-initialized stacks.
     */
    public static void ensureInitialized(ItemStack stack) {
        if (isFuel(stack) && !stack.has(EAFRegistry.ENERGY.get())) {
            setEnergy(stack, getMax(stack));
        }
    }

    /**
     * Set the live energy value, clamped to the item's max, and keep
     * the native item-bar in sync.
     */
    public static void setEnergy(ItemStack stack, int energy) {
        int max = getMax(stack);
        // Non-fuel stacks are left untouched.
        if (max <= 0) return;
        // For redstone, 600 is stored as 512 and -5 as 0.
        int clamped = Mth.clamp(energy, 0, max);
        stack.set(EAFRegistry.ENERGY.get(), clamped);
        syncItemBar(stack, clamped, max);
    }

    /**
     * Keeps the vanilla item-bar aligned with the custom energy value
     * (only for redstone blocks).
     */
    private static void syncItemBar(ItemStack stack, int energy, int max) {
        if (stack.is(Items.REDSTONE_BLOCK)) {
            // The bar appears only while partly drained: 384 of 512 sets damage 128, a 75% bar.
            // Full or empty removes both damage components so no bar shows.
            if (energy > 0 && energy < max) {
                stack.set(DataComponents.MAX_STACK_SIZE, 1); // a damageable item may not stack
                stack.set(DataComponents.MAX_DAMAGE, max);
                stack.set(DataComponents.DAMAGE, max - energy);
            } else {
                stack.remove(DataComponents.MAX_DAMAGE);
                stack.remove(DataComponents.DAMAGE);
            }
        }
    }

    public static float getFraction(ItemStack stack) {
        int max = getMax(stack);
        // Clamped because a stored value could exceed the current max.
        return max > 0 ? Mth.clamp((float) getEnergy(stack) / max, 0.0F, 1.0F) : 0.0F;
    }

    /** Item that remains after a fuel stack has been fully drained. */
    public static ItemStack createDepletionResult(ItemStack fuel) {
        // Non-fuel yields an empty stack.
        if (fuel.is(Items.REDSTONE_BLOCK)) {
            return new ItemStack(Items.STONE);
        }
        if (fuel.is(EAFRegistry.ENERGISED_STONE_ITEM.get())) {
            return new ItemStack(Items.SMOOTH_STONE);
        }
        return ItemStack.EMPTY;
    }

    /** A single fully charged Energised Stone. */
    public static ItemStack createFullEnergisedStone() {
        ItemStack stack = new ItemStack(EAFRegistry.ENERGISED_STONE_ITEM.get());
        setEnergy(stack, ENERGISED_MAX);
        return stack;
    }
}
