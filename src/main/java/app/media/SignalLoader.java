package app.media;

import android.os.Bundle;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** Loads the signals of one ad request from the registry's sources. */
public final class SignalLoader {
    public final SignalRegistry registry;
    public final String adUnitId;
    public final Params params;
    public final Executor executor;
    public final ScheduledExecutorService scheduler;

    public SignalLoader(SignalRegistry registry, String adUnitId, Params params, Executor executor, ScheduledExecutorService scheduler) {
        this.registry = registry;
        this.adUnitId = adUnitId;
        this.params = params;
        this.executor = executor;
        this.scheduler = scheduler;
    }

    public static final class Params {
        public final String slotKey;
        public final RequestParcel requestParcel;

        public Params(String slotKey, RequestParcel requestParcel) {
            this.slotKey = slotKey;
            this.requestParcel = requestParcel;
        }
    }

    /** The ad request; extras holds a Bundle per source key or adapter name. */
    public static final class RequestParcel {
        public final Bundle extras;

        public RequestParcel(Bundle extras) {
            this.extras = extras;
        }
    }
}
