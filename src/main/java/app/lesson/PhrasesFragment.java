/*
 * Reads every row of tb_simple_pra from the SQLCipher database db_jp_learn.db into a
 * DictionaryRepository's item list, wraps that list in a VocabularyAdapter and shows it in a
 * ListView whose item clicks go to a ResultItemClickListener given this fragment. The inner
 * AudioTask plays audio from the fragment's url field in three steps: onPreExecute on the main
 * thread shows a dialog and creates the player, doInBackground sets the data source and prepares
 * it off the main thread, and onPostExecute starts playback or closes the dialog on error. url
 * must be set before an AudioTask is executed.
 */
package app.lesson;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.adapter.VocabularyAdapter;

import balimedia.com.belajarbahasajepang.R;

import app.onboarding.kana.DictionaryRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.search.CompletionDismissListener;
import app.search.ResultItemClickListener;

import model.VocabularyItem;

import net.sqlcipher.database.SQLiteDatabase;

public final class PhrasesFragment extends Fragment {
    public DictionaryRepository adapter;
    public ListView listView;
    public String url;

    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_phrases, container, false);
        View findViewById = view.findViewById(R.id.list_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.list_view)");
        ListView listView = (ListView) findViewById;
        this.listView = listView;
        // A new repository is made on every view creation, so its item list starts from what its
        // constructor gives rather than from rows added by an earlier view.
        adapter = new DictionaryRepository(requireActivity(), 1);
        // listView was just cast from a checked non-null lookup, so this branch is the one that
        // runs.
        if (listView != null) {
            // Load every phrase from the encrypted database into the repository's list
            Activity activity = adapter.activity;
            Intrinsics.checkNotNullParameter(activity, "act");
            // SQLCipher's native libraries must be loaded before openDatabase can be called.
            SQLiteDatabase.loadLibs(activity);
            // OPEN_READWRITE opens the file without creating it, so db_jp_learn.db must already
            // exist in the app's database directory.
            String dbPath = activity.getDatabasePath("db_jp_learn.db").toString();
            Intrinsics.checkNotNullExpressionValue(dbPath, "activity.getDatabasePath(databaseName).toString()");
            SQLiteDatabase database = SQLiteDatabase.openDatabase(dbPath, "YOUR_DB_PASSWORD", null, SQLiteDatabase.OPEN_READWRITE);
            Intrinsics.checkNotNullExpressionValue(database, "openDatabase(db_path,\"YO\u2026eDatabase.OPEN_READWRITE)");
            // Columns are read by position: 1 is the phrase text, 2 the reading, 3 the meaning;
            // column 0 is not read.
            Cursor cursor = database.rawQuery("Select * from tb_simple_pra ", null);
            // With zero rows the loop is skipped and the list adapter is built over whatever the
            // item list already holds.
            if (cursor != null && cursor.getCount() != 0) {
                cursor.moveToFirst();
                do {
                    // Each row gets a fresh VocabularyItem through setItem, which getItem then
                    // returns for filling, so every list entry is a separate object; three rows
                    // give three items.
                    adapter.setItem(new VocabularyItem());
                    VocabularyItem phraseItem = adapter.getItem();
                    String phrase = cursor.getString(1);
                    // Throws if the column holds SQL NULL, which aborts view creation for the
                    // whole list.
                    Intrinsics.checkNotNullExpressionValue(phrase, "cursor.getString(1)");
                    phraseItem.text = phrase;
                    VocabularyItem readingItem = adapter.getItem();
                    String reading = cursor.getString(2);
                    Intrinsics.checkNotNullExpressionValue(reading, "cursor.getString(2)");
                    readingItem.reading = reading;
                    VocabularyItem meaningItem = adapter.getItem();
                    String meaning = cursor.getString(3);
                    Intrinsics.checkNotNullExpressionValue(meaning, "cursor.getString(3)");
                    meaningItem.meaning = meaning;
                    adapter.items.add(adapter.getItem());
                } while (cursor.moveToNext());
                cursor.close();
            } else {
                cursor.close();
                database.close();
            }
            database.close();
            // Built after the loop so the adapter sees every loaded row.
            adapter.setAdapter(new VocabularyAdapter(adapter.activity, adapter.items));
            listView.setAdapter(adapter.getAdapter());
            ListView listView1 = this.listView;
            if (listView1 != null) {
                listView1.setOnItemClickListener(new ResultItemClickListener(this));
                return view;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }


    /**
     * Must be executed after url is set; its getters depend on onPreExecute having run first,
     * which AsyncTask guarantees for execute.
     */
    public final class AudioTask extends AsyncTask<String, String, String> {
        public static final int DEFAULT_VALUE = 0;
        public MediaPlayer mediaPlayer;
        public ProgressDialog progressDialog;

        @Override
        public String doInBackground(String[] strings) {
            Intrinsics.checkNotNullParameter(strings, "strings");
            try {
                MediaPlayer mediaPlayer = getMediaPlayer();
                String url = PhrasesFragment.this.url;
                if (url == null) {
                    // This exception is thrown inside the try, so a missing url is caught below
                    // and returned as error text, closing the dialog in onPostExecute.
                    Intrinsics.throwUninitializedPropertyAccessException("url");
                    throw null;
                }
                mediaPlayer.setDataSource(url);
                // prepare blocks until the source is ready, which is why it runs here on the
                // background thread rather than in onPreExecute.
                getMediaPlayer().prepare();
            } catch (Exception e) {
                e.printStackTrace();
                Log.d("TTS", e.toString());
                // Returning the exception text, which is non-empty, is how onPostExecute tells
                // failure from the empty-string success result.
                return e.toString();
            }
            return "";
        }

        /** s is "" once the player is prepared, or else the error, which only closes the dialog. */
        @Override
        public void onPostExecute(String s) {
            Intrinsics.checkNotNullParameter(s, "s");
            super.onPostExecute(s);
            if (!s.isEmpty()) {
                getProgressDialog().dismiss();
                return;
            }
            // On success the dialog stays open while playing; the completion listener, which
            // receives this task, is registered after playback starts.
            getMediaPlayer().start();
            getMediaPlayer().setOnCompletionListener(new CompletionDismissListener(this));
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Uses the enclosing fragment's activity as the dialog's context.
            ProgressDialog progressDialog = new ProgressDialog(getActivity());
            Intrinsics.checkNotNullParameter(progressDialog, "<set-?>");
            this.progressDialog = progressDialog;
            getProgressDialog().setMessage("Playing...");
            getProgressDialog().show();
            MediaPlayer mediaPlayer = new MediaPlayer();
            Intrinsics.checkNotNullParameter(mediaPlayer, "<set-?>");
            this.mediaPlayer = mediaPlayer;
            // The stream type is set here, before doInBackground sets the data source and prepares
            // the player.
            getMediaPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
        }

        /**
         * Throws UninitializedPropertyAccessException if read before onPreExecute has created the
         * player.
         */
        public final MediaPlayer getMediaPlayer() {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            if (mediaPlayer != null) {
                return mediaPlayer;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mediaPlayer");
            throw null;
        }

        /**
         * Throws UninitializedPropertyAccessException if read before onPreExecute has created the
         * dialog.
         */
        public final ProgressDialog getProgressDialog() {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                return progressDialog;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
    }
}
