// Minecraft stand-in.
package net.minecraft.resources;

public record ResourceKey<T>(String registry, ResourceLocation location) {
    /**
     * Takes plain strings, unlike Minecraft's create, which takes a registry key and a location.
     */
    public static <T> ResourceKey<T> create(String registry, String path) {
        return new ResourceKey<>(registry, ResourceLocation.withDefaultNamespace(path));
    }
}
