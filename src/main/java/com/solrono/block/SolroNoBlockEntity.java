/*
 * Runs a three-slot arc furnace on the server tick. Each tick `serverTick` finds a cooking recipe
 * for the input, and it advances progress only when the fuel slot holds fuel with energy left and
 * the output slot can take the result. When a cook finishes, it makes one result, uses up one
 * input item and takes one unit of energy from the fuel stack, so the fuel is not burned. The
 * fields `cookingProgress` and `cookingTotalTime` are shared with `dataAccess`, which the menu
 * reads, and they are saved alongside the items.
 */
package com.solrono.block;

import com.solrono.EAFRegistry;
import com.solrono.FuelEnergy;
import com.solrono.menu.SolroNoMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Block entity for the electric arc furnace.
 * Slots: 0=INPUT, 1=FUEL, 2=OUTPUT.
 *
 * 燃料消耗采用“能量”模型：
 *   - 燃料物品不被消耗，剩余能量保存在物品自身上（由 FuelEnergy 管理）；
 *   - 每烧制完成一个物品，能量 −1；能量耗尽时燃料槽物品被替换为 FuelEnergy 给出的耗尽结果。
 */
public class SolroNoBlockEntity extends BaseContainerBlockEntity {
    public static final int SLOT_INPUT = 0;
    public static final int SLOT_FUEL = 1;
    public static final int SLOT_OUTPUT = 2;
    private static final int CONTAINER_SIZE = 3;

    /**
     * Recipe cooking times are divided by this value with integer division. For example, 200 ticks
     * becomes 28 ticks and 100 ticks becomes 14 ticks.
     */
    public static final int SPEED_FACTOR = 7; // 基础倍速
    private static final int DEFAULT_COOK_TIME = 200;

    /**
     * `setItems` and `loadAdditional` replace this whole list. `dataAccess` therefore reads the
     * field on every call instead of holding its own copy of the list.
     */
    private NonNullList<ItemStack> items = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
    private int cookingProgress;
    private int cookingTotalTime;

    /**
     * 同步给菜单的四个整数：
     *   0=进度, 1=总耗时, 2=剩余能量, 3=最大能量
     */
    private final ContainerData dataAccess = new ContainerData() {
        // Energy values are worked out on each call from whatever stack is in the fuel slot right
        // now, not stored in fields. An empty slot or a non-fuel item reports 0 for both energy
        // and maximum energy.
        @Override
        public int get(int index) {
            ItemStack fuel = items.get(SLOT_FUEL);
            return switch (index) {
                case 0 -> cookingProgress;
                case 1 -> cookingTotalTime;
                case 2 -> FuelEnergy.isFuel(fuel) ? FuelEnergy.getEnergy(fuel) : 0;
                case 3 -> FuelEnergy.isFuel(fuel) ? FuelEnergy.getMax(fuel) : 0;
                default -> 0;
            };
        }
        // Only progress and total time can be written here. Writes to indices 2 and 3 are dropped
        // because those values always come from the fuel stack.
        @Override public void set(int index, int value) {
            switch (index) {
                case 0 -> cookingProgress = value;
                case 1 -> cookingTotalTime = value;
            }
        }
        @Override public int getCount() { return 4; }
    };

    public SolroNoBlockEntity(BlockPos pos, BlockState state) {
        super(EAFRegistry.EA_FURNACE_BE.get(), pos, state);
    }

    /* ---------------------------------------------------------
     * 烧制逻辑（服务端 tick）
     * --------------------------------------------------------- */
    public static void serverTick(Level level, BlockPos pos, BlockState state, SolroNoBlockEntity be) {
        boolean changed = false;

        // 燃料槽中的物品若是燃料，确保其能量已初始化。
        ItemStack fuel = be.items.get(SLOT_FUEL);
        // This branch runs on every tick while fuel sits in the slot. As a result, `setChanged` is
        // called every tick whenever fuel is present, even when the furnace is idle.
        if (FuelEnergy.isFuel(fuel)) {
            FuelEnergy.ensureInitialized(fuel);
            be.items.set(SLOT_FUEL, fuel);
            changed = true;
        }

        boolean hasEnergy = FuelEnergy.isFuel(fuel) && FuelEnergy.getEnergy(fuel) > 0;

        ItemStack input = be.items.get(SLOT_INPUT);
        RecipeHolder<? extends AbstractCookingRecipe> recipe = findRecipe(level, input);
        // The order of these checks matters. `canPlaceResult` assembles the recipe, so the null
        // check on the recipe must short-circuit before it runs.
        boolean canSmelt = hasEnergy && recipe != null && be.canPlaceResult(level, recipe);

        if (canSmelt) {
            int recipeTime = recipe.value().getCookingTime();
            // The total is recomputed on every tick from the current recipe. A time of 5 gives 5/7
            // = 0, which is clamped up to 1. A time of 0 or less falls back to 200, which gives
            // 28.
            be.cookingTotalTime = Math.max(1, (recipeTime <= 0 ? DEFAULT_COOK_TIME : recipeTime) / SPEED_FACTOR);

            // Progress is kept when the input changes to a different recipe. If the kept progress
            // already reaches the new, shorter total, the cook finishes on this tick.
            be.cookingProgress++;
            if (be.cookingProgress >= be.cookingTotalTime) {
                be.cookingProgress = 0;
                be.craftResult(level, recipe);

                // 能量消耗：每烧制完成 1 件 −1；耗尽时替换燃料槽物品。
                int remaining = FuelEnergy.getEnergy(fuel) - 1;
                if (remaining <= 0) {
                    be.items.set(SLOT_FUEL, FuelEnergy.createDepletionResult(fuel));
                } else {
                    FuelEnergy.setEnergy(fuel, remaining);
                    be.items.set(SLOT_FUEL, fuel);
                }
            }
            changed = true;
        } else if (be.cookingProgress > 0) {
            // While smelting cannot go ahead, progress falls by 2 per tick and stays within 0 and
            // the total. For example, progress 27 of 28 becomes 25.
            be.cookingProgress = Mth.clamp(be.cookingProgress - 2, 0, be.cookingTotalTime);
            changed = true;
        }

        // The `LIT` property mirrors `canSmelt`. The block state is only written when the value
        // actually differs.
        if (state.getValue(SolroNoBlock.LIT) != canSmelt) {
            level.setBlock(pos, state.setValue(SolroNoBlock.LIT, canSmelt), Block.UPDATE_ALL);
            changed = true;
        }

        if (changed) {
            be.setChanged();
        }
    }

