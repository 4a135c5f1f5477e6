/*
 * Picks a theme from stored preferences, inflates a layout holding a WebView and loads a remote
 * catalog page chosen by the stored user country. onCreate runs in a fixed order: theme before
 * super.onCreate, view lookup and binding before the WebView is configured, and WebView settings
 * before the URL is loaded. The country is read from the "Settings" preferences and decides both
 * the host and the last path segment of the URL.
 */
package callfilter.app;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import views.ViewFinder;

import checks.Checks;

import app.compat.CatalogWebViewClient;

import activity.ActivityEdgeToEdgeHelper;

import app.compat.InsetsDispatcher;

import serial.GsonAdapter;

import androidx.core.view.ViewCompat;
import viewsupport.ViewPropertyStore;

import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Shows the country-specific catalog in a {@link WebView} with JavaScript enabled.
 */
public final class CatalogActivity extends AppCompatActivity {

  public static final int DEFAULT_MODE = 0;

  public GsonAdapter binding;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    final var app = getSharedPreferences("app_prefs", MODE_PRIVATE);
    final var theme = app.getString("theme_key", "default");
    // The theme is set before any view is inflated so the layout picks it up; a missing or
    // unrecognized key falls back to the base theme.
    if ("blue_grey".equals(theme)) setTheme(R.style.Theme_CallFilter_BlueGrey);
    else if ("pixel_like".equals(theme)) setTheme(R.style.Theme_CallFilter_PixelLike);
    else setTheme(R.style.Theme_CallFilter);

    super.onCreate(savedInstanceState);
    ActivityEdgeToEdgeHelper.fromHoneycomb(this);

    final View root = getLayoutInflater().inflate(R.layout.activity_catalog, null, false);
    final CoordinatorLayout layout = (CoordinatorLayout) root;
    final WebView webView = (WebView) ViewFinder.findChildViewById(root, R.id.webView);
    // Inflation does not guarantee the child exists, so a layout without the WebView fails at once
    // with its resource name.
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.webView)));
    }
    binding = new GsonAdapter(layout, webView);
    setContentView(layout);

    final var pad = findViewById(R.id.catalog);
    final var handler = new InsetsDispatcher(19);
    final WeakHashMap viewMap = ViewPropertyStore.viewMap;
    ViewCompat.setOnApplyWindowInsetsListener(pad, handler);

    final var actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }

    final var views = binding;
    // binding was assigned a few lines above, so this branch runs only if the field was cleared in
    // between; if the helper returns, throw null raises a NullPointerException.
    if (views == null) {
      Checks.throwUninitializedProperty("b");
      throw null;
    }
    final var catalogView = (WebView) views.delegate;
    CatalogWebViewClient client = new CatalogWebViewClient(this);
    catalogView.setWebViewClient(client);
    WebSettings webSettings = catalogView.getSettings();
    // JavaScript is enabled for the catalog page, while mixed content is refused so a secure page
    // cannot pull plain-HTTP resources.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

    /* Determine country-specific catalog URL and load it. */
    final var context = catalogView.getContext();

    String country = null;
    {
      SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", 0);
      if (sharedPreferences != null) country = sharedPreferences.getString("uCountry", "nn");
      // A missing preferences object and a stored null both collapse to the placeholder code "nn".
      if (country == null) country = "nn";
    }

    StringBuilder url;
    // Only the exact upper-case "RU" switches to the alternative host; "ru" or any other stored
    // value uses the default host.
    if (country.equals("RU")) url = new StringBuilder("https://api.directory-ru.example/catalog/");
    else url = new StringBuilder("https://api.directory.example/catalog/");
    {
      // The country code is read again for the URL path.
      String code = "nn";
      SharedPreferences sharedPreferences = context.getSharedPreferences("Settings", 0);
      if (sharedPreferences != null) {
        final String stored = sharedPreferences.getString("uCountry", "nn");
        if (stored != null) code = stored;
      }
      // The path gets the lower-cased code plus a query flag, so "RU" ends in
      // "/catalog/ru?mode=wv" and an unset country ends in "/catalog/nn?mode=wv".
      catalogView.loadUrl(url.append(code.toLowerCase(Locale.ROOT)).append("?mode=wv").toString());
    }
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem item) {
    Checks.checkNotNullParameter("item", item);
    // The home arrow closes the screen, and the item is still passed on so the superclass decides
    // the return value.
    if (item.getItemId() == android.R.id.home) finish();
    return super.onOptionsItemSelected(item);
  }
}
