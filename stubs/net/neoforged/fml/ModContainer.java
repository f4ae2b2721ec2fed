// NeoForge stand-in.
package net.neoforged.fml;

public record ModContainer(String getModId) {
}
