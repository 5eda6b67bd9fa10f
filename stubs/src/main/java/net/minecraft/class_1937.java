// Stand-in for Minecraft's World (intermediary class_1937); the game is served by no registry here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final boolean field_9236;
    /** The stacks dropped into this world, where they lie. */
    public final List<class_1799> droppedItems = new ArrayList<>();
    private final MinecraftServer server;

    public class_1937(boolean isClient, MinecraftServer server) {
        this.field_9236 = isClient;
        this.server = server;
    }

    /** The server, or null on the client. */
    public MinecraftServer method_8503() {
        return server;
    }
}
