package androidx.appcompat.widget;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * CoinActivity's content binding (content_coin; the app's own class under a library-looking name):
 * the store button, the save button, the order id field, the refresh layout, the status text and
 * the support link.
 */
public final class x_2 {
    public final Button b;
    public final Button c;
    public final EditText d;
    public final SwipeRefreshLayout e;
    public final TextView f_2;
    public final TextView g;

    /**
     * kind is dropped. All fields are final and set once, so the holder carries views only and is
     * rebuilt with the layout.
     */
    public x_2(Button b, Button c, EditText d, SwipeRefreshLayout e, TextView f_2, TextView g, int kind) {
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f_2 = f_2;
        this.g = g;
    }
}
