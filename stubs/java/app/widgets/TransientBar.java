// Stand-in for material's BaseTransientBottomBar (Snackbar): its main handler and its protected dispatchDismiss(int event).
package app.widgets;

public class TransientBar {
    public static android.os.Handler handler;

    public void dismissWithEvent(int event) {
    }
}
