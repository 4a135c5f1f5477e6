/*
 * Holds a fixed flag set plus an initially empty insertion-ordered map; EMPTY is one shared
 * instance without flags.
 */
package app.flags;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class FlagHolder {
    public static final FlagHolder EMPTY = new FlagHolder(EmptySet.INSTANCE);
    public final Set flags;
    public final LinkedHashMap map = new LinkedHashMap();

    public FlagHolder(Set set) {
        this.flags = set;
    }
}
