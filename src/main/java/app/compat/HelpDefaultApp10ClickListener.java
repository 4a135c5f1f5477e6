/*
 * Handles the two buttons of the HelpDefaultApp10 screen, told apart by the index given at
 * construction: index 0 opens the privacy-policy URL from string resources in a viewer, and any
 * other index records the user's agreement and closes the screen with an OK result that carries
 * "result"="ok".
 */
package app.compat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.HelpDefaultApp10;
import callfilter.app.R;

public final class HelpDefaultApp10ClickListener implements View.OnClickListener {
    public final HelpDefaultApp10 app;
    public final int index;

    public HelpDefaultApp10ClickListener(HelpDefaultApp10 helpDefaultApp10, int index) {
        this.index = index;
        this.app = helpDefaultApp10;
    }

    @Override
    public final void onClick(View view) {
        HelpDefaultApp10 helpDefaultApp10 = app;
        switch (index) {
            case 0:
                helpDefaultApp10.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(helpDefaultApp10.getString(R.string.sHelpPrivacyUrl))));
                return;
            default:
                // Writes isAgreed=true to the private "agreement" preferences through apply(),
                // which saves in the background. This happens before setResult(-1), which is
                // RESULT_OK, and finish(), so the caller receives the success result.
                SharedPreferences sharedPreferences = helpDefaultApp10.getSharedPreferences("agreement", 0);
                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (editor != null) {
                    editor.putBoolean("isAgreed", true);
                }
                if (editor != null) {
                    editor.apply();
                }
                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                helpDefaultApp10.setResult(-1, intent);
                helpDefaultApp10.finish();
                return;
        }
    }
}
