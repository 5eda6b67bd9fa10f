// Stand-in for Minecraft's Vec3d (intermediary class_243); the game is served by no registry here.
package net.minecraft;

public record class_243(double x, double y, double z) {
}
