// Stand-in for gms InstantApps.isInstantApp (this app is never an instant app).
package callfilter.app.net;

import android.content.Context;

public class InstantAppCheck {
    public static boolean isInstantApp(Context context) {
        return false;
    }
}
