// Stand-in for Dagger's InstanceFactory of the application context (datatransport graph).
package s0;

import android.content.Context;

public class StorageModule {
    /**
     * Drops the context; Dagger's InstanceFactory keeps it and rejects null.
     */
    public StorageModule(Context context) {
    }
}
