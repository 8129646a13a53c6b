/*
 * Fills each item_font row from a FontItem, leaving list size, row recycling and inflation to
 * RowAdapter.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import balimedia.com.belajarbahasajepang.R;

import java.util.ArrayList;

import model.FontItem;

/**
 * A kana grid cell: the character above its romanization.
 */
public class FontAdapter extends RowAdapter<FontItem> {
    public FontAdapter(Activity activity, ArrayList<FontItem> items) {
        super(activity, items, R.layout.item_font);
    }

    @Override
    public void bind(View view, FontItem item) {
        setText(view, R.id.title, item.title);
        // icon is a String set as text, so the R.id.icon view must be a TextView for setText's
        // cast.
        setText(view, R.id.icon, item.icon);
    }
}
