/*
 * Each listener holds one action code and the ask activity it was built for, and a tap runs the
 * matching branch against that activity. Three branches hand a fresh target activity to
 * forwardPhoneToActivity. One branch writes the caller's number straight into the list database
 * and closes the screen, and another opens the add-entry screen with the number and a type extra.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.calls.BwItem;
import app.calls.CallDatabase;
import callfilter.app.AskActivity;
import callfilter.app.MainActivity;
import callfilter.app.R;
import callfilter.app.addReview_negative;
import callfilter.app.addReview_positive;
import callfilter.app.ui.bwlist.addBWActivity;

/**
 * Dispatches the ask screen's buttons by action code: 0 negative review, 1 quick white-list add, 2
 * positive review, 3 add-entry screen, other codes main screen.
 */
public final /* synthetic */ class AskClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ AskActivity activity;

    public /* synthetic */ AskClickListener(AskActivity askActivity, int action) {
        this.action = action;
        this.activity = askActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        AskActivity askActivity = this.activity;
        switch (action) {
            case 0:
                askActivity.forwardPhoneToActivity(new addReview_negative());
                return;
            case 1:
                Context applicationContext = askActivity.getApplicationContext();
                CallDatabase callDatabase = new CallDatabase(applicationContext, "bwDB", null, 3, 1);
                Intent intent = askActivity.getIntent();
                // The number falls back to an empty string when the intent or its phone extra is
                // null, so the stored item never holds a null number.
                String phone = "";
                if (intent != null) {
                    String phoneExtra = intent.getStringExtra("phone");
                    if (phoneExtra != null) {
                        phone = phoneExtra;
                    }
                }
                callDatabase.addToList(new BwItem(2, phone, ""), askActivity.getApplicationContext());
                // Toast duration 0 is Toast.LENGTH_SHORT, and the application context lets the
                // toast outlive the finish() call that follows.
                Toast.makeText(askActivity.getApplicationContext(), askActivity.getString(R.string.sAskAddedBwToast), 0).show();
                askActivity.finish();
                return;
            case 2:
                askActivity.forwardPhoneToActivity(new addReview_positive());
                return;
            case 3:
                new addBWActivity();
                String phoneExtra = askActivity.getIntent().getStringExtra("phone");
                // The phone extra is passed on unchanged, together with a type of 1, so a missing
                // number reaches the add screen as null.
                Intent addIntent = new Intent(askActivity, (Class<?>) addBWActivity.class);
                addIntent.putExtra("phone", phoneExtra);
                addIntent.putExtra("type", 1);
                askActivity.startActivity(addIntent);
                return;
            default:
                askActivity.forwardPhoneToActivity(new MainActivity());
                return;
        }
    }
}
