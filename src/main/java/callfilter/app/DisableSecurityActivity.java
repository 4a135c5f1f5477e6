/*
 * Offers a screen of five buttons for pausing protection, plus the routine that stores the pause.
 * onCreate applies the stored theme, verifies that the content view and its buttons, cards, icon
 * and text exist, keeps only the five buttons in a DisableButtonsBinding wrapped with the root in
 * a GsonAdapter, and attaches a DisableSecurityClickListener to each button with its own index
 * from 0 to 4. disableProtection writes a deadline of now plus the given interval under "disable"
 * in the "Settings" preferences, shows a toast and opens MainActivity.
 */
package callfilter.app;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import views.ViewFinder;

import checks.Checks;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.compat.DisableSecurityClickListener;

import activity.ActivityEdgeToEdgeHelper;

import app.compat.InsetsDispatcher;

import layouts.DisableButtonsBinding;

import java.util.Date;
import java.util.WeakHashMap;

import serial.GsonAdapter;

import androidx.core.view.ViewCompat;
import viewsupport.ViewPropertyStore;

public final class DisableSecurityActivity extends AppCompatActivity {

  /**
   * binding pairs the root view with the button holder; buttonBinding is that holder unwrapped in
   * onCreate and stays null until then.
   */
  public GsonAdapter binding;
  public DisableButtonsBinding buttonBinding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    final var prefs = getSharedPreferences("app_prefs", MODE_PRIVATE);
    final var theme = prefs.getString("theme_key", "default");
    // The theme is set before inflation; unrecognized or missing values fall back to the base
    // theme.
    if ("blue_grey".equals(theme)) setTheme(R.style.Theme_CallFilter_BlueGrey);
    else if ("pixel_like".equals(theme)) setTheme(R.style.Theme_CallFilter_PixelLike);
    else setTheme(R.style.Theme_CallFilter);

    super.onCreate(savedInstanceState);
    ActivityEdgeToEdgeHelper.fromHoneycomb(this);

    // Inflated without a parent; the root must be a CoordinatorLayout and the content view a
    // ConstraintLayout, or the casts further down throw.
    final var view = getLayoutInflater().inflate(R.layout.activity_disable_security, null, false);

