/*
 * Drives MainActivity under Robolectric through its options menu and checks what each screen
 * lists. It covers the two kana grids, the phrase list where tapping a row plays it, and the
 * lesson menus whose rows open DetailActivity with a title and a query. Screens supplies start,
 * idle, column and tapPlays. cell reads a text view from a row, and select switches the screen and
 * returns the new view.
 */
package balimedia.com.belajarbahasajepang.activity;

import static balimedia.com.belajarbahasajepang.activity.Screens.column;
import static balimedia.com.belajarbahasajepang.activity.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import balimedia.com.belajarbahasajepang.R;

import java.util.List;

import model.ResultEntry;
import model.VocabularyItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The view is cast to TextView, so id must name a TextView in the row layout.
     */
    static String cell(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static <T extends View> T select(MainActivity activity, int menuItem, int view) {
        shadowOf(activity).clickMenuItem(menuItem);
        // Idling after the menu click lets the screen change finish before findViewById looks for
        // the new view.
        idle();
        return activity.findViewById(view);
    }

    @Test
    public void startShowsHiraganaAndTheMenuShowsKatakana() {
        MainActivity activity = Screens.start();
        GridView grid = activity.findViewById(R.id.gridView);
        assertEquals(46, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("あ", cell(first, R.id.title));
        assertEquals("a", cell(first, R.id.icon));
        grid = select(activity, R.id.katakana, R.id.gridView);
        assertEquals(46, grid.getAdapter().getCount());
        // Both grids hold 46 cells, so index 45 is the last one, and here it is ン.
        assertEquals("ン", cell(grid.getAdapter().getView(45, null, grid), R.id.title));
    }

    @Test
    public void phrasesListTheirRowsAndATapPlaysThePhrase() throws Exception {
        MainActivity activity = Screens.start();
        ListView list = select(activity, R.id.phrases, R.id.list_view);
        // column reads each adapter item's text, so this also checks the order of the rows.
        assertEquals(List.of("ありがとうございます", "すみません", "はじめまして", "おやすみなさい"), column(list, (VocabularyItem item) -> item.text));
        // getView with a null convertView inflates a new row for position 1.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("sumimasen", cell(row, R.id.reading));
        assertEquals("permisi, maaf", cell(row, R.id.meaning));
        // Checks that tapping row 1 plays すみません.
        Screens.tapPlays(list, 1, "すみません");
    }

    @Test
    public void lessonMenusListTheirRowsInOrderAndATapOpensTheLesson() {
        MainActivity activity = Screens.start();
        ListView list = select(activity, R.id.vocabulary, R.id.list_view);
        assertEquals(List.of("Keluarga", "Angka", "Warna"), column(list, (ResultEntry entry) -> entry.title));
        list = select(activity, R.id.grammar, R.id.list_view);
        assertEquals(List.of("Kata Kerja", "Salam"), column(list, (ResultEntry entry) -> entry.title));
        assertEquals("Salam", cell(list.getAdapter().getView(1, null, list), R.id.title));
        // Row 1 of the grammar menu is Salam, and clicking it must start DetailActivity with title
        // Salam and query G01.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Salam", intent.getStringExtra("title"));
        assertEquals("G01", intent.getStringExtra("query"));
        // showSubMenu with IDX must leave the list without any adapter.
        activity.showSubMenu("IDX");
        idle();
        assertNull(((ListView) activity.findViewById(R.id.list_view)).getAdapter());
    }
}
