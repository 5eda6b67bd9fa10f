// Stand-in for Minecraft's PlayerEntity (intermediary class_1657); the game is served by no registry here.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1297 {
    /** The chat lines the player has received, in order. */
    public final List<class_2561> chat = new ArrayList<>();
    private final class_1661 inventory;

    public class_1657(class_1937 world, String name, class_1661 inventory) {
        super(world, name);
        this.inventory = inventory;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? inventory.field_7547.get(inventory.field_7545) : inventory.field_7544.get(0);
    }

    /** The main hand's stack, then the off hand's. */
    public Iterable<class_1799> method_5877() {
        return List.of(method_5998(class_1268.field_5808), method_5998(class_1268.field_5810));
    }

    public class_1661 method_31548() {
        return inventory;
    }

    /** The stack lands in the world. */
    public void method_7328(class_1799 stack, boolean retainOwnership) {
        field_6002.droppedItems.add(stack);
    }
}
