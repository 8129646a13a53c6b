/*
 * Shows one lesson's word list. onCreate reads the rows into a DictionaryRepository, wraps that
 * same list in a VocabularyAdapter and puts it in a ListView. Taps go to TtsItemClickListener.
 * AudioTask plays whatever url holds and hands playback completion to DismissOnCompletionListener.
 */
package balimedia.com.belajarbahasajepang.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.VocabularyAdapter;
import app.onboarding.kana.DictionaryRepository;
import app.search.BackButtonListener;
import app.search.DismissOnCompletionListener;
import app.search.TtsItemClickListener;

import balimedia.com.belajarbahasajepang.R;

/**
 * The words of one lesson: the extra "title" is shown and "query" is the fid of its tb_kata rows.
 */
public class DetailActivity extends AppCompatActivity {
    public DictionaryRepository detailKata;
    /**
     * AudioTask.url() reads this on the background thread, so it must be set before the task is
     * executed.
     */
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        detailKata = new DictionaryRepository(this, 1);
        // The extra is bound to the ? placeholder. The rows are loaded before the adapter is set,
        // so the ListView's first count already includes them and no notifyDataSetChanged is
        // needed.
        detailKata.load("select phrase, reading, meaning from tb_kata where fid = ?", getIntent().getStringExtra("query"));
        detailKata.setAdapter(new VocabularyAdapter(this, detailKata.items));
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(detailKata.getAdapter());
        listView.setOnItemClickListener(new TtsItemClickListener(this));
        findViewById(R.id.back).setOnClickListener(new BackButtonListener(this));
    }

    /**
     * As an inner class it reads the activity's current url each time url() is called, and it
     * passes the activity as the progress dialog's context.
     */
    public class AudioTask extends AudioPlayback {
        public AudioTask() {
            super(DetailActivity.this);
        }

        @Override
        public String url() {
            return url;
        }

        @Override
        public MediaPlayer.OnCompletionListener completionListener() {
            return new DismissOnCompletionListener(this);
        }
    }
}
