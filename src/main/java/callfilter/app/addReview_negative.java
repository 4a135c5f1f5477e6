package callfilter.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import activity.ActivityEdgeToEdgeHelper;

import app.compat.InsetsDispatcher;
import app.compat.ReviewClickListener;

/**
 * Negative review of the "phone" extra (AskActivity, the ask notification's Block action,
 * addReview_question): button1..button7 get ReviewClickListener 0..6. Modes 0..5 name a category
 * and go on to addReview_final; mode 6 sends "unwanted call" at once.
 */
public final class addReview_negative extends AppCompatActivity {
    /** Read (and not used) by InsetsDispatcher. */
    public static int DEFAULT_CODE;

    @Override
    public final void onCreate(Bundle bundle) {
        // The theme has to be set before super.onCreate so the inflated views pick it up.
        String theme = getSharedPreferences("app_prefs", MODE_PRIVATE).getString("theme_key", "default");
        if ("blue_grey".equals(theme)) {
            setTheme(R.style.Theme_CallFilter_BlueGrey);
        } else if ("pixel_like".equals(theme)) {
            setTheme(R.style.Theme_CallFilter_PixelLike);
        } else {
            setTheme(R.style.Theme_CallFilter);
        }
        super.onCreate(bundle);
        ActivityEdgeToEdgeHelper.apply(this);
        setContentView(R.layout.activity_add_review_negative);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.add_negative), new InsetsDispatcher(12));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The order matters: button i gets mode i, so button7 is mode 6, the direct "unwanted
        // call" send.
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7};
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new ReviewClickListener(this, i));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The up arrow closes the screen; the item still goes on to super.
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * The review of this category continues on addReview_final as a negative one (type "1", as
     * ReviewClickListener's direct send), like addReview_positive.openFinalReview does with type "5".
     */
    public final void openFinalReview(int category) {
        Intent intent = new Intent(this, addReview_final.class);
        // Passed as a string: category 3 becomes "3".
        intent.putExtra("category", String.valueOf(category));
        // The phone extra is passed on as received; it is null if this screen got none.
        intent.putExtra("phone", getIntent().getStringExtra("phone"));
        intent.putExtra("type", "1");
        startActivity(intent);
    }
}
