/*
 * Routes a click to the back-press dispatcher of the activity it was built for, so an on-screen
 * back button goes through the same back handling as the system back key. The constructor records
 * kind 0 or 1, and onClick uses that kind to cast owner back before dispatching.
 */
package app.search;

import android.view.View;

import androidx.activity.ComponentActivity;

import balimedia.com.belajarbahasajepang.activity.DetailActivity;
import balimedia.com.belajarbahasajepang.activity.SearchActivity;

public final class BackButtonListener implements View.OnClickListener {

    /**
     * 0 means owner is a DetailActivity and 1 means a SearchActivity; it is set once by a
     * constructor and read in onClick to choose the cast.
     */
    public final int kind;
    public final Object owner;

    // constructor for DetailActivity
    public BackButtonListener(DetailActivity activity) {
        this.kind = 0;
        this.owner = activity;
    }

    // this is for SearchActivity
    public BackButtonListener(SearchActivity activity) {
        this.kind = 1;
        this.owner = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ComponentActivity detailActivity = (DetailActivity) this.owner;
                detailActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            default:
                ComponentActivity searchActivity = (SearchActivity) this.owner;
                searchActivity.getOnBackPressedDispatcher().onBackPressed();
        }

    }
}
