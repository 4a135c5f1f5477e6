package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Permission checks: PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /**
     * Both methods give the same answer for the same context and permission.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Same check as checkPermission, kept under the second name its callers use.
     */
    public static int checkPermissionResult(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
