// Stand-in for Minecraft's TooltipContext (intermediary class_1836); the game is served by no registry here.
package net.minecraft;

public interface class_1836 {
    /** True for advanced tooltips. */
    boolean method_8035();
}
