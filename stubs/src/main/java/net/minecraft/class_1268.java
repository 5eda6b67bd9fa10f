// Stand-in for Minecraft's Hand (intermediary class_1268): main hand, then off hand; the game is served by no registry here.
package net.minecraft;

public enum class_1268 {
    field_5808,
    field_5810
}
