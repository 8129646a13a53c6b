/*
 * Dismisses the detail audio task's dialog when its MediaPlayer reports that playback is complete;
 * the task is fixed at construction.
 */
package app.search;

import android.media.MediaPlayer;

import balimedia.com.belajarbahasajepang.activity.DetailActivity;

public final class DismissOnCompletionListener implements MediaPlayer.OnCompletionListener {

    public final DetailActivity.AudioTask owner;


    public DismissOnCompletionListener(DetailActivity.AudioTask task) {

        this.owner = task;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.owner.getDialog().dismiss();
    }
}
