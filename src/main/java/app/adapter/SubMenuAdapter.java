/*
 * Shows each ResultEntry as an item_submenu row, using RowAdapter for inflation and recycling.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;

import balimedia.com.belajarbahasajepang.R;

import java.util.ArrayList;

import model.ResultEntry;

/**
 * A lesson menu row: its title.
 */
public class SubMenuAdapter extends RowAdapter<ResultEntry> {
    public SubMenuAdapter(Activity activity, ArrayList<ResultEntry> items) {
        super(activity, items, R.layout.item_submenu);
    }

    @Override
    public void bind(View view, ResultEntry item) {
        // This is the only view set, and each bind overwrites it, so a recycled row keeps no stale
        // title.
        setText(view, R.id.title, item.title);
    }
}
