// Stand-in for GMS DynamiteModule.VersionPolicy.IVersions (play-services-basement internal): local and remote module versions.
package remote;

import android.content.Context;

public interface ResourceLookup {
    int lookupResourceId(Context context, String moduleId);

    int lookupResourceFlag(Context context, String moduleId, boolean forceStaging);
}
