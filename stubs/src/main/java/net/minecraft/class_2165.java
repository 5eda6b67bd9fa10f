// Stand-in for Minecraft's CommandOutput (intermediary class_2165); the game is served by no registry here.
package net.minecraft;

public interface class_2165 {
    void method_43496(class_2561 message);
}
