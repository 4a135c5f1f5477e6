package callfilter.app;

import android.app.role.RoleManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telecom.TelecomManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.UUID;

import activity.ActivityEdgeToEdgeHelper;

import app.compat.ApiCompat;
import app.compat.InsetsDispatcher;

import callfilter.app.ui.recent.RecentFragment;
import callfilter.app.ui.settings.SettingsFragment;
import callfilter.app.ui.status.StatusFragment;

/**
 * The launcher: the status, recent-calls and settings screens, one at a time, switched from the
 * bottom bar.
 */
public final class MainActivity extends AppCompatActivity {
    /** Read by InsetsDispatcher's top-only branch (kind 2), the one this screen uses. */
    public static int ZERO;

    // A granted role changes what the status screen shows, so it is rebuilt.
    private final ActivityResultLauncher<Intent> roleRequest = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A refused or cancelled request leaves the screen as it is.
                if (result.getResultCode() == RESULT_OK) {
                    recreate();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate so the inflated views pick it up.
        String theme = getSharedPreferences("app_prefs", MODE_PRIVATE).getString("theme_key", "default");
        if ("blue_grey".equals(theme)) {
            setTheme(R.style.Theme_CallFilter_BlueGrey);
        } else if ("pixel_like".equals(theme)) {
            setTheme(R.style.Theme_CallFilter_PixelLike);
        } else {
            setTheme(R.style.Theme_CallFilter);
        }
        super.onCreate(savedInstanceState);
        ActivityEdgeToEdgeHelper.enableEdgeToEdge(this);
        // The installation id, sent to the servers as id/app_id and in the user agent: made once.
        SharedPreferences security = getSharedPreferences("Security", MODE_PRIVATE);
        // A missing key also reads as empty, so the id is made on first start and reused after
        // that.
        if (security.getString("key", "").isEmpty()) {
            // A UUID without its four hyphens: 32 hex characters.
            security.edit().putString("key", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        setContentView(R.layout.activity_main);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container), new InsetsDispatcher(2));
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            // Any id other than recent or settings, navigation_status included, opens the status
            // screen. Each switch builds a new fragment.
            Fragment screen = id == R.id.navigation_recent ? new RecentFragment()
                    : id == R.id.navigation_settings ? new SettingsFragment() : new StatusFragment();
            // replace, not add, so only one screen is shown. With no back stack entry, back leaves
            // the activity rather than the screen.
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, screen).commit();
            setTitle(item.getTitle());
            return true;
        });
        // Only on first creation: after a restore the fragment manager brings back the shown
        // screen itself.
        if (savedInstanceState == null) {
            // Selecting the item fires the listener above, which puts in the first screen and sets
            // the title.
            navView.setSelectedItemId(R.id.navigation_status);
        }
    }

    /** Asks to become the call-screening app (Android 10+), before that the default dialer. */
    public final void requestDefaultRole() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 the call-screening role is asked for through RoleManager.
            intent = ApiCompat.createCallScreeningRoleIntent(getSystemService(RoleManager.class));
        } else {
            intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER)
                    .putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getPackageName());
        }
        roleRequest.launch(intent);
    }

    /**
     * Requests 61 and 62 come from the settings screen's contact switches (ignore, show); a refusal
     * unchecks them, a grant stores the switch's setting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is cancelled, counts as refused.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Other request codes fall through and are ignored.
        if ((requestCode == 61 || requestCode == 62) && !granted) {
            sendBroadcast(new Intent("CONTACTS_NOT_GRANTED"));
        } else if (requestCode == 61 || requestCode == 62) {
            // 61 stores ignoreContacts, 62 showContacts.
            getSharedPreferences("Settings", MODE_PRIVATE).edit()
                    .putBoolean(requestCode == 61 ? "ignoreContacts" : "showContacts", true).apply();
        }
    }
}
