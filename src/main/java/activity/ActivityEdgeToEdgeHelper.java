package activity;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/** Lets an activity draw behind the system bars; its insets listener pads the content back. */
public final class ActivityEdgeToEdgeHelper {
    private ActivityEdgeToEdgeHelper() {
    }

    /**
     * The other three names all end here, so edge-to-edge behaviour is changed in this one method
     * only.
     */
    public static void enableEdgeToEdge(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }

    public static void enable(ComponentActivity activity) {
        enableEdgeToEdge(activity);
    }

    public static void apply(ComponentActivity activity) {
        enableEdgeToEdge(activity);
    }

    public static void fromHoneycomb(ComponentActivity activity) {
        enableEdgeToEdge(activity);
    }
}
