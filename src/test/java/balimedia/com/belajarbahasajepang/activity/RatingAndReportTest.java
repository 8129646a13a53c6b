/*
 * Covers the exit flow, the web link handler and the version report. Pressing back shows a rating
 * dialog until the preference rev reads 1. The neutral answer stores 0, while the negative and
 * positive answers store 1, and the positive answer also opens this app's market details page.
 * ExternalLinkWebViewClient must hand links to an outside app, and AppVersionReporter must send
 * the app id and version to a local StatsServer, whose address is passed through the analytics.url
 * system property.
 */
package balimedia.com.belajarbahasajepang.activity;

import static balimedia.com.belajarbahasajepang.activity.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.onboarding.kana.AppVersionReporter;
import app.onboarding.kana.ExternalLinkWebViewClient;
import app.onboarding.kana.RatingDialog;

import balimedia.com.belajarbahasajepang.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stats.StatsServer;

@RunWith(RobolectricTestRunner.class)
public class RatingAndReportTest {

    /**
     * Confirms that the dialog is the rating one by its message, clicks the given button, then
     * idles so the click's effects land before the caller reads the preferences.
     */
    static void backAndAnswer(MainActivity activity, int button) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.rate_msg), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void backAsksForARatingUntilOneIsStored() {
        MainActivity activity = Screens.start();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        backAndAnswer(activity, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(0, preferences.getInt("rev", -1));
        backAndAnswer(activity, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, preferences.getInt("rev", -1));
        // Resetting rev to 0 makes the next back press ask again, so that the positive button can
        // be tested.
        preferences.edit().putInt("rev", 0).commit();
        backAndAnswer(activity, DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, preferences.getInt("rev", -1));
        assertEquals("market://details?id=balimedia.com.belajarbahasajepang", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(activity.isFinishing());
        // With rev at 1, back no longer asks and finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWebLinkOpensInAnOutsideApp() {
        MainActivity activity = Screens.start();
        String url = "https://example.com/kana";
        // Returning true means the WebView does not load the URL itself; a VIEW intent for it is
        // started instead.
        assertTrue(new ExternalLinkWebViewClient(new RatingDialog(activity)).shouldOverrideUrlLoading(new WebView(activity), url));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " " + url, started.getAction() + " " + started.getDataString());
    }

    @Test
    public void theVersionReportReachesTheStatsServer() throws Exception {
        StatsServer stats = new StatsServer(0);
        // The previous value is saved so that the finally block can restore or clear it, leaving
        // the property as it was for other tests.
        String before = System.getProperty("analytics.url");
        // The port is read back from the running server, so the test never fixes one.
        System.setProperty("analytics.url", "http://127.0.0.1:" + stats.server.getAddress().getPort() + "/Analytics/analytics.php");
        try {
            MainActivity activity = Screens.start();
            String report = "appid=balimedia.com.belajarbahasajepang&app_version=1.0";
            // Just starting the activity must send exactly one report.
            assertEquals(List.of(report), stats.reports);
            Object answer = new AppVersionReporter(activity).new AnalyticsTask().doInBackground(new Object[0]);
            // A second report returns the server's answer, which counts both reports and repeats
            // the last body.
            assertEquals("reports=2 last=" + report, answer);
            stats.server.stop(0);
            // With the server stopped, the task must return an empty answer rather than throw.
            assertEquals("", new AppVersionReporter(activity).new AnalyticsTask().doInBackground(new Object[0]));
        } finally {
            // Stopping the server in finally also covers an assertion that fails before the first
            // stop.
            stats.server.stop(0);
            if (before == null) {
                System.clearProperty("analytics.url");
            } else {
                System.setProperty("analytics.url", before);
            }
        }
    }
}
