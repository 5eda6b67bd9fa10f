// Stand-in for Minecraft's MutableText (intermediary class_5250); the game is served by no registry here.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    /** The translations by key, as the host loads them from the language files. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String literal;
    private final String key;
    private final Object[] args;
    private final List<class_124> formatting = new ArrayList<>();

    class_5250(String literal, String key, Object... args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    /** A literal's text, or the translation with %s and %1$s filled with the args; the key when none is loaded. */
    @Override
    public String getString() {
        if (key == null) return literal;
        String translation = LANGUAGE.get(key);
        if (translation == null) return key;
        return String.format(translation, Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray());
    }

    public class_5250 method_27695(class_124... formats) {
        formatting.addAll(Arrays.asList(formats));
        return this;
    }
}
