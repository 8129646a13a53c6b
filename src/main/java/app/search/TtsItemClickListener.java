/*
 * Speaks a tapped detail-screen row aloud. The row's VocabularyItem text is URL-encoded into a
 * Japanese text-to-speech request and stored on the activity's url field. A new AudioTask is then
 * started with no arguments. This mirrors the audio branches of ResultItemClickListener.
 */
package app.search;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.onboarding.kana.DictionaryRepository;
import balimedia.com.belajarbahasajepang.activity.DetailActivity;

import model.VocabularyItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class TtsItemClickListener implements AdapterView.OnItemClickListener {

    public final DetailActivity activity;


    public TtsItemClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapter, View view, final int position, long id) {
        DetailActivity detailActivity = this.activity;

        // position is used directly as an index into detailKata's results.
        DictionaryRepository repository = detailActivity.detailKata;

        String tts = ((VocabularyItem) repository.getResults().get(position)).text;

        String url_tts = "";

        try {
            url_tts = URLEncoder.encode(tts, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // If encoding had failed, url_tts would still be empty at this point.
        String u = "https://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=32&client=tw-ob&q=" + url_tts + "&tl=ja";
        detailActivity.url = u;

        Log.d("URL", u);

        DetailActivity.AudioTask task = detailActivity.new AudioTask();
        task.execute(new String[0]);
    }


}
