// Stand-in for Minecraft's Formatting (intermediary class_124): the two the mod uses; the game is served by no registry here.
package net.minecraft;

public enum class_124 {
    field_1063,
    field_1056
}
