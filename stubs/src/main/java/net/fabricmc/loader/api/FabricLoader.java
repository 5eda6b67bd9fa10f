// Stand-in for Fabric Loader's FabricLoader: Fabric Loader is served by no registry here.
package net.fabricmc.loader.api;

import java.util.HashSet;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> loadedMods = new HashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return loadedMods.contains(id);
    }

    /** Called by the host for each mod it loads. */
    public void markLoaded(String id) {
        loadedMods.add(id);
    }
}
