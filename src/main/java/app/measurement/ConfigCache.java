/*
 * An LruCache keyed by config id whose misses are filled from a ConfigStore. create yields null
 * for an empty id, an id with no stored config, or a config whose p() is 0. Otherwise it has the
 * store apply or load the config, then copies the store's valueCache under its lock and returns
 * the value for that id.
 */
package app.measurement;

import android.text.TextUtils;

import checks.ArgumentChecks;
import android.util.LruCache;
import com.google.android.gms.internal.measurement.j2_2;
import com.google.android.gms.internal.measurement.v_2;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>
 * In-memory cache for configs
 * </p>
 */
public final class ConfigCache extends LruCache {
    public final ConfigStore store;

    /**
     * Holds at most 20 entries, as set by the size given to LruCache.
     */
    public ConfigCache(ConfigStore store) {
        super(20);
        this.store = store;
    }

    @Override
    public final Object create(Object key) {
        j2_2 config;
        String configId = (String) key;
        ArgumentChecks.checkNotEmpty(configId);
        ConfigStore configStore = this.store;
        configStore.checkInitialized();
        ArgumentChecks.checkNotEmpty(configId);
        // A null return from create leaves nothing cached, so the same id is tried again on the
        // next get.
        if (!TextUtils.isEmpty(configId) && (config = (j2_2) configStore.configs.get(configId)) != null && config.p() != 0) {
            // If the entry has gone by now, loading is used instead.
            if (configStore.configs.containsKey(configId)) {
                if (configStore.configs.get(configId) != null) {
                    configStore.applyConfig(configId, (j2_2) configStore.configs.get(configId));
                    // The map is copied while holding valueCache.lock, so it is not read during
                    // another holder's writes; only one entry is then taken from the copy.
                    LinkedHashMap snapshot = new LinkedHashMap();
                    synchronized (configStore.valueCache.lock) {
                        Iterator entries = ((LinkedHashMap) configStore.valueCache.backing.map).entrySet().iterator();
                        while (entries.hasNext()) {
                            Map.Entry entry = (Map.Entry) entries.next();
                            snapshot.put(entry.getKey(), entry.getValue());
                        }
                    }
                    return (v_2) snapshot.get(configId);
                }
            }
            configStore.loadConfig(configId);
            LinkedHashMap snapshot = new LinkedHashMap();
            synchronized (configStore.valueCache.lock) {
                Iterator entries = ((LinkedHashMap) configStore.valueCache.backing.map).entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    snapshot.put(entry.getKey(), entry.getValue());
                }
            }
            return (v_2) snapshot.get(configId);
        }
        return null;
    }
}