    /**
     * 依次尝试冶炼、高炉、烟熏配方。
     */
    public static RecipeHolder<? extends AbstractCookingRecipe> findRecipe(Level level, ItemStack input) {
        // An empty input stack never has a recipe.
        if (input.isEmpty()) return null;
        SingleRecipeInput recipeInput = new SingleRecipeInput(input);
        RecipeManager rm = level.getRecipeManager();
        // Smelting recipes win over blasting, and blasting wins over smoking. An item with several
        // recipes uses the first match's result and cooking time.
        var smelt = rm.getRecipeFor(RecipeType.SMELTING, recipeInput, level).orElse(null);
        if (smelt != null) return smelt;
        var blast = rm.getRecipeFor(RecipeType.BLASTING, recipeInput, level).orElse(null);
        if (blast != null) return blast;
        return rm.getRecipeFor(RecipeType.SMOKING, recipeInput, level).orElse(null);
    }

    private boolean canPlaceResult(Level level, RecipeHolder<? extends AbstractCookingRecipe> recipe) {
        ItemStack input = items.get(SLOT_INPUT);
        ItemStack result = recipe.value().assemble(new SingleRecipeInput(input), level.registryAccess());
        // A recipe that assembles to an empty stack is treated as unable to place anything.
        if (result.isEmpty()) return false;
        ItemStack output = items.get(SLOT_OUTPUT);
        if (output.isEmpty()) return true;
        // The output stack must match the result in both item and components, and the combined
        // count must fit the stack size. For example, 63 + 1 fits a stack of 64.
        if (!ItemStack.isSameItemSameComponents(output, result)) return false;
        return output.getCount() + result.getCount() <= output.getMaxStackSize();
    }

    private void craftResult(Level level, RecipeHolder<? extends AbstractCookingRecipe> recipe) {
        ItemStack input = items.get(SLOT_INPUT);
        ItemStack result = recipe.value().assemble(new SingleRecipeInput(input), level.registryAccess());
        ItemStack output = items.get(SLOT_OUTPUT);
        if (output.isEmpty()) {
            // A copy is stored so the output slot does not share the stack that `assemble`
            // returned.
            items.set(SLOT_OUTPUT, result.copy());
        } else {
            output.grow(result.getCount());
        }
        // Exactly one input item is consumed per cook.
        input.shrink(1);
    }

    /* ---------------------------------------------------------
     * Container implementation
     * --------------------------------------------------------- */
    @Override public int getContainerSize() { return CONTAINER_SIZE; }
    @Override protected NonNullList<ItemStack> getItems() { return items; }
    @Override protected void setItems(NonNullList<ItemStack> items) { this.items = items; }
    @Override protected Component getDefaultName() {
        return Component.translatable("container.solrono.electric_arc_furnace");
    }
    @Override protected AbstractContainerMenu createMenu(int containerId, Inventory inventory) {
        // The menu receives this block entity as its container and `dataAccess` for the four
        // synced integers.
        return new SolroNoMenu(containerId, inventory, this, this.dataAccess);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ContainerHelper.saveAllItems(tag, items, registries);
        // Energy is not written here. It lives on the fuel stack, which is saved with the items
        // above.
        tag.putInt("CookingProgress", cookingProgress);
        tag.putInt("CookingTotalTime", cookingTotalTime);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // A fresh list is created before loading, so any slot missing from the tag ends up empty
        // instead of keeping an old stack.
        this.items = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(tag, items, registries);
        // `getInt` returns 0 for a missing key, so progress and total time both start at 0.
        cookingProgress = tag.getInt("CookingProgress");
        cookingTotalTime = tag.getInt("CookingTotalTime");
    }
}
