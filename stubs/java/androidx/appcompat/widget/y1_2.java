// Stand-in for appcompat's MenuItemHoverListener (hover enter/exit of a cascading popup menu).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface y1_2 {
    void l(menu.MenuModel menu, menu.MenuEntry item);

    void n(menu.MenuModel menu, MenuItem item);
}
