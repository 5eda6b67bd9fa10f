// Stand-in for Minecraft's ServerCommandSource (intermediary class_2168); the game is served by no registry here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final class_2165 output;
    private final class_243 pos;
    private final class_241 rotation;
    private final class_3218 world;
    private final int level;
    private final String name;
    private final class_2561 displayName;
    private final MinecraftServer server;
    private final class_1297 entity;
    private boolean silent;

    public class_2168(class_2165 output, class_243 pos, class_241 rotation, class_3218 world, int level, String name,
                      class_2561 displayName, MinecraftServer server, class_1297 entity) {
        this.output = output;
        this.pos = pos;
        this.rotation = rotation;
        this.world = world;
        this.level = level;
        this.name = name;
        this.displayName = displayName;
        this.server = server;
        this.entity = entity;
    }

    /** A copy of this source whose feedback is not sent. */
    public class_2168 method_9217() {
        class_2168 copy = new class_2168(output, pos, rotation, world, level, name, displayName, server, entity);
        copy.silent = true;
        return copy;
    }

    /** The entity when it is a player, else null. */
    public class_3222 method_44023() {
        return entity instanceof class_3222 player ? player : null;
    }

    public void method_9226(class_2561 message, boolean broadcastToOps) {
        if (!silent) output.method_43496(message);
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }
}
