package app.recent;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.z_2;

/**
 * Calls d on a new z_2 with the text "Recent text" when constructed.
 */
public final class RecentTextInitializer extends q0_2 {
    public RecentTextInitializer() {
        new z_2().d("Recent text");
    }
}
