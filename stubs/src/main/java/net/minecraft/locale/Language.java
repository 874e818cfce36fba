// Stand-in for Minecraft's Language: reads the lang file of the namespace a key names.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.*;
import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, Map<?, ?>> files = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    // keys read <type>.<namespace>.<path>
    public String getOrDefault(String key) {
        String[] parts = key.split("\\.");
        // Reads only the en_us file of the key's namespace; Minecraft merges every loaded lang
        // file.
        Map<?, ?> entries = parts.length < 2 ? Map.of() : files.computeIfAbsent(parts[1], namespace -> {
            InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
            return lang == null ? Map.of() : new Gson().fromJson(new InputStreamReader(lang), Map.class);
        });
        return entries.containsKey(key) ? (String) entries.get(key) : key;
    }
}
