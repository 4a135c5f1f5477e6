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

    /**
     * Builds a cache entry on a miss. It returns null when the id has no stored config or the
     * config's p() is 0.
     */
    @Override
    public final Object create(Object obj) {
        j2_2 config;
        String configId = (String) obj;
        ArgumentChecks.checkNotEmpty(configId);
        ConfigStore configStore = this.store;
        // Throws if the store has not been initialized, before any lookup.
        configStore.checkInitialized();
        ArgumentChecks.checkNotEmpty(configId);
        if (!TextUtils.isEmpty(configId) && (config = (j2_2) configStore.configs.get(configId)) != null && config.p() != 0) {
            if (configStore.configs.containsKey(configId)) {
                if (configStore.configs.get(configId) != null) {
                    // Applying the config fills the store's value cache; the result is read back
                    // from there.
                    configStore.applyConfig(configId, (j2_2) configStore.configs.get(configId));
                    LinkedHashMap hashMap = new LinkedHashMap();
                    // The map is copied while holding the value cache's lock, so the lookup after
                    // the block doesn't race with writers.
                    synchronized (configStore.valueCache.lock) {
                        Iterator it = ((LinkedHashMap) configStore.valueCache.backing.map).entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            hashMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                    return (v_2) hashMap.get(configId);
                }
            }
            // If the config is missing or null by the time of the recheck, it is loaded instead of
            // applied.
            configStore.loadConfig(configId);
            LinkedHashMap hashMap2 = new LinkedHashMap();
            synchronized (configStore.valueCache.lock) {
                Iterator it2 = ((LinkedHashMap) configStore.valueCache.backing.map).entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) it2.next();
                    hashMap2.put(entry2.getKey(), entry2.getValue());
                }
            }
            return (v_2) hashMap2.get(configId);
        }
        return null;
    }
}
