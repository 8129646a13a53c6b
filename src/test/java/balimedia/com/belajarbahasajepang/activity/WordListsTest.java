/*
 * Opens the lesson and search screens after Screens.start() has installed the inline executor and
 * media hooks. Each test then checks the words listed, the playback of a tapped row and that the
 * back button finishes the screen.
 */
package balimedia.com.belajarbahasajepang.activity;

import static balimedia.com.belajarbahasajepang.activity.Screens.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import balimedia.com.belajarbahasajepang.R;

import java.util.List;

import model.VocabularyItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordListsTest {

    /**
     * There is no idle() here, so the results must be in the list by the time the click returns.
     */
    static List<String> search(SearchActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.search_field)).setText(text);
        activity.findViewById(R.id.search_button).performClick();
        return column(activity.findViewById(R.id.list_view), (VocabularyItem item) -> item.text);
    }

    @Test
    public void aLessonListsItsWordsPlaysATapAndGoesBack() throws Exception {
        MainActivity main = Screens.start();
        // "title" is shown as the heading and "query" selects the lesson's rows, here the three
        // numerals.
        Intent intent = new Intent(main, DetailActivity.class).putExtra("title", "Angka").putExtra("query", "K01");
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("Angka", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ListView list = activity.findViewById(R.id.list_view);
        assertEquals(List.of("一", "二", "三"), column(list, (VocabularyItem item) -> item.text));
        // Position 2 is the third row, "三".
        Screens.tapPlays(list, 2, "三");
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchFindsByMeaningAndReadingPlaysATapAndGoesBack() throws Exception {
        Screens.start();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Searching by reading matches the written form.
        assertEquals(List.of("食べる"), search(activity, "たべる"));
        // An empty search gives no rows.
        assertEquals(List.of(), search(activity, ""));
        assertEquals(List.of("赤"), search(activity, "merah"));
        // The list still holds the "merah" result, so row 0 is "赤".
        Screens.tapPlays(activity.findViewById(R.id.list_view), 0, "赤");
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
