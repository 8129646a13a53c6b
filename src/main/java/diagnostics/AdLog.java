/*
 * Sends messages to android.util.Log at error, info or warn level under the shared tag; when a
 * throwable is passed, its stack trace is logged with the message.
 */
package diagnostics;

import android.util.Log;

/** Logs of the ads code, under one tag. */
public final class AdLog {
    private static final String TAG = "Ads";

    public static void error(String message, Throwable th) {
        Log.e(TAG, message, th);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message, Throwable th) {
        Log.w(TAG, message, th);
    }
}
