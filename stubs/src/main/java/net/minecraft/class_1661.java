// Stand-in for Minecraft's PlayerInventory (intermediary class_1661); the game is served by no registry here.
package net.minecraft;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class class_1661 {
    /** The 36 main slots; the first nine are the hotbar. */
    public final List<class_1799> field_7547 = Arrays.asList(Collections.nCopies(36, class_1799.field_8037).toArray(class_1799[]::new));
    /** The four armor slots. */
    public final List<class_1799> field_7548 = Arrays.asList(Collections.nCopies(4, class_1799.field_8037).toArray(class_1799[]::new));
    /** The off hand slot. */
    public final List<class_1799> field_7544 = Arrays.asList(class_1799.field_8037);
    /** The selected hotbar slot. */
    public int field_7545;

    /** Slots are numbered through the main slots, then the armor, then the off hand. */
    public int method_5439() {
        return field_7547.size() + field_7548.size() + field_7544.size();
    }

    public class_1799 method_5438(int slot) {
        for (List<class_1799> list : List.of(field_7547, field_7548, field_7544)) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return class_1799.field_8037;
    }

    public void method_5447(int slot, class_1799 stack) {
        for (List<class_1799> list : List.of(field_7547, field_7548, field_7544)) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    /** Merges the stack into slots with the same item and NBT, then into the first empty slot; returns the count left over. */
    protected int addStack(class_1799 stack) {
        int left = stack.method_7947();
        for (class_1799 slot : field_7547) left -= slot.mergeFrom(stack, left);
        for (int i = 0; i < field_7547.size() && left > 0; i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7971(left));
                left = 0;
            }
        }
        return left;
    }
}
