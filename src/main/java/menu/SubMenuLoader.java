package menu;

import android.app.Activity;

import app.adapter.SubMenuAdapter;

import java.util.ArrayList;

import model.ResultEntry;

/**
 * Holds a lesson menu's rows while SubMenuFragment reads them, and the adapter that shows them.
 */
public final class SubMenuLoader {
    public final Object activity;
    public final Object items = new ArrayList<ResultEntry>();
    public ResultEntry item;
    public SubMenuAdapter adapter;

    public SubMenuLoader(Activity activity, int type) {
        this.activity = activity;
    }

    public final ResultEntry getItem() {
        return item;
    }
}
