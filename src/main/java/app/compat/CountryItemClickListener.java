/*
 * Turns a tap on a theme list row into a saved theme choice. The row's ThemeItem key is compared
 * with the key stored in app_prefs, and only when they differ is the new key written and the
 * country screen recreated so it rebuilds with the new theme.
 */
package app.compat;

import android.view.View;
import android.widget.AdapterView;

import callfilter.app.CountryActivity;

import checks.Checks;

import java.util.List;

public final class CountryItemClickListener implements AdapterView.OnItemClickListener {
    public final List items;

    public CountryItemClickListener(List items, CountryActivity countryActivity) {
        this.items = items;
        this.activity = countryActivity;
    }

    public final CountryActivity activity;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The list must hold a ThemeItem at every position the view can report, or the get or the
        // cast fails.
        String themeKey = ((ThemeItem) this.items.get(position)).key;
        CountryActivity countryActivity = this.activity;
        Checks.checkParameterNotNull("context", countryActivity);
        String currentKey = countryActivity.getSharedPreferences("app_prefs", 0).getString("theme_key", "default");
        // A missing stored key counts as "default", so tapping the default row on a fresh install
        // changes nothing and skips a needless recreate.
        if (Checks.areEqual(themeKey, currentKey != null ? currentKey : "default")) {
            return;
        }
        Checks.checkParameterNotNull("themeKey", themeKey);
        countryActivity.getSharedPreferences("app_prefs", 0).edit().putString("theme_key", themeKey).apply();
        // apply updates the in-memory preferences at once, so the recreated activity already reads
        // the new key even before the disk write finishes.
        countryActivity.recreate();
    }
}
