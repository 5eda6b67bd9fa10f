// Stand-in for Minecraft's ServerWorld (intermediary class_3218); the game is served by no registry here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) {
        super(false, server);
    }
}
