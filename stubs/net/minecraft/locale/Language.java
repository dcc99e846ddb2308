// Minecraft stand-in.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static final Map<String, String> TEXTS = new HashMap<>();

    /**
     * Reads only en_us from the classpath and skips a missing file, unlike Minecraft's
     * resource-pack loading.
     */
    public static void load(String namespace) throws IOException {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .entrySet().forEach(e -> TEXTS.put(e.getKey(), e.getValue().getAsString()));
        }
    }

    public static String get(String key) { return TEXTS.getOrDefault(key, key); }
}
