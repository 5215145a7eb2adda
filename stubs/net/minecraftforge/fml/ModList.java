// Stand-in for Forge's ModList: the mods declared in the META-INF/mods.toml files found, plus minecraft and forge.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModList {
    private static ModList instance;
    private final Set<String> mods = new HashSet<>(Set.of("minecraft", "forge"));

    /**
     * Takes each modId under a [[mods]] table in every META-INF/mods.toml on the class path, not
     * the mods Forge's loader actually loaded.
     */
    private ModList() throws IOException {
        for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
            try (InputStream in = url.openStream()) {
                boolean inMods = false;
                for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                    if (line.trim().startsWith("[")) inMods = line.trim().equals("[[mods]]");
                    Matcher id = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(line);
                    if (inMods && id.find()) mods.add(id.group(1));
                }
            }
        }
    }

    public static synchronized ModList get() {
        try {
            if (instance == null) instance = new ModList();
            return instance;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isLoaded(String modid) {
        return mods.contains(modid);
    }
}
