/*
 * Routes link taps inside a catalog WebView: URLs containing set?id= open PblActivity, and every
 * other URL loads in the WebView itself.
 */
package app.compat;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import callfilter.app.CatalogActivity;
import callfilter.app.PblActivity;
import strings.StringSearch;

public final class CatalogWebViewClient extends WebViewClient {
    public final CatalogActivity activity;

    public CatalogWebViewClient(CatalogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request yields the string "null", which never matches, so the WebView loads as
        // usual.
        String urlString = String.valueOf(request != null ? request.getUrl() : null);
        if (StringSearch.contains(urlString, "set?id=")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(urlString));
            intent.setClass(activity, PblActivity.class);
            activity.startActivity(intent);
            // Returning true cancels the WebView's own load of this URL.
            return true;
        }
        return false;
    }
}
