package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** View binding of fragment_settings.xml, written by hand; SettingsFragment looks the views up itself. */
public final class SettingsFragmentBinding extends SettingsBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ConstraintLayout blackListButton;
    public final SwitchMaterial blockHidden;
    public final ConstraintLayout button26;
    public final ConstraintLayout button32;
    public final ConstraintLayout button33;
    public final Button button34;
    public final ConstraintLayout button38;
    public final ConstraintLayout button39;
    public final ConstraintLayout button40;
    public final ConstraintLayout button52;
    public final ConstraintLayout button55;
    public final Button buttonCache;
    public final ConstraintLayout buttonCloud;
    public final ConstraintLayout buttonForum;
    public final ConstraintLayout buttonManageSubscription;
    public final ImageView chevron4;
    public final ConstraintLayout intBlockButton;
    public final SwitchMaterial switchIgnoreContacts;
    public final SwitchMaterial switchNotifyIfBlock;
    public final SwitchMaterial switchShowContacts;
    public final TextView textView14;
    public final TextView title26;
    public final ConstraintLayout whiteListButton;

    /**
     * Public and unchecked: SettingsFragment passes the views it found, in this alphabetical
     * order. There are many ConstraintLayouts in a row among 24 arguments, so a shifted argument
     * compiles and binds the wrong row.
     */
    public SettingsFragmentBinding(ScrollView rootView, ConstraintLayout blackListButton, SwitchMaterial blockHidden,
            ConstraintLayout button26, ConstraintLayout button32, ConstraintLayout button33, Button button34,
            ConstraintLayout button38, ConstraintLayout button39, ConstraintLayout button40, ConstraintLayout button52,
            ConstraintLayout button55, Button buttonCache, ConstraintLayout buttonCloud, ConstraintLayout buttonForum,
            ConstraintLayout buttonManageSubscription, ImageView chevron4, ConstraintLayout intBlockButton,
            SwitchMaterial switchIgnoreContacts, SwitchMaterial switchNotifyIfBlock, SwitchMaterial switchShowContacts,
            TextView textView14, TextView title26, ConstraintLayout whiteListButton) {
        // The row listeners are typed to SettingsBinding and reach buttonCache and title26 as
        // clearCacheButton and disableSecurityButton. Each view is held twice, once per name.
        super(buttonCache, title26);
        this.rootView = rootView;
        this.blackListButton = blackListButton;
        this.blockHidden = blockHidden;
        this.button26 = button26;
        this.button32 = button32;
        this.button33 = button33;
        this.button34 = button34;
        this.button38 = button38;
        this.button39 = button39;
        this.button40 = button40;
        this.button52 = button52;
        this.button55 = button55;
        this.buttonCache = buttonCache;
        this.buttonCloud = buttonCloud;
        this.buttonForum = buttonForum;
        this.buttonManageSubscription = buttonManageSubscription;
        this.chevron4 = chevron4;
        this.intBlockButton = intBlockButton;
        this.switchIgnoreContacts = switchIgnoreContacts;
        this.switchNotifyIfBlock = switchNotifyIfBlock;
        this.switchShowContacts = switchShowContacts;
        this.textView14 = textView14;
        this.title26 = title26;
        this.whiteListButton = whiteListButton;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
