package compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Starts activities the way androidx.core's ContextCompat does.
 */
public final class IntentLauncher {
    public static final Object lock = new Object();

    public static final class LauncherCompat {
        public static void startActivity(Context context, Intent intent, Bundle options) {
            ContextCompat.startActivity(context, intent, options);
        }
    }
}
