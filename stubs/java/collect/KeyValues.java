// Stand-in for Guava LinkedListMultimap's per-key value list.
package collect;

import com.google.common.collect.LinkedListMultimap;

public class KeyValues {
    public KeyValues(LinkedListMultimap multimap, Object key) {
    }
}
