/*
 * Shows each VocabularyItem as an item_vocabulary row through RowAdapter, which keeps the caller's
 * list.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import balimedia.com.belajarbahasajepang.R;

import java.util.ArrayList;

import model.VocabularyItem;

/**
 * A word or phrase row: the text, its reading and its meaning.
 */
public class VocabularyAdapter extends RowAdapter<VocabularyItem> {
    public VocabularyAdapter(Activity activity, ArrayList<VocabularyItem> items) {
        super(activity, items, R.layout.item_vocabulary);
    }

    @Override
    public void bind(View view, VocabularyItem item) {
        // All three views are set on every bind, so a recycled row shows nothing from its previous
        // item.
        setText(view, R.id.text, item.text);
        setText(view, R.id.reading, item.reading);
        setText(view, R.id.meaning, item.meaning);
    }
}
