// Minecraft stand-in.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.*;

public record Component(String key, Object... args) {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();

    public static Component translatable(String key, Object... args) { return new Component(key, args); }
    /**
     * Ignores the style and returns itself, unlike Minecraft, which applies the formatting.
     */
    public Component withStyle(ChatFormatting style) { return this; }

    public String getString() {
        JsonObject lang = LANGUAGES.computeIfAbsent(key.split("\\.")[1], namespace -> {
            InputStream in = Component.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
            return in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        });
        return lang.has(key) ? String.format(lang.get(key).getAsString(), args) : key;
    }

    @Override
    public String toString() { return getString(); }
}
