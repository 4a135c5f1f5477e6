package callfilter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
    private static int primaryColor(MainActivity2 activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void opensWithSavedThemeAndPadsMainViewBySystemBars() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() stores the theme at once, before the activity reads it while starting up.
        context.getSharedPreferences("app_prefs", 0).edit().putString("theme_key", "blue_grey").commit();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // Expects the blue_grey theme's colorPrimary, fully opaque.
        assertEquals(0xFF546E7A, primaryColor(activity));

        View main = activity.findViewById(R.id.main);
        assertNotNull(main);
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 24, 3, 48)).build();
        ViewCompat.dispatchApplyWindowInsets(main, insets);
        assertEquals(24, main.getPaddingTop());
        assertEquals(48, main.getPaddingBottom());
        assertEquals(1, main.getPaddingLeft());
    }

    @Test
    public void unknownThemeFallsBackToDefault() {
        Context context = RuntimeEnvironment.getApplication();
        // A theme key with no matching theme must fall back to the default primary colour.
        context.getSharedPreferences("app_prefs", 0).edit().putString("theme_key", "neon").commit();
        MainActivity2 activity = Robolectric.buildActivity(MainActivity2.class).setup().get();
        assertEquals(context.getColor(R.color.cf_primary), primaryColor(activity));
    }
}
