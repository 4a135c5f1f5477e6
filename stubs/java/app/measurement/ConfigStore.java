// Stand-in for Google Analytics' remote-config store (play-services-measurement internal): the members ConfigCache uses.
package app.measurement;

import com.google.android.gms.internal.measurement.j2_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ConfigStore {
    public final Map configs = new HashMap();
    public final ValueCache valueCache = new ValueCache();

    public abstract void checkInitialized();

    public abstract void applyConfig(String configId, j2_2 config);

    public abstract void loadConfig(String configId);

    /** androidx LruCache internals: its lock and its backing map. */
    public static final class ValueCache {
        public final Object lock = new Object();
        public final Backing backing = new Backing();
    }

    public static final class Backing {
        public final Map map = new LinkedHashMap();
    }
}
