// Stand-in for Minecraft's Language: reads the lang file of the namespace a key names.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.*;
import java.util.Map;

public class Language {
    private static final Language INSTANCE = new Language();

    public static Language getInstance() { return INSTANCE; }

    // keys read <type>.<namespace>.<path>
    public String getOrDefault(String key) {
        String[] parts = key.split("\\.");
        InputStream lang = parts.length < 2 ? null : ClassLoader.getSystemResourceAsStream("assets/" + parts[1] + "/lang/en_us.json");
        Map<?, ?> entries = lang == null ? Map.of() : new Gson().fromJson(new InputStreamReader(lang), Map.class);
        return entries.containsKey(key) ? (String) entries.get(key) : key;
    }
}
