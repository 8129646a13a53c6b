/*
 * Holds the f2_2 instance given at construction in the final timer field.
 */
package app.media;

import com.google.android.gms.internal.ads.f2_2;

public final class SessionHolder {
    public final f2_2 timer;

    public SessionHolder(f2_2 timer) {
        this.timer = timer;
    }
}
