// Stand-in for Brigadier's ArgumentType: Brigadier is served by no registry here.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public interface ArgumentType<T> {
    /** Reads the value from its text: the next word, or the rest of the input when greedy. */
    T parse(String text) throws CommandSyntaxException;

    default boolean isGreedy() {
        return false;
    }
}
