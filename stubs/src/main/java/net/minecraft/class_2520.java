// Stand-in for Minecraft's NBT element (intermediary class_2520); the game is served by no registry here.
package net.minecraft;

public interface class_2520 {
    /** The element's NBT type: 8 string, 9 list, 10 compound. */
    byte method_10711();

    /** A deep copy. */
    class_2520 method_10707();
}
