// Stand-in for GMS DynamiteModule's version lookups (play-services-basement); the public calls, without the staging flag.
package remote;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static int lookupResourceId(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }

    public static int lookupResourceFlag(Context context, String moduleId, boolean forceStaging) {
        return DynamiteModule.getRemoteVersion(context, moduleId);
    }
}
