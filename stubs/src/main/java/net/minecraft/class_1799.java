// Stand-in for Minecraft's ItemStack (intermediary class_1799); the game is served by no registry here.
package net.minecraft;

import java.util.Objects;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799("air", 0);

    private final String item;
    private int count;
    private class_2487 nbt;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    public class_2487 method_7969() {
        return nbt;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(item);
    }

    public boolean method_7960() {
        return this == field_8037 || count <= 0;
    }

    public int method_7947() {
        return count;
    }

    /** Takes up to amount items off this stack into a new one with its own copy of the NBT. */
    public class_1799 method_7971(int amount) {
        class_1799 part = new class_1799(item, Math.min(amount, count));
        if (nbt != null) part.nbt = nbt.method_10707();
        count -= part.count;
        return part;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    /** Moves up to amount items of other onto this stack when both are the same item with equal NBT. */
    int mergeFrom(class_1799 other, int amount) {
        if (method_7960() || !item.equals(other.item) || !Objects.equals(nbt, other.nbt)) return 0;
        int moved = Math.max(0, Math.min(amount, 64 - count));
        count += moved;
        return moved;
    }

    @Override
    public String toString() {
        return count + " " + item + (nbt == null ? "" : " " + nbt);
    }
}
