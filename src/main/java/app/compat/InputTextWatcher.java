/*
 * Text watcher with two jobs, picked by the constructor used. For the country screen it saves a
 * typed two-letter country code through a given preferences editor. For the add-number screen it
 * enables the Add button only when the phone field holds a valid pattern. host and target hold an
 * activity and either the editor or the EditText, and each mode casts them back to the types its
 * constructor stored. Only afterTextChanged does work; in mode 1 the other two callbacks only
 * check their argument.
 */
package app.compat;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import callfilter.app.CountryActivity;
import callfilter.app.R;
import callfilter.app.ui.bwlist.addBWActivity;

import checks.Checks;

import com.google.android.material.button.MaterialButton;

import callfilter.app.databinding.AddBwBinding;

import java.util.Locale;

import kotlin.text.Regex;

public final class InputTextWatcher implements TextWatcher {
    /**
     * 0 for the country code field and 1 for the phone-number field; set only by the two
     * constructors.
     */
    public final int mode;

    public InputTextWatcher(addBWActivity activity, EditText editText) {
        this.mode = 1;
        this.host = activity;
        this.target = editText;
    }

    /**
     * The editor is kept and reused for every edit, and each save ends with apply.
     */
    public InputTextWatcher(SharedPreferences.Editor editor, CountryActivity countryActivity) {
        this.mode = 0;
        this.target = editor;
        this.host = countryActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) this.target;
                // a two-letter code is stored as the manually chosen country
                if (editable != null && editable.length() == 2) {
                    if (editor != null) {
                        String code = editable.toString();
                        Locale locale = Locale.ROOT;
                        Checks.checkExpressionNotNull("ROOT", locale);
                        // Locale.ROOT keeps the casing independent of the device language; for
                        // example ru is stored as RU.
                        String upperCase = code.toUpperCase(locale);
                        Checks.checkExpressionNotNull("toUpperCase(...)", upperCase);
                        editor.putString("uCountry", upperCase);
                    }
                    if (editor != null) {
                        editor.putBoolean("uManual", true);
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                    // The toast shows only when a full two-letter code was saved, not on every
                    // keystroke.
                    Toast.makeText(((CountryActivity) this.host).getApplication(), R.string.sBwSavedToast, 0).show();
                } else {
                    // Any length other than two, including an empty field or a third letter, sets
                    // uManual to false but leaves the last saved uCountry in place.
                    if (editor != null) {
                        editor.putBoolean("uManual", false);
                    }
                    if (editor != null) {
                        editor.apply();
                    }
                }
                return;
            default:
                Checks.checkParameterNotNull("s", editable);
                ((EditText) this.target).getText().toString();
                addBWActivity activity = (addBWActivity) this.host;
                AddBwBinding addBwBinding = activity.contentBinding;
                if (addBwBinding == null) {
                    Checks.throwUninitialized("b");
                    throw null;
                } else if (((EditText) addBwBinding.editTextPhone).length() < 2) {
                    AddBwBinding addBwBinding2 = activity.contentBinding;
                    if (addBwBinding2 == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    } else {
                        ((MaterialButton) addBwBinding2.buttonAdd).setEnabled(false);
                        return;
                    }
                } else {
                    // The whole text must match: an optional leading plus, one or more digits,
                    // then any number of asterisks. For example +4912 and 123** pass, while 12-3
                    // and *12 fail.
                    Regex regex = new Regex("\\+?[0-9]+\\**");
                    AddBwBinding addBwBinding3 = activity.contentBinding;
                    if (addBwBinding3 == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                    }
                    Editable text = ((EditText) addBwBinding3.editTextPhone).getText();
                    Checks.checkExpressionNotNull("getText(...)", text);
                    if (regex.matches(text)) {
                        AddBwBinding addBwBinding4 = activity.contentBinding;
                        if (addBwBinding4 == null) {
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                        ((MaterialButton) addBwBinding4.buttonAdd).setEnabled(true);
                    } else {
                        AddBwBinding addBwBinding5 = activity.contentBinding;
                        if (addBwBinding5 == null) {
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                        ((MaterialButton) addBwBinding5.buttonAdd).setEnabled(false);
                        AddBwBinding addBwBinding6 = activity.contentBinding;
                        if (addBwBinding6 == null) {
                            Checks.throwUninitialized("b");
                            throw null;
                        }
                        ((EditText) addBwBinding6.editTextPhone).setError(activity.getString(R.string.sBwNumberError));
                    }
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                return;
            default:
                Checks.checkParameterNotNull("s", s);
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.mode) {
            case 0:
                return;
            default:
                Checks.checkParameterNotNull("s", s);
                return;
        }
    }

    /**
     * Holds the CountryActivity in mode 0 and the addBWActivity in mode 1.
     */
    public final AppCompatActivity host;
    /**
     * Holds the SharedPreferences.Editor in mode 0, which may be null and is checked before each
     * use, and the EditText in mode 1.
     */
    public final Object target;
}
