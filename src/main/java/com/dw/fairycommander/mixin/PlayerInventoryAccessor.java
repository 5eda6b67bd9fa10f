/*
 * Lets callers reach the inventory's addStack by casting an inventory instance to this interface.
 */
package com.dw.fairycommander.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invoker accessor for PlayerInventory.addStack.
 */
@Mixin(class_1661.class)
public interface PlayerInventoryAccessor {

    /**
     * Mixin generates this body, passing the stack to addStack and returning its int result
     * unchanged.
     */
    @Invoker("addStack")
    int invokeAddStack(class_1799 stack);
}
