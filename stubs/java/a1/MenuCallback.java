// Stand-in for PopupMenu's MenuBuilder.Callback.
package a1;

public class MenuCallback {
    /**
     * Both arguments are ignored; AppCompat's MenuBuilder.Callback is an interface, not a class.
     */
    public MenuCallback(int kind, Object owner) {
    }
}
