// Minecraft stand-in.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class RecipeManager {
    /**
     * Three fixed recipes; Minecraft loads recipes from data packs.
     */
    private final List<RecipeHolder<AbstractCookingRecipe>> recipes = List.of(
            cooking(RecipeType.SMELTING, Items.COBBLESTONE, Items.STONE, 200),
            cooking(RecipeType.SMELTING, Items.RAW_IRON, Items.IRON_INGOT, 200),
            cooking(RecipeType.BLASTING, Items.RAW_IRON, Items.IRON_INGOT, 100));

    private static RecipeHolder<AbstractCookingRecipe> cooking(RecipeType<?> type, Item in, Item out, int time) {
        return new RecipeHolder<>(new AbstractCookingRecipe(type, in, new ItemStack(out), time));
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<RecipeHolder<T>> getRecipeFor(RecipeType<T> type, SingleRecipeInput input, Level level) {
        return recipes.stream().filter(recipe -> recipe.value().getType() == type && recipe.value().matches(input))
                .map(recipe -> (RecipeHolder<T>) (Object) recipe).findFirst();
    }
}
