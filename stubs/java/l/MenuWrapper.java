// Stand-in for appcompat's MenuWrapperICS.
package l;

public class MenuWrapper extends androidx.appcompat.view.menu.MenuWrapperICS {
    public MenuWrapper(android.content.Context context, MenuImpl menu) {
        super(context, menu);
    }
}
