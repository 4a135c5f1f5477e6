package activity;

import android.app.Activity;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

/**
 * Opens the "cf_settings" preferences of the given activity (kind 2, IntBlockActivity's settings),
 * the file ModuleScreeningService reads "int_block_mode" from.
 */
public final class PreferencesInitializer implements Function0<SharedPreferences> {
    public final int kind;
    public final Activity activity;

    public PreferencesInitializer(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public SharedPreferences invoke() {
        // Looked up on every invoke, not held. Renaming "cf_settings" would part it from the file
        // the screening service reads.
        return activity.getSharedPreferences("cf_settings", Activity.MODE_PRIVATE);
    }
}
