// Stand-in for appcompat's MenuPopupHelper (gravity, dismiss listener).
package l;

public class PopupHelper extends androidx.appcompat.view.menu.MenuPopupHelper {
    public int gravity;
    public Object dismissListener;

    public PopupHelper(android.content.Context context, MenuImpl menu, android.view.View anchor, boolean overflowOnly,
            int popupStyleAttr, int popupStyleRes) {
        super(context, menu, anchor, overflowOnly, popupStyleAttr, popupStyleRes);
    }
}
