package androidx.fragment.app;

import callfilter.app.ui.settings.SettingsFragment;

/**
 * The settings screen's posted task (kind 16): once the optimisation row is laid out, the badge on
 * its chevron is placed again for the row's real size.
 */
public final class BadgeRefreshRunnable implements Runnable {
    private final int kind;
    private final Object target;

    public BadgeRefreshRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any other kind does nothing. Only kind 16 may carry a SettingsFragment, since target is
        // cast unchecked.
        if (kind == 16) {
            ((SettingsFragment) target).updateBadge();
        }
    }
}
