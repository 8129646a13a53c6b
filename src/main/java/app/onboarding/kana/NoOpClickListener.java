/*
 * Dialog click listener whose onClick does nothing, leaving the dialog's own button handling as
 * the only effect.
 */
package app.onboarding.kana;

import android.content.DialogInterface;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    public NoOpClickListener(RatingDialog ratingDialog) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do nothing
    }

}
