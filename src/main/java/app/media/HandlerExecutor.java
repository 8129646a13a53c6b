package app.media;

import android.os.Handler;

/** The handler whose thread responses are delivered on. */
public final class HandlerExecutor {
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }
}
