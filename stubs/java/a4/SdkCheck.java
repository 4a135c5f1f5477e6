// Stand-in for gms PlatformVersion's check that the platform knows instant apps (API 26).
package a4;

import android.os.Build;

public class SdkCheck {
    public static boolean supportsInstantApps() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
