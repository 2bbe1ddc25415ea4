// Stand-in for brigadier: only what Amber Barrens calls; not the real class.
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super(null, s -> true);
    }

    @Override public String getName() { return ""; }
    @Override public String getUsageText() { return ""; }
}
