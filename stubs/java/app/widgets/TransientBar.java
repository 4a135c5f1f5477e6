// Stand-in for material's BaseTransientBottomBar (Snackbar) and its protected dispatchDismiss(int event).
package app.widgets;

public class TransientBar {
    public void dismissWithEvent(int event) {
    }
}
