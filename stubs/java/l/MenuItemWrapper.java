// Stand-in for appcompat's MenuItemWrapperICS.
package l;

public class MenuItemWrapper extends androidx.appcompat.view.menu.MenuItemWrapperICS {
    public MenuItemWrapper(android.content.Context context, l0.SupportItem item) {
        super(context, item);
    }
}
