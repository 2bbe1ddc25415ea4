// Stand-in for DataFixerUpper: only what Amber Barrens calls; not the real class.
package com.mojang.datafixers.types;

/** A data-fixer type; the mod passes none (null) when it builds its block entity types. */
public abstract class Type<A> {
}
