// Stand-in for material's SnackbarManager.SnackbarRecord.
package v5;

public class SnackbarRecord {
    public java.lang.ref.WeakReference callback;
    public int duration;
    public boolean paused;
}
