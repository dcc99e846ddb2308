// Forge stand-in: loads the global loot modifiers that data/forge/loot_modifiers lists.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.registries.ForgeRegistries;

public class LootModifierManager {
    /**
     * Reads classpath files once per call, where Forge loads them from data packs on each reload
     * and merges the entry lists.
     */
    public static Map<String, IGlobalLootModifier> load() throws IOException {
        Map<String, IGlobalLootModifier> modifiers = new LinkedHashMap<>();
        for (var entry : read("forge:global_loot_modifiers").getAsJsonArray("entries")) {
            JsonObject json = read(entry.getAsString());
            String type = json.get("type").getAsString();
            var codec = ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getValue(type);
            if (codec == null) throw new JsonParseException("Unknown loot modifier type " + type);
            modifiers.put(entry.getAsString(), codec.parse(json));
        }
        return modifiers;
    }

    private static JsonObject read(String id) throws IOException {
        String[] parts = id.split(":", 2);
        try (InputStream in = LootModifierManager.class.getResourceAsStream("/data/" + parts[0] + "/loot_modifiers/" + parts[1] + ".json")) {
            if (in == null) throw new JsonParseException("No loot modifier file for " + id);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
