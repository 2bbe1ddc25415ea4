// Stand-in for Minecraft 1.21.1: only what Amber Barrens calls; not the real class.
package net.minecraft.locale;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import com.google.gson.JsonParser;
import com.mojang.logging.LogUtils;

/** The texts of every assets/<namespace>/lang/en_us.json on the class path (the locale all others fall back to), read once. */
public class Language {
    private static Language instance;
    private final Map<String, String> texts;

    private Language(Map<String, String> texts) {
        this.texts = texts;
    }

    /**
     * Always gives the en_us texts, while Minecraft's client swaps in the chosen locale's texts.
     */
    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language(load());
        return instance;
    }

    public String getOrDefault(String key, String defaultValue) {
        return texts.getOrDefault(key, defaultValue);
    }

    private static Map<String, String> load() {
        Map<String, String> texts = new HashMap<>();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) loader = Language.class.getClassLoader();
        try {
            Enumeration<URL> roots = loader.getResources("assets");
            while (roots.hasMoreElements()) {
                URI root = roots.nextElement().toURI();
                if (root.getScheme().equals("jar")) {
                    try {
                        FileSystems.newFileSystem(root, Map.of());
                    } catch (FileSystemAlreadyExistsException ignored) {
                    }
                }
                try (Stream<Path> namespaces = Files.list(Paths.get(root))) {
                    for (Path ns : namespaces.toList()) {
                        Path file = ns.resolve("lang/en_us.json");
                        if (!Files.isRegularFile(file)) continue;
                        // Values are kept as written, while Minecraft also turns %d and %f style
                        // codes into %s.
                        JsonParser.parseString(Files.readString(file)).getAsJsonObject()
                                .entrySet().forEach(e -> texts.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            LogUtils.getLogger().error("Couldn't read the lang files: {}", e.toString());
        }
        return texts;
    }
}
