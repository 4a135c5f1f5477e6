package j2;

import android.widget.TextView;

/**
 * PblActivity's binding (activity_pbl) as the list download reads it: the status line (textStatus).
 * databinding.ActivityPblBinding is the whole binding.
 */
public abstract class ListBinding {
    /**
     * Final and set only here, so every subclass must hand it to super.
     */
    public final TextView statusText;

    protected ListBinding(TextView statusText) {
        this.statusText = statusText;
    }
}
