// Stand-in for Minecraft's Entity (intermediary class_1297); the game is served by no registry here.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    /** The world the entity is in. */
    public class_1937 field_6002;
    private final String name;
    private final class_243 pos = new class_243(0, 64, 0);
    private final class_241 rotation = new class_241(0, 0);

    public class_1297(class_1937 world, String name) {
        this.field_6002 = world;
        this.name = name;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_2561 method_5476() {
        return method_5477();
    }

    public class_243 method_19538() {
        return pos;
    }

    public class_241 method_5802() {
        return rotation;
    }

    public MinecraftServer method_5682() {
        return field_6002.method_8503();
    }
}
