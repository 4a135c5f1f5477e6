/*
 * Routes clicks on the HelpPrivacy screen by the index fixed at construction: 0 opens the
 * privacy-policy URL and 1 opens the rules URL, both read from string resources, and any other
 * index moves on to a default-app help screen.
 */
package app.compat;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import callfilter.app.HelpDefaultApp10;
import callfilter.app.HelpDefaultApp79;
import callfilter.app.HelpPrivacy;
import callfilter.app.R;

public final class HelpPrivacyClickListener implements View.OnClickListener {
    public final HelpPrivacy privacy;
    public final int index;

    public HelpPrivacyClickListener(HelpPrivacy helpPrivacy, int index) {
        this.index = index;
        this.privacy = helpPrivacy;
    }

    @Override
    public final void onClick(View view) {
        HelpPrivacy helpPrivacy = privacy;
        switch (index) {
            case 0:
                helpPrivacy.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(helpPrivacy.getString(R.string.sHelpPrivacyUrl))));
                return;
            case 1:
                helpPrivacy.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(helpPrivacy.getString(R.string.sHelpRulesUrl))));
                return;
            default:
                // API 29+ uses a different default-app help screen
                helpPrivacy.startActivity(Build.VERSION.SDK_INT < 29 ? new Intent(helpPrivacy, HelpDefaultApp79.class)
                        : new Intent(helpPrivacy, HelpDefaultApp10.class));
                // Calling finish() after starting the next screen removes HelpPrivacy from the
                // back stack. For example, on SDK 28 the user lands on HelpDefaultApp79, and Back
                // does not come back here.
                helpPrivacy.finish();
                return;
        }
    }
}
