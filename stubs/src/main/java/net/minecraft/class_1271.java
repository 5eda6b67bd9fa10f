// Stand-in for Minecraft's TypedActionResult (intermediary class_1271): its pass result; the game is served by no registry here.
package net.minecraft;

public final class class_1271<T> {
    private final T value;

    private class_1271(T value) {
        this.value = value;
    }

    public static <T> class_1271<T> method_22430(T value) {
        return new class_1271<>(value);
    }
}
