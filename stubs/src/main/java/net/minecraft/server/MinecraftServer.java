// Stand-in for Minecraft's MinecraftServer; the game is served by no registry here.
package net.minecraft.server;

import net.minecraft.class_2165;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3324;

public class MinecraftServer implements class_2165 {
    private final class_2170 commandManager = new class_2170();
    private final class_3324 playerManager = new class_3324();

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    /** The server console prints what is sent to it. */
    @Override
    public void method_43496(class_2561 message) {
        System.out.println("[Server] " + message.getString());
    }
}
