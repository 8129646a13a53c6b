/*
 * Starts the launcher activity with AsyncTask work run inline and every media source given a 1000
 * ms duration and no preparation delay. It also records the shadow of each new MediaPlayer in the
 * shared field `player`. start() must run before tapPlays(), which reads `player`. tapPlays() taps
 * a list row, drains the main looper with idle() and checks the progress dialog and player state,
 * first on a good load and then on a failing one.
 */
package balimedia.com.belajarbahasajepang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Starts the launcher with AsyncTasks run in place, and checks a tapped row's playback. */
final class Screens {
    /**
     * Reassigned on every MediaPlayer creation, so it holds the newest player; null until one is
     * created after start().
     */
    static ShadowMediaPlayer player;

    static MainActivity start() {
        // Background work runs on the calling thread, so a task's result is ready as soon as the
        // call that started it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
        // setup() drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        // Runs whatever is queued on the main looper, such as posted callbacks, so their effects
        // can be asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * T is fixed by the lambda's parameter type; the unchecked cast fails on apply if the adapter
     * holds another type. An empty adapter gives an empty list.
     */
    static <T> List<String> column(ListView list, Function<T, String> field) {
        List<String> values = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            values.add(field.apply((T) list.getAdapter().getItem(i)));
        }
        return values;
    }

    /**
     * The "Playing..." dialog shows, the player starts the text's speech URL and completion dismisses
     * the dialog; when the URL can't be loaded, the dialog closes and nothing starts.
     */
    static void tapPlays(ListView list, int position, String text) throws Exception {
        list.performItemClick(null, position, position);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The text goes into q UTF-8 encoded, so "三" becomes %E4%B8%89, while textlen stays 32
        // whatever the text.
        assertEquals(DataSource.toDataSource("https://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=32&client=tw-ob&q="
                + URLEncoder.encode(text, "UTF-8") + "&tl=ja"), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        player.invokeCompletionListener();
        assertFalse(dialog.isShowing());
        // From now on, that data source throws when set, so the second tap of the same row must
        // fail to load.
        ShadowMediaPlayer.addException(player.getDataSource(), new IOException("unreachable"));
        list.performItemClick(null, position, position);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // If the second tap created a new player, the create listener has replaced `player`, so
        // this checks that newest one.
        assertEquals(ShadowMediaPlayer.State.IDLE, player.getState());
    }
}
