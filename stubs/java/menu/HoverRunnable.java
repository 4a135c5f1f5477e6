// Stand-in for the runnable CascadingMenuPopup posts on hover to open a submenu.
package menu;

public class HoverRunnable implements Runnable {
    public HoverRunnable(serial.GsonAdapter owner, MenuInfo next, MenuEntry item, MenuModel menu, int kind) {
    }

    /**
     * Does nothing here; appcompat's runnable closes the next menu and performs the item.
     */
    @Override
    public void run() {
    }
}
