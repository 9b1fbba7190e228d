/*
 * Click handler for one rating star that turns its zero-based star index into a one-based rating
 * for RateDialog.submitRating.
 */
package app.dialog2;

import android.view.View;

public final class RatingStarClickListener implements View.OnClickListener {
    public final int index;
    public final RateDialog rateDialog;

    public RatingStarClickListener(RateDialog rateDialog, int index) {
        this.index = index;
        this.rateDialog = rateDialog;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        RateDialog rateDialog = this.rateDialog;
        // Indices 0 to 3 map to ratings 1 to 4, and index 4 or any other value gives 5. For
        // example, the third star (index 2) submits 3.
        switch (index) {
            case 0:
                rateDialog.submitRating(1);
                return;
            case 1:
                rateDialog.submitRating(2);
                return;
            case 2:
                rateDialog.submitRating(3);
                return;
            case 3:
                rateDialog.submitRating(4);
                return;
            default:
                rateDialog.submitRating(5);
                return;
        }
    }
}
