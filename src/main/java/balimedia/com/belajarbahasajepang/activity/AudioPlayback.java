package balimedia.com.belajarbahasajepang.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Shows "Playing..." while the player loads url() on a background thread, then starts playback on
 * the UI thread; the completion listener dismisses the dialog, or a failed load does.
 */
public abstract class AudioPlayback extends AsyncTask<String, String, String> {
    public final Context context;
    public ProgressDialog dialog;
    public MediaPlayer mediaPlayer;

    public AudioPlayback(Context context) {
        this.context = context;
    }

    public abstract String url();

    public abstract MediaPlayer.OnCompletionListener completionListener();

    @Override
    public void onPreExecute() {
        dialog = new ProgressDialog(context);
        dialog.setMessage("Playing...");
        dialog.show();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
    }

    @Override
    public String doInBackground(String... strings) {
        try {
            mediaPlayer.setDataSource(url());
            mediaPlayer.prepare();
        } catch (Exception e) {
            Log.d("TTS", e.toString());
            return e.toString();
        }
        return "";
    }

    /** s is "" once the player is prepared, or else the error, which only closes the dialog. */
    @Override
    public void onPostExecute(String s) {
        if (!s.isEmpty()) {
            dialog.dismiss();
            return;
        }
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(completionListener());
    }

    public final ProgressDialog getDialog() {
        return dialog;
    }
}
