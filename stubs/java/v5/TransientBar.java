// Stand-in for material's BaseTransientBottomBar (its main handler).
package v5;

public class TransientBar {
    public static android.os.Handler handler;
}
