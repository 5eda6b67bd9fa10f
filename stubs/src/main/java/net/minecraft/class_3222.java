// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222); the game is served by no registry here.
package net.minecraft;

public class class_3222 extends class_1657 implements class_2165 {
    public class_3222(class_3218 world, String name, class_1661 inventory) {
        super(world, name, inventory);
    }

    /** Command feedback goes to the player's chat. */
    @Override
    public void method_43496(class_2561 message) {
        method_7353(message, false);
    }
}
