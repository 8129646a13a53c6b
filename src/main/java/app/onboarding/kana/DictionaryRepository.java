package app.onboarding.kana;

import android.app.Activity;
import android.database.Cursor;

import app.adapter.VocabularyAdapter;

import java.util.ArrayList;
import java.util.List;

import model.VocabularyItem;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Holds the word or phrase rows that a list shows, the row being read and the list's adapter.
 */
public final class DictionaryRepository {
    public final Activity activity;
    public final ArrayList<VocabularyItem> items = new ArrayList();
    public VocabularyItem item;
    public VocabularyAdapter adapter;

    public DictionaryRepository(Activity activity, int type) {
        this.activity = activity;
    }

    public final VocabularyItem getItem() {
        return item;
    }

    public final void setItem(VocabularyItem item) {
        this.item = item;
    }

    public final VocabularyAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter(VocabularyAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The list that the adapter shows, in the same order, so a tapped position indexes it.
     */
    public final List getResults() {
        return items;
    }

    /**
     * Adds a row for each result of sql, whose first three columns are the text, its reading and
     * its meaning. args fill the query's ? parameters.
     */
    public final void load(String sql, String... args) {
        SQLiteDatabase.loadLibs(activity);
        SQLiteDatabase database = SQLiteDatabase.openDatabase(activity.getDatabasePath("db_jp_learn.db").toString(), "YOUR_DB_PASSWORD", null, 0);
        Cursor cursor = database.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            VocabularyItem row = new VocabularyItem();
            row.text = cursor.getString(0);
            row.reading = cursor.getString(1);
            row.meaning = cursor.getString(2);
            items.add(row);
        }
        cursor.close();
        database.close();
    }
}
