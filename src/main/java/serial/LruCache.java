/*
 * LinkedHashMap capped at 100 entries, evicting in whichever order the accessOrder flag selects.
 */
package serial;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache extends LinkedHashMap {
    @Override // java.util.LinkedHashMap
    public final boolean removeEldestEntry(Map.Entry entry) {
        // Checked after each put; past 100 entries the eldest is dropped.
        return size() > 100;
    }

    public LruCache(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
