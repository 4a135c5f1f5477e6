/*
 * Passes a fixed code to addReview_positive.openFinalReview depending on which of its buttons was
 * tapped, as set by the construction index.
 */
package app.compat;

import android.view.View;

import callfilter.app.addReview_positive;

public final class ReviewRatingClickListener implements View.OnClickListener {
    public final addReview_positive review;
    public final int index;

    public ReviewRatingClickListener(addReview_positive addreview_positive, int index) {
        this.index = index;
        this.review = addreview_positive;
    }

    @Override
    public final void onClick(View view) {
        addReview_positive addreview_positive = review;
        // The codes do not follow the index order: 0 gives 6, 1 gives 7, 2 gives 3 and 3 gives 4.
        // Any other index, for example 4 or -1, gives 8.
        switch (index) {
            case 0:
                addreview_positive.openFinalReview(6);
                return;
            case 1:
                addreview_positive.openFinalReview(7);
                return;
            case 2:
                addreview_positive.openFinalReview(3);
                return;
            case 3:
                addreview_positive.openFinalReview(4);
                return;
            default:
                addreview_positive.openFinalReview(8);
                return;
        }
    }
}
