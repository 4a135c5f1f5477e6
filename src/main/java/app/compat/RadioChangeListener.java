/*
 * Radio-group listener that turns the checked button id into a mode and saves it to
 * SharedPreferences at once. Kind 0 writes an IntBlockMode name under int_block_mode through the
 * IntBlockActivity's preferences. Any other kind treats target as the SharedPreferences itself and
 * writes a CallHandlingMode value under call_handling_mode.
 */
package app.compat;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import callfilter.app.IntBlockActivity;
import callfilter.app.R;

import common.CallHandlingMode;

public final class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final int kind;
    /**
     * Its type depends on kind: an IntBlockActivity for 0, a SharedPreferences otherwise; a
     * mismatch throws ClassCastException on the first change.
     */
    public final Object target;

    public RadioChangeListener(int kind, Object target) { this.kind = kind; this.target = target; }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (kind) {
            case 0: {
                IntBlockActivity activity = (IntBlockActivity) target;

                // Ids not matched below, including -1 when the group is cleared, store SOFT.
                IntBlockMode mode = IntBlockMode.SOFT;
                switch (checkedId) {
                    case R.id.radioIntAll:
                        mode = IntBlockMode.ALL;
                        break;
                    case R.id.radioIntAllowSelected:
                        mode = IntBlockMode.ALLOW_SELECTED;
                        break;
                    case R.id.radioIntNone:
                        mode = IntBlockMode.NONE;
                        break;
                }

                String prefKey = "int_block_mode";
                SharedPreferences prefs = (SharedPreferences) activity.preferences.getValue();
                // Stores the enum name, for example ALLOW_SELECTED, and apply writes it in the
                // background without returning a result.
                prefs.edit().putString(prefKey, mode.name()).apply();
                break;
            }
            default: {
                SharedPreferences prefs = (SharedPreferences) target;

                // Ids not matched below store DECLINE.
                CallHandlingMode mode = CallHandlingMode.DECLINE;
                switch (checkedId) {
                    case R.id.radioBlockSilent:
                        mode = CallHandlingMode.BLOCK_QUIETLY;
                        break;
                    case R.id.radioSilenceAllow:
                        mode = CallHandlingMode.SILENCE_ALLOW;
                        break;
                }

                String prefKey = "call_handling_mode";
                SharedPreferences.Editor editor = prefs.edit();
                // Stores the mode's value field rather than its enum name, so readers must compare
                // against that value.
                editor.putString(prefKey, mode.value);
                editor.apply();
                break;
            }
        }
    }
}
