// Stand-in for Brigadier's CommandDispatcher: Brigadier is served by no registry here.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    /** Reads the input word by word into the nodes that match and whose requirement the source meets. */
    public ParseResults<S> parse(String input, S source) {
        Map<String, Object> arguments = new HashMap<>();
        ArgumentBuilder<S, ?> node = root;
        int cursor = 0;
        CommandSyntaxException error = null;
        while (cursor < input.length()) {
            int start = node == root ? 0 : cursor + 1;
            ArgumentBuilder<S, ?> next = null;
            error = null;
            for (ArgumentBuilder<S, ?> child : start < input.length() ? node.getArguments() : List.<ArgumentBuilder<S, ?>>of()) {
                if (!child.getRequirement().test(source)) continue;
                RequiredArgumentBuilder<?, ?> argument = child instanceof RequiredArgumentBuilder<?, ?> a ? a : null;
                int space = input.indexOf(' ', start);
                int end = space < 0 || argument != null && argument.getType().isGreedy() ? input.length() : space;
                String text = input.substring(start, end);
                try {
                    if (argument != null) arguments.put(child.getName(), argument.getType().parse(text));
                    else if (!text.equals(child.getName())) continue;
                } catch (CommandSyntaxException e) {
                    if (error == null) error = e;
                    continue;
                }
                // The first child in order that reads is taken, with no going back; Brigadier
                // tries each relevant child and keeps the best of all that parse.
                next = child;
                cursor = end;
                break;
            }
            if (next == null) break;
            node = next;
        }
        return new ParseResults<>(input, cursor, node, new CommandContext<>(source, arguments), error);
    }

    /** Runs the command of the last node read, when the whole input was read. */
    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.cursor < parse.input.length() && parse.error != null) throw parse.error;
        if (parse.cursor < parse.input.length() || parse.node.getCommand() == null) {
            // One message covers both unread input and a node with no command, where Brigadier
            // throws its separate built-in unknown-command and unknown-argument exceptions.
            throw new CommandSyntaxException("Unknown or incomplete command at position " + parse.cursor + ": " + parse.input + "<--[HERE]");
        }
        return parse.node.getCommand().run(parse.context);
    }

    /** Suggests for the word being typed, the last one, from the nodes that may follow the words before it. */
    @SuppressWarnings("unchecked")
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        int start = parse.input.lastIndexOf(' ') + 1;
        ParseResults<S> before = parse(parse.input.substring(0, Math.max(start - 1, 0)), parse.context.getSource());
        List<String> suggestions = new ArrayList<>();
        if (before.cursor < before.input.length()) return CompletableFuture.completedFuture(new Suggestions(suggestions));
        for (ArgumentBuilder<S, ?> child : before.node.getArguments()) {
            if (!child.getRequirement().test(before.context.getSource())) continue;
            if (child instanceof RequiredArgumentBuilder<?, ?> argument) {
                SuggestionProvider<S> provider = ((RequiredArgumentBuilder<S, ?>) argument).getSuggestionsProvider();
                if (provider == null) continue;
                try {
                    suggestions.addAll(provider.getSuggestions(before.context, new SuggestionsBuilder(parse.input, start)).join().getList());
                } catch (CommandSyntaxException ignored) {
                    // A provider that can't suggest adds nothing.
                }
            } else if (child.getName().startsWith(parse.input.substring(start))) {
                suggestions.add(child.getName());
            }
        }
        // Suggestions stay in the providers' order, where Brigadier sorts merged suggestions by
        // text.
        return CompletableFuture.completedFuture(new Suggestions(suggestions));
    }
}
