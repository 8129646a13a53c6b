/*
 * Dismisses the dialog held by an audio task once its MediaPlayer finishes playback. One listener
 * class serves two task types: the constructor records kind 0 for the search task or 1 for the
 * phrases task, and onCompletion casts owner back by that kind before dismissing.
 */
package app.search;

import android.media.MediaPlayer;

import app.lesson.PhrasesFragment;
import balimedia.com.belajarbahasajepang.activity.SearchActivity;

public final class CompletionDismissListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object owner;

    public CompletionDismissListener(SearchActivity.AudioTask task) {
        this.kind = 0;

        this.owner = task;
    }

    public CompletionDismissListener(PhrasesFragment.AudioTask task) {
        this.kind = 1;
        this.owner = task;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.kind) {
            case 0:
                SearchActivity.AudioTask searchTask = (SearchActivity.AudioTask) this.owner;
                searchTask.getDialog().dismiss();
                break;
            // Any kind other than 0 is treated as a phrases task; the constructors set kind only
            // to 0 or 1.
            default:
                PhrasesFragment.AudioTask phrasesTask = (PhrasesFragment.AudioTask) this.owner;
                phrasesTask.getProgressDialog().dismiss();
        }
    }

}
