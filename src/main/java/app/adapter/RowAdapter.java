/*
 * Backs BaseAdapter with the caller's list: the count and items come straight from it, ids are
 * positions, and getView reuses a recycled row when one is offered before handing it to bind.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Inflates layout for each entry of items and lets the subclass fill the row's views.
 */
public abstract class RowAdapter<T> extends BaseAdapter {
    public final Activity activity;
    /**
     * Kept by reference, not copied, so later changes the caller makes show through getCount and
     * getView.
     */
    public final ArrayList<T> items;
    public final int layout;

    public RowAdapter(Activity activity, ArrayList<T> items, int layout) {
        this.activity = activity;
        this.items = items;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with an element when items changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is assumed to come from this adapter's single layout, so bind must set
        // every view it uses or a reused row keeps the old values.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(layout, parent, false);
        bind(view, items.get(position));
        return view;
    }

    public abstract void bind(View view, T item);

    public static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
