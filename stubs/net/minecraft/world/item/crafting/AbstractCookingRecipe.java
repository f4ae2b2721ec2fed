// Minecraft stand-in.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public record AbstractCookingRecipe(RecipeType<?> getType, Item ingredient, ItemStack result, int getCookingTime) {
    /**
     * One exact item here; Minecraft tests an Ingredient.
     */
    public boolean matches(SingleRecipeInput input) { return input.item().is(ingredient); }
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) { return result.copy(); }
}
