package databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * The binding of activity_pbl (root id pbl), built by PblActivity from the views it looks up; the
 * chips arrive in generated (alphabetical) order. Its supertypes give the same views the names the
 * listeners and the list download use.
 */
public final class ActivityPblBinding extends binding.ActivityPblBinding implements ViewBinding {
    private final ScrollView rootView;
    public final Chip chip1;
    public final Chip chip10;
    public final Chip chip2;
    public final Chip chip3;
    public final Chip chip4;
    public final Chip chip5;
    public final Chip chip6;
    public final Chip chip7;
    public final Chip chip8;
    public final Chip chip9;
    public final MaterialButton deleteList;
    public final MaterialButton loadList;
    public final SwitchMaterial switchAutoUpdate;
    public final SwitchMaterial switchOffline;
    public final SwitchMaterial switchOnline;
    public final TextView textStatus;
    public final TextView textStatus2;
    public final TextView textView31;
    public final ConstraintLayout textView50;

    /**
     * chip10 comes between chip1 and chip2 here. A caller passing the chips in numeric order would
     * bind every chip from chip2 on one place off.
     */
    public ActivityPblBinding(ScrollView rootView, Chip chip1, Chip chip10, Chip chip2, Chip chip3, Chip chip4,
            Chip chip5, Chip chip6, Chip chip7, Chip chip8, Chip chip9, MaterialButton deleteList,
            MaterialButton loadList, SwitchMaterial switchAutoUpdate, SwitchMaterial switchOffline,
            SwitchMaterial switchOnline, TextView textStatus, TextView textStatus2, TextView textView31,
            ConstraintLayout textView50) {
        // super reads these four by position. Another order gives its fields the wrong switches
        // while this class's own fields stay right, because both sets of fields hold the same view
        // objects.
        super(textStatus, switchOffline, switchAutoUpdate, switchOnline);
        this.rootView = rootView;
        this.chip1 = chip1;
        this.chip10 = chip10;
        this.chip2 = chip2;
        this.chip3 = chip3;
        this.chip4 = chip4;
        this.chip5 = chip5;
        this.chip6 = chip6;
        this.chip7 = chip7;
        this.chip8 = chip8;
        this.chip9 = chip9;
        this.deleteList = deleteList;
        this.loadList = loadList;
        this.switchAutoUpdate = switchAutoUpdate;
        this.switchOffline = switchOffline;
        this.switchOnline = switchOnline;
        this.textStatus = textStatus;
        this.textStatus2 = textStatus2;
        this.textView31 = textView31;
        this.textView50 = textView50;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
