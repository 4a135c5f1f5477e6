package callfilter.app.net;

/**
 * Whether a spam-database update is running (read and set as UpdateState.isUpdating), and the
 * linear interpolation the reveal animator uses.
 */
public final class UpdateState {
    /**
     * There is one flag per process, and it starts false each time the process starts.
     */
    public static boolean isUpdating = false;

    private UpdateState() {
    }

    /** start + fraction * (end - start): start at 0, end at 1. */
    public static float lerp(float start, float end, float fraction) {
        // For example, lerp(0, 100, 0.25) = 25. A fraction outside 0..1 extrapolates past start or
        // end.
        return start + fraction * (end - start);
    }
}
