package permission;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat.checkSelfPermission as RuleOrderCallback names it: 0 granted, -1 denied. */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Compare against PERMISSION_GRANTED (0); a denial is -1, not some other positive code.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