    {
      final int contentId = R.id.content_security;
      final var content = ViewFinder.findChildViewById(view, contentId);

      // Each lookup fails at once with the missing view's resource name rather than leaving a null
      // for later code to trip over.
      if (content == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(contentId)));
      }

      final int button27Id = R.id.button27;
      final var button27 = (MaterialButton) ViewFinder.findChildViewById(content, button27Id);
      if (button27 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(button27Id)));
      }

      final int button28Id = R.id.button28;
      final var button28 = (MaterialButton) ViewFinder.findChildViewById(content, button28Id);
      if (button28 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(button28Id)));
      }

      final int button29Id = R.id.button29;
      final var button29 = (MaterialButton) ViewFinder.findChildViewById(content, button29Id);
      if (button29 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(button29Id)));
      }

      final int button30Id = R.id.button30;
      final var button30 = (MaterialButton) ViewFinder.findChildViewById(content, button30Id);
      if (button30 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(button30Id)));
      }

      final int button31Id = R.id.button31;
      final var button31 = (MaterialButton) ViewFinder.findChildViewById(content, button31Id);
      if (button31 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(button31Id)));
      }

      // The cards, icon and text view are only checked for presence; none of them is stored.
      final int cardDisableButtonsId = R.id.cardDisableButtons;
      final var cardDisableButtons = (MaterialCardView) ViewFinder.findChildViewById(content, cardDisableButtonsId);
      if (cardDisableButtons == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(cardDisableButtonsId)));
      }

      final int cardDisableIntroId = R.id.cardDisableIntro;
      final var cardDisableIntro = (MaterialCardView) ViewFinder.findChildViewById(content, cardDisableIntroId);
      if (cardDisableIntro == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(cardDisableIntroId)));
      }

      final int iconDisableIntroId = R.id.iconDisableIntro;
      final var iconDisableIntro = (ImageView) ViewFinder.findChildViewById(content, iconDisableIntroId);
      if (iconDisableIntro == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(iconDisableIntroId)));
      }

      final int textView11Id = R.id.textView11;
      final var textView11 = (TextView) ViewFinder.findChildViewById(content, textView11Id);
      if (textView11 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(content.getResources().getResourceName(textView11Id)));
      }

      final ConstraintLayout contentLayout = (ConstraintLayout) content;
      // Only the five buttons are kept, in the order button27 to button31, matching the fields
      // read back when the listeners are attached.
      final var buttons = new DisableButtonsBinding(button27, button28, button29, button30, button31);

      final CoordinatorLayout root = (CoordinatorLayout) view;

      // Every later read of binding goes through a null check that calls the
      // uninitialized-property helper if the field is unset.
      var newBinding = new GsonAdapter(root, buttons);
      binding = newBinding;

      setContentView(root);

      final var rootBinding = binding;

      if (rootBinding == null) {
        Checks.throwUninitializedProperty("a");
        throw null;
      } else {
        // buttonBinding must be set here, because the listener wiring below reads only this field.
        this.buttonBinding = (DisableButtonsBinding) rootBinding.delegate;

        final var disableView = findViewById(R.id.disable);
        final var insetsHandler = new InsetsDispatcher(24);
        final WeakHashMap viewMap = ViewPropertyStore.viewMap;

        // Each activity in this package hands its own constant to InsetsDispatcher; here it is 24
        // for the view with ID disable.
        ViewCompat.setOnApplyWindowInsetsListener(disableView, insetsHandler);

        {
          final var it = getSupportActionBar();

          if (it != null) {
            it.setDisplayHomeAsUpEnabled(true);
          }
        }

        // Each button is wired in turn after re-reading buttonBinding and checking it; the deep
        // nesting only chains those checks.
        DisableButtonsBinding buttonBinding2 = buttonBinding;

        if (buttonBinding2 == null) {
          Checks.throwUninitializedProperty("b");
          throw null;
        } else {
          // Indices 0 to 4 go to button27 through button31 in order, so reordering the buttons
          // means changing these indices to match.
          buttonBinding2.button27.setOnClickListener(new DisableSecurityClickListener(
              this, 0));

          DisableButtonsBinding buttonBinding3 = buttonBinding;
          if (buttonBinding3 == null) {
            Checks.throwUninitializedProperty("b");
            throw null;
          } else {
            buttonBinding3.button28.setOnClickListener(new DisableSecurityClickListener(
                this, 1));

            DisableButtonsBinding buttonBinding4 = buttonBinding;
            if (buttonBinding4 == null) {
              Checks.throwUninitializedProperty("b");
              throw null;
            } else {
              buttonBinding4.button29.setOnClickListener(
                  new DisableSecurityClickListener(this, 2));

              DisableButtonsBinding buttonBinding5 = buttonBinding;
              if (buttonBinding5 == null) {
                Checks.throwUninitializedProperty("b");
                throw null;
              } else {
                buttonBinding5.button30.setOnClickListener(
                    new DisableSecurityClickListener(this, 3));

                DisableButtonsBinding buttonBinding6 = buttonBinding;
                if (buttonBinding6 == null) {
                  Checks.throwUninitializedProperty("b");
                  throw null;
                } else {
                  buttonBinding6.button31.setOnClickListener(
                      new DisableSecurityClickListener(
                          this, 4));

                  return;
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Checks.checkNotNullParameter("item", item);

    if (item.getItemId() == android.R.id.home) {
      finish();
    }

    return super.onOptionsItemSelected(item);
  }

  /**
   * Stores the end of the pause as the current time plus interval in milliseconds. Example: an
   * interval of 3,600,000 at a clock of 1,000,000 stores 4,600,000. Unlike the start command in
   * ConnectorActivity, it neither checks the subscription flag nor sets "protectionDisabled".
   */
  public final void disableProtection(long interval) {
    final var c = new Date(System.currentTimeMillis());
    final var disabledUntil = c.getTime() + interval;
    // The application context opens the same "Settings" file the other screens read, since name
    // and mode match.
    SharedPreferences preferenceEdit = getApplicationContext().getSharedPreferences("Settings", MODE_PRIVATE);
    // A null preferences object skips both the write and apply, but the toast and the navigation
    // still happen.
    final var preferenceEditor = preferenceEdit != null ? preferenceEdit.edit() : null;

    if (preferenceEditor != null) {
      preferenceEditor.putLong("disable", disabledUntil);
    }

    if (preferenceEditor != null) {
      // apply updates the in-memory preferences at once and writes to disk in the background.
      preferenceEditor.apply();
    }

    // Duration 0 is Toast.LENGTH_SHORT.
    Toast.makeText(getApplicationContext(), getString(R.string.sDisableSecurityToast), 0).show();
    // The Intent carries no flags, and this activity does not call finish here.
    startActivity(new Intent(getApplicationContext(), MainActivity.class));
  }

  public static final int DEFAULT_MODE = 0;
}
