package layouts;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/** The views of content_unsafe that UnsafeSettings uses. */
public final class ContentUnsafeBinding {
    /**
     * Holds views found elsewhere. Nothing here inflates or looks them up.
     */
    public final SwitchMaterial blockAllExpectContacts;
    public final MaterialButton button36;
    public final SwitchMaterial doNotShowContactsError;
    public final SwitchMaterial muteCalls;
    public final SwitchMaterial notAskNotification;
    public final SwitchMaterial switchCompactMode;
    public final SwitchMaterial switchHideContacts;
    public final SwitchMaterial switchUseMasks;
    public final SwitchMaterial switchWw;

    /**
     * Eight of the nine arguments are SwitchMaterials. A swapped pair compiles and ties a switch
     * to the wrong setting.
     */
    public ContentUnsafeBinding(SwitchMaterial blockAllExpectContacts, MaterialButton button36,
            SwitchMaterial doNotShowContactsError, SwitchMaterial muteCalls, SwitchMaterial notAskNotification,
            SwitchMaterial switchCompactMode, SwitchMaterial switchHideContacts, SwitchMaterial switchUseMasks,
            SwitchMaterial switchWw) {
        this.blockAllExpectContacts = blockAllExpectContacts;
        this.button36 = button36;
        this.doNotShowContactsError = doNotShowContactsError;
        this.muteCalls = muteCalls;
        this.notAskNotification = notAskNotification;
        this.switchCompactMode = switchCompactMode;
        this.switchHideContacts = switchHideContacts;
        this.switchUseMasks = switchUseMasks;
        this.switchWw = switchWw;
    }
}
