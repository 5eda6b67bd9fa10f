// Stand-in for Brigadier's ParseResults: Brigadier is served by no registry here.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ParseResults<S> {
    final String input;
    /** Where the nodes read end; the input after it matched no node. */
    final int cursor;
    final ArgumentBuilder<S, ?> node;
    final CommandContext<S> context;
    /** Why an argument after the last node read was refused, or null. */
    final CommandSyntaxException error;

    ParseResults(String input, int cursor, ArgumentBuilder<S, ?> node, CommandContext<S> context, CommandSyntaxException error) {
        this.input = input;
        this.cursor = cursor;
        this.node = node;
        this.context = context;
        this.error = error;
    }
}
