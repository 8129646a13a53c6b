/*
 * Hosts the app's screens. onCreate installs the bundled database, shows the hiragana fragment on
 * a fresh start and starts an AnalyticsTask. Menu choices swap the fragment in the single
 * container, either directly or as a SubMenuFragment carrying a query code, or they open
 * SearchActivity. Back presses ask for a rating until the rev preference is 1.
 */
package balimedia.com.belajarbahasajepang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.lesson.HiraganaFragment;
import app.lesson.KatakanaFragment;
import app.lesson.PhrasesFragment;
import app.lesson.SubMenuFragment;
import app.onboarding.kana.AppVersionReporter;
import app.onboarding.kana.RatingDialog;

import balimedia.com.belajarbahasajepang.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The launcher: one fragment container, switched from the options menu.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This runs before any fragment is shown, because the fragments need the database file to
        // exist before they open it.
        copyDatabase();
        // On recreation the fragment manager restores the previous fragment, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            show(new HiraganaFragment());
        }
        // This is outside the savedInstanceState check, so the task starts on every creation,
        // rotations included.
        new AppVersionReporter(this).new AnalyticsTask().execute();
    }

    /**
     * The fragments open db_jp_learn.db without creating it, so the asset copy is put in place
     * first.
     */
    public void copyDatabase() {
        File database = getDatabasePath("db_jp_learn.db");
        if (database.exists()) {
            return;
        }
        // On first run the databases directory may not exist yet, and FileOutputStream would fail
        // without it.
        database.getParentFile().mkdirs();
        try (InputStream in = getAssets().open("db_jp_learn.db"); OutputStream out = new FileOutputStream(database)) {
            byte[] buffer = new byte[8192];
            // Copies in chunks of up to 8192 bytes, writing only the count actually read, until
            // read returns -1 at the end of the asset.
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // Rethrown unchecked, so onCreate fails instead of continuing without a database.
            throw new IllegalStateException(e);
        }
    }

    public void show(Fragment fragment) {
        // replace removes whatever fragment the container held. No back stack entry is added, so
        // Back does not return to the previous fragment but reaches onBackPressed.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void showSubMenu(String query) {
        // The query travels in the fragment's arguments, which Android keeps when it recreates the
        // fragment.
        Bundle arguments = new Bundle();
        arguments.putString("query", query);
        SubMenuFragment fragment = new SubMenuFragment();
        fragment.setArguments(arguments);
        show(fragment);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.hiragana) {
            show(new HiraganaFragment());
        } else if (id == R.id.katakana) {
            show(new KatakanaFragment());
        } else if (id == R.id.phrases) {
            show(new PhrasesFragment());
        } else if (id == R.id.vocabulary) {
            showSubMenu("IDK");
        } else if (id == R.id.grammar) {
            showSubMenu("IDG");
        } else if (id == R.id.search) {
            startActivity(new Intent(this, SearchActivity.class));
        } else {
            // Ids not handled here go to the default handling, which decides whether they are
            // consumed.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Asks for a rating until one of the dialog's buttons has stored rev 1.
     */
    @Override
    public void onBackPressed() {
        // The default of 0 applies while rev is unset, so a first back press shows the dialog.
        if (PreferenceManager.getDefaultSharedPreferences(this).getInt("rev", 0) != 1) {
            new RatingDialog(this).showRatingDialog();
        } else {
            super.onBackPressed();
        }
    }
}
