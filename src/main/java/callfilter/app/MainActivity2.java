/*
 * Shows a plain screen from the activity_main2 layout. It applies the theme named in private
 * preferences before super.onCreate, enables edge-to-edge display, and routes window insets for
 * the main view to an InsetsDispatcher built with 3.
 */
package callfilter.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import activity.ActivityEdgeToEdgeHelper;

import app.compat.InsetsDispatcher;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import viewsupport.ViewPropertyStore;

public final class MainActivity2 extends AppCompatActivity {
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // An absent theme_key returns "default", and the null check keeps theme usable by the
        // equals calls below.
        String theme = getSharedPreferences("app_prefs", 0).getString("theme_key", "default");
        if (theme == null) {
            theme = "default";
        }
        // Any name other than "blue_grey" or "pixel_like" gets the base Theme_CallFilter.
        if (theme.equals("blue_grey")) {
            setTheme(R.style.Theme_CallFilter_BlueGrey);
        } else if (theme.equals("pixel_like")) {
            setTheme(R.style.Theme_CallFilter_PixelLike);
        } else {
            setTheme(R.style.Theme_CallFilter);
        }
        // The theme is applied before super.onCreate and before setContentView, so the layout is
        // inflated with it.
        super.onCreate(savedInstanceState);
        ActivityEdgeToEdgeHelper.enableEdgeToEdge(this);
        setContentView(R.layout.activity_main2);
        // main is found only after setContentView, because the lookup searches the layout set just
        // above.
        View mainView = findViewById(R.id.main);
        InsetsDispatcher insetsDispatcher = new InsetsDispatcher(3);
        // Reading the map makes sure ViewPropertyStore is initialized first
        WeakHashMap viewMap = ViewPropertyStore.viewMap;
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsDispatcher);
    }
}
