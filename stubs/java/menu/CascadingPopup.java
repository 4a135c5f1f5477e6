// Stand-in for appcompat's CascadingMenuPopup (its handler and showing menus).
package menu;

import android.os.Handler;

import java.util.ArrayList;

public class CascadingPopup {
    public Handler handler;
    public ArrayList showingMenus;
}
