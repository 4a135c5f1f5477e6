// Stand-in for the LruCache Google Analytics' config cache extends: android.util.LruCache itself.
package collection;

import android.util.LruCache;

public abstract class BoundedCache extends LruCache {
    public BoundedCache(int maxSize) {
        super(maxSize);
    }
}
