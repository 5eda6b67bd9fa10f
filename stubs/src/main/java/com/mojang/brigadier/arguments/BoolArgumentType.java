// Stand-in for Brigadier's BoolArgumentType: Brigadier is served by no registry here.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return context.getArgument(name, Boolean.class);
    }

    @Override
    public Boolean parse(String text) throws CommandSyntaxException {
        // Empty text gets the invalid-bool error in this stub; Brigadier instead reports that a
        // bool was expected.
        if (text.equals("true") || text.equals("false")) return Boolean.valueOf(text);
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + text + "'");
    }
}
