/*
 * Handles the two buttons of the HelpDefaultApp79 screen, chosen by the construction index: index
 * 0 opens the privacy-policy URL from string resources, and every other index saves agreement,
 * returns an OK result with "result"="ok" and closes the screen.
 */
package app.compat;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import callfilter.app.HelpDefaultApp79;
import callfilter.app.R;

public final class HelpDefaultApp79ClickListener implements View.OnClickListener {
    public final HelpDefaultApp79 app;
    public final int index;

    public HelpDefaultApp79ClickListener(HelpDefaultApp79 helpDefaultApp79, int index) {
        this.index = index;
        this.app = helpDefaultApp79;
    }

    @Override
    public final void onClick(View view) {
        HelpDefaultApp79 helpDefaultApp79 = app;
        switch (index) {
            case 0:
                helpDefaultApp79.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(helpDefaultApp79.getString(R.string.sHelpPrivacyUrl))));
                return;
            default:
                // Mode 0 is MODE_PRIVATE. The flag is written only when an editor is obtained, and
                // apply() persists it asynchronously. setResult(-1), which is RESULT_OK, and
                // finish() then return control to the caller.
                SharedPreferences sharedPreferences = helpDefaultApp79.getSharedPreferences("agreement", 0);
                SharedPreferences.Editor editor = sharedPreferences != null ? sharedPreferences.edit() : null;
                if (editor != null) {
                    editor.putBoolean("isAgreed", true);
                }
                if (editor != null) {
                    editor.apply();
                }
                Intent intent = new Intent();
                intent.putExtra("result", "ok");
                helpDefaultApp79.setResult(-1, intent);
                helpDefaultApp79.finish();
                return;
        }
    }
}
