/*
 * Shows a coin ID entry screen: onCreate applies the stored theme, inflates and checks every
 * required view, wraps the content views in a holder, then restores any saved ID and attaches
 * listeners. loadSavedCoin reads the "coinOrder" string and the "isSubscribed" flag from the
 * "Settings" preferences and fills the text field and a status line. Both methods share the
 * contentBinding field, which must be set before loadSavedCoin or any listener wiring runs,
 * otherwise the uninitialized-property helper is called.
 */
package callfilter.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.x_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.ViewFinder;

import checks.Checks;

import app.compat.CoinClickListener;

import activity.ActivityEdgeToEdgeHelper;

import app.compat.InsetsDispatcher;

import refresh.ReloadCallback;

import serial.GsonAdapter;

import androidx.core.view.ViewCompat;
import viewsupport.ViewPropertyStore;

import java.util.WeakHashMap;

/**
 * Activity for entering and saving a coin ID.
 *
 * <p>Provides swipe-to-refresh support.
 */
public final class CoinActivity extends AppCompatActivity {

  public static final int DEFAULT_MODE = 0;

  public GsonAdapter binding;
  /**
   * Holder unwrapped from binding.delegate in onCreate; it stays null until then and every later
   * read checks it.
   */
  public x_2 contentBinding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    final var app = getSharedPreferences("app_prefs", MODE_PRIVATE);
    final var theme = app.getString("theme_key", "default");
    // The theme is applied before inflation; unrecognized or missing values fall back to the base
    // theme.
    if ("blue_grey".equals(theme)) setTheme(R.style.Theme_CallFilter_BlueGrey);
    else if ("pixel_like".equals(theme)) setTheme(R.style.Theme_CallFilter_PixelLike);
    else setTheme(R.style.Theme_CallFilter);

    super.onCreate(savedInstanceState);
    ActivityEdgeToEdgeHelper.fromHoneycomb(this);

    final View view = getLayoutInflater().inflate(R.layout.activity_coin, null, false);
    final CoordinatorLayout root = (CoordinatorLayout) view;
    // Every required child is looked up here and a missing one throws with its resource name, so a
    // layout change surfaces at startup instead of at first use.
    final View content = ViewFinder.findChildViewById(view, R.id.content_coin);
    if (content == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.content_coin)));
    }

    final Button button45 = (Button) ViewFinder.findChildViewById(content, R.id.button45);
    if (button45 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(R.id.button45)));
    }
    final Button button46 = (Button) ViewFinder.findChildViewById(content, R.id.button46);
    if (button46 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(R.id.button46)));
    }
    final EditText editText = (EditText) ViewFinder.findChildViewById(content, R.id.editTextTextPersonName);
    if (editText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(R.id.editTextTextPersonName)));
    }
    // The content view itself doubles as the SwipeRefreshLayout, so the root of content_coin must
    // be that type or this cast throws.
    final SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) content;
    // textView29 and textView32 are only checked for presence and are not kept in the holder.
    if ((TextView) ViewFinder.findChildViewById(content, R.id.textView29) == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(R.id.textView29)));
    }
    if ((TextView) ViewFinder.findChildViewById(content, R.id.textView32) == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(R.id.textView32)));
    }
    final TextView textView33 = (TextView) ViewFinder.findChildViewById(content, R.id.textView33);
    if (textView33 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(R.id.textView33)));
    }
    final TextView textView34 = (TextView) ViewFinder.findChildViewById(content, R.id.textView34);
    if (textView34 == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(R.id.textView34)));
    }

    // Six of the eight checked views go into the holder together with the constant 2; the field
    // names read back later depend on that class's layout.
    final x_2 contentViews = new x_2(button45, button46, editText, swipeRefresh, textView33, textView34, 2);
    binding = new GsonAdapter(root, contentViews);

    setContentView(root);

    final var inflated = binding;

    if (inflated == null) {
      Checks.throwUninitializedProperty("a");
      throw null;
    }

    // contentBinding must be assigned here, because loadSavedCoin and the listener wiring below
    // read only this field.
    contentBinding = (x_2) inflated.delegate;

    final var pad = findViewById(R.id.coin);

    final var handler = new InsetsDispatcher(20);
    final WeakHashMap viewMap = ViewPropertyStore.viewMap;
    ViewCompat.setOnApplyWindowInsetsListener((View) pad, handler);

    {
      final var abSrc = getSupportActionBar();

      if (abSrc != null) {
        abSrc.setDisplayHomeAsUpEnabled(true);
      }
    }

    // Runs after contentBinding is set; with nothing saved, the field and the status line keep
    // their layout defaults.
    loadSavedCoin();

    // Each listener step re-reads contentBinding, checks it, then casts one holder field to the
    // widget type it expects, so a changed holder layout shows up as a ClassCastException here.
    final var c = contentBinding;

    if (c == null) {
      Checks.throwUninitializedProperty("b");
      throw null;
    }
    ((SwipeRefreshLayout) c.e).setOnRefreshListener(new ReloadCallback(8, this));

    // The three click listeners all receive this activity and differ only by the index 0, 1 or 2.
    final var c2 = contentBinding;

    if (c2 == null) {
      Checks.throwUninitializedProperty("b");
      throw null;
    }
    ((Button) c2.b).setOnClickListener(new CoinClickListener(this, 0));

    final var c3 = contentBinding;

    if (c3 == null) {
      Checks.throwUninitializedProperty("b");
      throw null;
    }
    ((TextView) c3.g).setOnClickListener(new CoinClickListener(this, 1));

    final var c4 = contentBinding;

    if (c4 == null) {
      Checks.throwUninitializedProperty("b");
      throw null;
    }
    ((Button) c4.c).setOnClickListener(new CoinClickListener(this, 2));
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Checks.checkNotNullParameter("item", item);
    if (item.getItemId() == android.R.id.home) finish();
    return super.onOptionsItemSelected(item);
  }

  /**
   * Restores the saved ID into the form. Example: coinOrder "ABC" with isSubscribed true fills the
   * field with "ABC" and shows the saved message; with isSubscribed false it shows the
   * not-verified message instead. An empty or absent ID leaves the form untouched.
   */
  public final void loadSavedCoin() {
    final SharedPreferences prefs = getSharedPreferences("Settings", 0);
    String coinOrder = null;
    if (prefs != null) coinOrder = prefs.getString("coinOrder", "");
    // A missing preferences object and a stored null both become "", which the check below treats
    // as no saved ID.
    if (coinOrder == null) coinOrder = "";

    // The stored flag tells a saved id that is (still) taken for verified from one the server refused.
    boolean isSubscribed = false;
    if (prefs != null) {
      isSubscribed = prefs.getBoolean("isSubscribed", false);
    }

    if (!coinOrder.equals("")) {
      var c = contentBinding;

      if (c == null) {
        Checks.throwUninitializedProperty("b");
        throw null;
      }

      ((EditText) c.d).setText(coinOrder);

      if (isSubscribed) {
        var c2 = contentBinding;

        if (c2 == null) {
          Checks.throwUninitializedProperty("b");
          throw null;
        }

        ((TextView) c2.f_2).setText(getString(R.string.coin_id_enteres_and_saved));
        return;
      } else {
        var c3 = contentBinding;

        if (c3 == null) {
          Checks.throwUninitializedProperty("b");
          throw null;
        }

        ((TextView) c3.f_2).setText(getString(R.string.coin_not_verified));
      }
      return;
    }
  }
}
