// Stand-in for CascadingMenuPopup.CascadingMenuInfo.
package menu;

public class MenuInfo {
    public MenuModel menu;
}
