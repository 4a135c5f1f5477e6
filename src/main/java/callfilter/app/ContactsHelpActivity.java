/*
 * Shows a scrolling help screen with one action button and closes itself once a permission request
 * with code 41 comes back granted. onCreate applies the stored theme, checks that the button and
 * three text views exist, wraps the scroll view and the button in a holder, and attaches the
 * insets listener and the click listener through that holder. onRequestPermissionsResult reacts
 * only to the first result of request 41.
 */
package callfilter.app;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import views.ViewFinder;

import checks.Checks;

import com.google.android.gms.internal.measurement.f4_2;
import com.google.android.material.datepicker.ScreenClickListener;

import activity.ActivityEdgeToEdgeHelper;

import app.compat.InsetsDispatcher;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;
import viewsupport.ViewPropertyStore;

public final class ContactsHelpActivity extends AppCompatActivity {

  public f4_2 binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    final var prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
    final var theme = prefs.getString("theme_key", "default");
    // The theme is chosen before inflation; any unrecognized value falls back to the base theme.
    if ("blue_grey".equals(theme)) setTheme(R.style.Theme_CallFilter_BlueGrey);
    else if ("pixel_like".equals(theme)) setTheme(R.style.Theme_CallFilter_PixelLike);
    else setTheme(R.style.Theme_CallFilter);

    super.onCreate(savedInstanceState);
    ActivityEdgeToEdgeHelper.fromHoneycomb(this);

    final var view = getLayoutInflater().inflate(R.layout.activity_contacts_help, null, false);
    final int buttonId = R.id.button49;
    final var button49 = (Button) ViewFinder.findChildViewById(view, R.id.button49);

    if (button49 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(buttonId)));
    }

    // The inflated root is itself the ScrollView; a different root type makes this cast throw.
    final ScrollView scrollView = (ScrollView) view;

    // These three text views are only checked for presence and are not stored.
    if ((TextView) ViewFinder.findChildViewById(view, R.id.textView47) == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textView47)));
    }
    if ((TextView) ViewFinder.findChildViewById(view, R.id.textView48) == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textView48)));
    }
    if ((TextView) ViewFinder.findChildViewById(view, R.id.textView49) == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.textView49)));
    }

    // The holder takes the root ScrollView twice plus the button; its fields m and l are read back
    // below as ScrollView and Button.
    var viewBinding = new f4_2(scrollView, button49, scrollView);
    binding = viewBinding;

    setContentView(scrollView);

    final var scrollBinding = binding;

    if (scrollBinding == null) {
      Checks.throwUninitializedProperty("b");
      throw null;
    }

    // The insets listener goes on the ScrollView read back from the holder, which is the same root
    // view set as content.
    final ScrollView insetsView = (ScrollView) scrollBinding.m;
    final var handler = new InsetsDispatcher(21);
    final WeakHashMap viewMap = ViewPropertyStore.viewMap;
    ViewCompat.setOnApplyWindowInsetsListener(insetsView, handler);

    final var actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    // Button clicks are delegated to ScreenClickListener, which receives the constant 4 and this
    // activity.
    final var views = binding;

    if (views == null) {
      Checks.throwUninitializedProperty("b");
      throw null;
    }

    ((Button) views.l).setOnClickListener(new ScreenClickListener(4, this));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Checks.checkNotNullParameter("item", item);

    if (item.getItemId() == android.R.id.home) {
      finish();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    Checks.checkNotNullParameter("permissions", permissions);
    Checks.checkNotNullParameter("grantResults", grantResults);
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Other request codes are ignored after the superclass has seen them.
    if (requestCode != 41) return;
    // An empty result array yields null and leaves the screen open; only the first entry is
    // checked, so further permissions in the same request have no effect.
    final Integer primary = grantResults.length == 0 ? null : grantResults[0];
    boolean granted = false;
    if (primary != null && primary == PackageManager.PERMISSION_GRANTED) granted = true;
    if (granted) {
      finish();
    }
  }

  public static final int DEFAULT_MODE = 0;
}
