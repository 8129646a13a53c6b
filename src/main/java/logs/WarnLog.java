package logs;

import android.util.Log;

import strings.StringConcat;

public final class WarnLog {
    /** Logs message followed by value as a warning under tag; capacity sizes the message buffer. */
    public static void log(int capacity, String message, int value, String tag) {
        Log.w(tag, StringConcat.concat(capacity, message, value));
    }
}
