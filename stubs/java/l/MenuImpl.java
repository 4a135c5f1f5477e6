// Stand-in for appcompat's MenuBuilder (its callback).
package l;

public class MenuImpl extends androidx.appcompat.view.menu.MenuBuilder {
    public Object callback;

    public MenuImpl(android.content.Context context) {
        super(context);
    }
}
