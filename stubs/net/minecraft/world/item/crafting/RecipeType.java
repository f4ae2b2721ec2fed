// Minecraft stand-in.
package net.minecraft.world.item.crafting;

public record RecipeType<T>(String name) {
    /**
     * The game types these as SmeltingRecipe, BlastingRecipe and SmokingRecipe.
     */
    public static final RecipeType<AbstractCookingRecipe> SMELTING = new RecipeType<>("smelting");
    public static final RecipeType<AbstractCookingRecipe> BLASTING = new RecipeType<>("blasting");
    public static final RecipeType<AbstractCookingRecipe> SMOKING = new RecipeType<>("smoking");
}
