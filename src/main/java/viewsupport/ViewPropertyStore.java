package viewsupport;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view properties kept for the life of each view; the screens read the map before they set
 * their insets listener.
 */
public final class ViewPropertyStore {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
    /**
     * Both names point to one map. Weak keys let an entry go once its view is collected.
     */
    public static final WeakHashMap<View, Object> properties = viewMap;

    private ViewPropertyStore() {
    }
}
