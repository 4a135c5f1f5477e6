// Stand-in for Google Analytics' event listener interface (play-services-measurement internal).
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestamp, Bundle bundle, String origin, String name);
}
