/*
 * Runs a word search against tb_kata. Tapping the search button builds a new DictionaryRepository,
 * loads the rows that match the typed text, wraps the repository's items in a VocabularyAdapter
 * and gives that adapter to the list. Item taps and the back button go to listener objects that
 * are handed this activity. The repository field is replaced on every search and is exposed
 * through getRepository, and AudioTask gives AudioPlayback whatever url holds when it is asked.
 */
package balimedia.com.belajarbahasajepang.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.VocabularyAdapter;
import app.onboarding.kana.DictionaryRepository;
import app.search.BackButtonListener;
import app.search.CompletionDismissListener;
import app.search.ResultItemClickListener;

import balimedia.com.belajarbahasajepang.R;

/**
 * Lists the tb_kata rows whose text, reading or meaning contains the typed text.
 */
public class SearchActivity extends AppCompatActivity {
    public DictionaryRepository repository;
    public String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        EditText searchField = findViewById(R.id.search_field);
        ListView listView = findViewById(R.id.list_view);
        findViewById(R.id.search_button).setOnClickListener(view -> {
            // A new repository is built on every tap, so each search starts from a fresh instance.
            repository = new DictionaryRepository(this, 1);
            String text = searchField.getText().toString();
            // An empty field would match every row, so it lists nothing.
            if (!text.isEmpty()) {
                // Wrapping the text in % turns LIKE into a substring match, so typing ma gives
                // %ma%.
                String pattern = "%" + text + "%";
                // The same pattern is bound to all three placeholders, so a row matches if any one
                // column contains the text.
                repository.load("select phrase, reading, meaning from tb_kata where phrase like ? or reading like ? or meaning like ?", pattern, pattern, pattern);
            }
            repository.setAdapter(new VocabularyAdapter(this, repository.items));
            listView.setAdapter(repository.getAdapter());
        });
        // This listener is set once here rather than on each search, so it stays in place after
        // the adapter is replaced.
        listView.setOnItemClickListener(new ResultItemClickListener(this));
        findViewById(R.id.back).setOnClickListener(new BackButtonListener(this));
    }

    public DictionaryRepository getRepository() {
        return repository;
    }

    /**
     * As an inner class, url() reads the activity's url field each time it is called instead of
     * keeping a copy.
     */
    public class AudioTask extends AudioPlayback {
        public AudioTask() {
            super(SearchActivity.this);
        }

        @Override
        public String url() {
            return url;
        }

        @Override
        public MediaPlayer.OnCompletionListener completionListener() {
            return new CompletionDismissListener(this);
        }
    }
}
