// Stand-in for brigadier: only what Amber Barrens calls; not the real class.
package com.mojang.brigadier.context;

import java.util.Map;

public class CommandContext<S> {
    private final S source;

    public CommandContext(S source, String input, Map<String, Object> arguments) {
        this.source = source;
    }

    public S getSource() { return source; }
}
