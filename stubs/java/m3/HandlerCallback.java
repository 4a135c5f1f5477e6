// Stand-in for a Handler.Callback of the snackbar manager.
package m3;

public class HandlerCallback implements android.os.Handler.Callback {
    public HandlerCallback(int kind, Object owner) {
    }

    /**
     * Handles nothing here; material's snackbar manager times out the shown snackbar.
     */
    @Override
    public boolean handleMessage(android.os.Message message) {
        return false;
    }
}
