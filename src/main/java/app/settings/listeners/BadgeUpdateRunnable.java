/*
 * Attaches a badge to an image view, then offsets it vertically by half the view's height. Mode 0
 * re-attaches the badge and posts a mode 1 instance to the anchor view, so the offset is applied
 * in a later pass on the view's message queue.
 */
package app.settings.listeners;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.badge.BadgeDrawable;

import com.google.android.material.badge.BadgeUtils;

import callfilter.app.ui.settings.SettingsFragment;


public final class BadgeUpdateRunnable implements Runnable {
    public final ImageView anchorView;
    public final BadgeDrawable badgeDrawable;
    public final int mode;
    public final SettingsFragment fragment;

    /**
     * The mode 0 and mode 1 constructors differ only in parameter order.
     */
    public BadgeUpdateRunnable(ImageView anchorView, BadgeDrawable badgeDrawable, SettingsFragment fragment) {
        mode = 0;
        this.anchorView = anchorView;
        this.badgeDrawable = badgeDrawable;
        this.fragment = fragment;
    }

    public BadgeUpdateRunnable(BadgeDrawable badgeDrawable, SettingsFragment fragment, ImageView anchorView) {
        mode = 1;
        this.badgeDrawable = badgeDrawable;
        this.fragment = fragment;
        this.anchorView = anchorView;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ImageView anchorView2 = anchorView;
                BadgeDrawable badgeDrawable2 = badgeDrawable;
                try {
                    // Removing first keeps a repeated run from leaving an extra copy of the badge
                    // in the overlay; any failure here is ignored.
                    anchorView2.getOverlay().remove(badgeDrawable2);
                } catch (Throwable unused) {
                }
                BadgeUtils.attachBadgeDrawable(badgeDrawable2, anchorView2);
                anchorView2.post(new BadgeUpdateRunnable(badgeDrawable2, fragment, anchorView2));
                break;
            default:
                BadgeDrawable badgeDrawable = this.badgeDrawable;
                Object num = badgeDrawable.getBounds().height();
                if (((Number) num).intValue() <= 0) num = null;

                if (num == null) {
                    // The density is read but not used further
                    float density = fragment.getResources().getDisplayMetrics().density;
                }

                View anchorView = this.anchorView;
                // Integer division: a 45-pixel anchor gives an offset of 22, applied the same with
                // and without badge text.
                int height = anchorView.getHeight() / 2;
                badgeDrawable.setVerticalOffsetWithoutText(height);
                badgeDrawable.setVerticalOffsetWithText(height);
                badgeDrawable.invalidateSelf();
                anchorView.invalidate();
                break;
        }
    }
}
