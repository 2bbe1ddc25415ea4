// Stand-in for brigadier: only what Amber Barrens calls; not the real class.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/** A command tree: words match literal nodes first, then argument nodes; the last node's command runs. */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        // Hands back the node stored under the name, so a repeated name yields the earlier node
        // with this one merged in; brigadier returns the newly built node instead.
        return (LiteralCommandNode<S>) root.getChild(node.getName());
    }

    public RootCommandNode<S> getRoot() { return root; }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> args = new HashMap<>();
        CommandNode<S> node = parse(root, reader, source, args);
        if (node == null) {
            reader.setCursor(input.length());
            // When no node is reached, this one message is thrown with the cursor at the input's
            // end; brigadier itself throws its unknown-command or incorrect-argument error here
            // instead.
            throw new SimpleCommandExceptionType(new LiteralMessage("Unknown or incomplete command, see below for error")).createWithContext(reader);
        }
        return node.getCommand().run(new CommandContext<>(source, input, args));
    }

    /** The node whose command the whole input reaches, or null. */
    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> args) throws CommandSyntaxException {
        if (!reader.canRead()) return node.getCommand() != null && node != root ? node : null;
        if (node != root) {
            if (reader.peek() != ' ') return null;
            reader.skip();
        }
        int start = reader.getCursor();
        CommandSyntaxException lastError = null;
        List<CommandNode<S>> ordered = new ArrayList<>();
        for (CommandNode<S> c : node.getChildren()) if (c instanceof LiteralCommandNode) ordered.add(c);
        for (CommandNode<S> c : node.getChildren()) if (!(c instanceof LiteralCommandNode)) ordered.add(c);
        for (CommandNode<S> child : ordered) {
            if (!child.canUse(source)) continue;
            reader.setCursor(start);
            Map<String, Object> tried = new HashMap<>(args);
            if (child instanceof LiteralCommandNode<S> lit) {
                String word = reader.readUnquotedString();
                if (!word.equals(lit.getLiteral())) continue;
            } else if (child instanceof ArgumentCommandNode<S, ?> arg) {
                try {
                    tried.put(arg.getName(), arg.getType().parse(reader));
                } catch (CommandSyntaxException e) {
                    lastError = e;
                    continue;
                }
                if (reader.canRead() && reader.peek() != ' ') continue;
            }
            CommandNode<S> end = parse(child, reader, source, tried);
            if (end != null) {
                args.putAll(tried);
                return end;
            }
        }
        if (lastError != null) throw lastError;
        reader.setCursor(start);
        return null;
    }

    /** One usage line per command a source may use, e.g. "tp <x> <y> <z>". */
    public Map<CommandNode<S>, String> getSmartUsage(CommandNode<S> node, S source) {
        Map<CommandNode<S>, String> out = new LinkedHashMap<>();
        for (CommandNode<S> child : node.getChildren()) {
            if (child.canUse(source)) out.put(child, usage(child, source));
        }
        return out;
    }

    private String usage(CommandNode<S> node, S source) {
        StringBuilder sb = new StringBuilder(node.getUsageText());
        List<CommandNode<S>> usable = new ArrayList<>();
        for (CommandNode<S> c : node.getChildren()) if (c.canUse(source)) usable.add(c);
        if (usable.size() == 1) {
            String inner = usage(usable.get(0), source);
            sb.append(' ').append(node.getCommand() != null ? "[" + inner + "]" : inner);
        } else if (usable.size() > 1) {
            StringBuilder alt = new StringBuilder();
            for (CommandNode<S> c : usable) alt.append(alt.length() > 0 ? "|" : "").append(c.getUsageText());
            sb.append(' ').append(node.getCommand() != null ? "[" + alt + "]" : "(" + alt + ")");
        }
        return sb.toString();
    }
}
