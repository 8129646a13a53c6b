// Stand-in for the ads SDK's obfuscated class l3_2, which collects one source's signal.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

import app.media.SignalAdapter;
import app.media.SignalLoader;

import java.util.AbstractMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** The signal is the key with the source's values, or with what its adapter collects from the extras. */
public final class l3_2 implements Callable<Map.Entry<String, Object>> {
    private final String key;
    private final Object source;
    private final Bundle extras;

    /** source is a list of values or a SignalAdapter; the loader only runs this. */
    public l3_2(SignalLoader loader, String key, Object source, Bundle extras) {
        this.key = key;
        this.source = source;
        this.extras = extras;
    }

    @Override
    public Map.Entry<String, Object> call() throws Exception {
        Object signal = source instanceof SignalAdapter ? ((SignalAdapter) source).collect(extras) : source;
        return new AbstractMap.SimpleImmutableEntry<>(key, signal);
    }
}
