// Stand-in for Minecraft's Vec2f (intermediary class_241); the game is served by no registry here.
package net.minecraft;

public record class_241(float x, float y) {
}
