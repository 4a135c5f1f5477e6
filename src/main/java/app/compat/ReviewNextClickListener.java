/*
 * Moves the review flow on from the addReview_question screen: index 0 opens addReview_negative,
 * and any other index opens addReview_positive.
 */
package app.compat;

import android.content.Intent;
import android.view.View;

import callfilter.app.addReview_negative;
import callfilter.app.addReview_positive;
import callfilter.app.addReview_question;

public final class ReviewNextClickListener implements View.OnClickListener {
    public final addReview_question question;
    public final int index;

    public ReviewNextClickListener(addReview_question addreview_question, int index) {
        this.index = index;
        this.question = addreview_question;
    }

    @Override
    public final void onClick(View view) {
        addReview_question addreview_question = question;
        switch (index) {
            case 0: {
                // The "phone" extra is copied from the intent that started addReview_question into
                // the next screen's intent, so the number travels along the flow. If it was
                // absent, null is put and the next screen sees no value.
                String phone = addreview_question.getIntent().getStringExtra("phone");
                Intent intent = new Intent(addreview_question, addReview_negative.class);
                intent.putExtra("phone", phone);
                addreview_question.startActivity(intent);
                return;
            }
            default: {
                String phone = addreview_question.getIntent().getStringExtra("phone");
                Intent intent = new Intent(addreview_question, addReview_positive.class);
                intent.putExtra("phone", phone);
                addreview_question.startActivity(intent);
                return;
            }
        }
    }
}
