// Stand-in for brigadier: only what Amber Barrens calls; not the real class.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
