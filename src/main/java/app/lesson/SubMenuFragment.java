/*
 * Shows menu entries from tb_menu in the SQLCipher database db_jp_learn.db, choosing the rows by
 * the value of the fragment's "query" argument. Each selected row becomes a ResultEntry collected
 * in a SubMenuLoader's list, which a SubMenuAdapter then shows in the ListView. Without arguments,
 * or with any other query value, no adapter is set, yet the item click listener is still attached.
 * getListView and getSubMenu throw if read before onCreateView has assigned their fields.
 */
package app.lesson;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.adapter.SubMenuAdapter;

import balimedia.com.belajarbahasajepang.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.search.ResultItemClickListener;

import menu.SubMenuLoader;

import model.ResultEntry;

import net.sqlcipher.database.SQLiteDatabase;

public final class SubMenuFragment extends Fragment {
    public Map<Integer, View> viewCache = new LinkedHashMap();

    public static final int DEFAULT_VALUE = 0;

    public ListView listView;
    public SubMenuLoader subMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_submenu, container, false);
        View findViewById = view.findViewById(R.id.list_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.list_view)");
        ListView listView = (ListView) findViewById;
        Intrinsics.checkNotNullParameter(listView, "<set-?>");
        this.listView = listView;
        // A new loader is made for each view creation and both query branches fill it through
        // getSubMenu.
        SubMenuLoader subMenuLoader = new SubMenuLoader(requireActivity(), 5);
        Intrinsics.checkNotNullParameter(subMenuLoader, "<set-?>");
        this.subMenu = subMenuLoader;
        // getArguments is null when the fragment was created without arguments; then neither query
        // branch runs.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // "IDK" lists the menu entries with sts 0, "IDG" those with sts 1
            String query = arguments.getString("query", "");
            if (Intrinsics.areEqual(query, "IDK")) {
                ListView menuList = getListView();
                SubMenuLoader loader = getSubMenu();
                Activity activity = (Activity) loader.activity;
                Intrinsics.checkNotNullParameter(activity, "act");
                // SQLCipher's native libraries must be loaded before openDatabase can be called.
                SQLiteDatabase.loadLibs(activity);
                String dbPath = activity.getDatabasePath("db_jp_learn.db").toString();
                Intrinsics.checkNotNullExpressionValue(dbPath, "activity.getDatabasePath(databaseName).toString()");
                // OPEN_READWRITE opens without creating the file, so db_jp_learn.db must
                // already exist in the database directory.
                SQLiteDatabase database = SQLiteDatabase.openDatabase(dbPath, "YOUR_DB_PASSWORD", null, SQLiteDatabase.OPEN_READWRITE);
                Intrinsics.checkNotNullExpressionValue(database, "openDatabase(db_path,\"YO\u2026eDatabase.OPEN_READWRITE)");
                // The "order by urutan asc" clause fixes the list order; rows (A, x) and then (B,
                // y) become two entries in that order, with menu_id as title and fid as value.
                Cursor cursor = database.rawQuery("Select menu_id,fid from tb_menu where sts= 0 order by urutan asc ",
                        null);
                // With zero rows the loop is skipped and the adapter is built over whatever the
                // loader's item list already holds.
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        // A fresh ResultEntry per row is stored in loader.item and read back
                        // through getItem, so each list element is a separate object.
                        ResultEntry entry = new ResultEntry();
                        Intrinsics.checkNotNullParameter(entry, "<set-?>");
                        loader.item = entry;
                        ResultEntry titleEntry = loader.getItem();
                        String title = cursor.getString(0);
                        // Throws if menu_id is SQL NULL, which aborts view creation.
                        Intrinsics.checkNotNullExpressionValue(title, "cursor.getString(0)");
                        Intrinsics.checkNotNullParameter(title, "title");
                        titleEntry.title = title;
                        ResultEntry valueEntry = loader.getItem();
                        String value = cursor.getString(1);
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(1)");
                        Intrinsics.checkNotNullParameter(value, "value");
                        valueEntry.value = value;
                        ((ArrayList) loader.items).add(loader.getItem());
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                    database.close();
                }
                database.close();
                // The adapter is built after the loop so it sees every loaded row, and it is kept
                // on the loader as well as set on the list.
                SubMenuAdapter menuAdapter = new SubMenuAdapter((Activity) loader.activity, (ArrayList) loader.items);
                Intrinsics.checkNotNullParameter(menuAdapter, "<set-?>");
                loader.adapter = menuAdapter;
                menuList.setAdapter(menuAdapter);
            } else if (Intrinsics.areEqual(query, "IDG")) {
                ListView menuList = getListView();
                SubMenuLoader loader = getSubMenu();
                Activity activity = (Activity) loader.activity;
                Intrinsics.checkNotNullParameter(activity, "act");
                SQLiteDatabase.loadLibs(activity);
                String dbPath = activity.getDatabasePath("db_jp_learn.db").toString();
                Intrinsics.checkNotNullExpressionValue(dbPath, "activity.getDatabasePath(databaseName).toString()");
                SQLiteDatabase database = SQLiteDatabase.openDatabase(dbPath, "YOUR_DB_PASSWORD", null, SQLiteDatabase.OPEN_READWRITE);
                Intrinsics.checkNotNullExpressionValue(database, "openDatabase(db_path,\"YO\u2026eDatabase.OPEN_READWRITE)");
                // Same columns and ordering as the IDK query: menu_id becomes the title and fid
                // the value.
                Cursor cursor = database.rawQuery("Select menu_id,fid from tb_menu where sts= 1 order by urutan asc ",
                        null);
                if (cursor != null && cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    do {
                        ResultEntry entry = new ResultEntry();
                        Intrinsics.checkNotNullParameter(entry, "<set-?>");
                        loader.item = entry;
                        ResultEntry titleEntry = loader.getItem();
                        String title = cursor.getString(0);
                        Intrinsics.checkNotNullExpressionValue(title, "cursor.getString(0)");
                        Intrinsics.checkNotNullParameter(title, "title");
                        titleEntry.title = title;
                        ResultEntry valueEntry = loader.getItem();
                        String value = cursor.getString(1);
                        Intrinsics.checkNotNullExpressionValue(value, "cursor.getString(1)");
                        Intrinsics.checkNotNullParameter(value, "value");
                        valueEntry.value = value;
                        ((ArrayList) loader.items).add(loader.getItem());
                    } while (cursor.moveToNext());
                    cursor.close();
                } else {
                    cursor.close();
                    database.close();
                }
                database.close();
                // The adapter is built after the loop so it sees every loaded row, and it is kept
                // on the loader as well as set on the list.
                SubMenuAdapter menuAdapter = new SubMenuAdapter((Activity) loader.activity, (ArrayList) loader.items);
                Intrinsics.checkNotNullParameter(menuAdapter, "<set-?>");
                loader.adapter = menuAdapter;
                menuList.setAdapter(menuAdapter);
            }
        }
        // Attached whichever branch ran, including when no adapter was set; the listener receives
        // this fragment.
        getListView().setOnItemClickListener(new ResultItemClickListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreateView has assigned the
     * list.
     */
    public final ListView getListView() {
        ListView listView = this.listView;
        if (listView != null) {
            return listView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("list");
        throw null;
    }

    /**
     * Throws UninitializedPropertyAccessException if read before onCreateView has created the
     * loader.
     */
    public final SubMenuLoader getSubMenu() {
        SubMenuLoader subMenuLoader = this.subMenu;
        if (subMenuLoader != null) {
            return subMenuLoader;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sub_menu");
        throw null;
    }
}
