// Stand-in for Brigadier's LongArgumentType: Brigadier is served by no registry here.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class LongArgumentType implements ArgumentType<Long> {
    /**
     * Only a lower bound is kept; Brigadier's LongArgumentType also has longArg(min, max) and
     * checks that maximum.
     */
    private final long minimum;

    private LongArgumentType(long minimum) {
        this.minimum = minimum;
    }

    public static LongArgumentType longArg() {
        return longArg(Long.MIN_VALUE);
    }

    public static LongArgumentType longArg(long min) {
        return new LongArgumentType(min);
    }

    public static long getLong(CommandContext<?> context, String name) {
        return context.getArgument(name, Long.class);
    }

    @Override
    public Long parse(String text) throws CommandSyntaxException {
        long value;
        try {
            value = Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid long '" + text + "'");
        }
        if (value < minimum) throw new CommandSyntaxException("Long must not be less than " + minimum + ", found " + value);
        return value;
    }
}
