// Stand-in for Minecraft's Language: reads each mod's assets/<modId>/lang/en_us.json from the classpath.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    @SuppressWarnings("unchecked")
    private Language() throws IOException {
        for (URL metadata : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(metadata.openStream().readAllBytes()));
            while (modId.find()) {
                InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + modId.group(1) + "/lang/en_us.json");
                if (lang != null) entries.putAll(new Gson().fromJson(new InputStreamReader(lang), Map.class));
            }
        }
    }

    public static synchronized Language getInstance() {
        try {
            return instance != null ? instance : (instance = new Language());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
