package callbacks;

import androidx.activity.OnBackPressedCallback;

import callfilter.app.PblActivity;

/** PblActivity's back press (kind 10): closes the screen. */
public final class ReloadCallback extends OnBackPressedCallback {
    public final int kind;
    public final PblActivity activity;

    public ReloadCallback(int kind, PblActivity activity) {
        // true: enabled from the start, so it takes the back press as soon as it is registered.
        super(true);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // kind is not checked, so every back press closes the screen.
        activity.finish();
    }
}
