package app.media;

import com.google.common.base.Function;

import java.util.AbstractMap;
import java.util.Map;

/**
 * Turns a failed or timed-out source into an empty (null) signal under its key. The int tells
 * keyed (1) from named (2) sources, which an empty signal does not need.
 */
public class KeyedFallback implements Function<Throwable, Map.Entry<String, Object>> {
    private final String key;

    public KeyedFallback(String key, int kind) {
        this.key = key;
    }

    @Override
    public Map.Entry<String, Object> apply(Throwable th) {
        return new AbstractMap.SimpleImmutableEntry<>(key, null);
    }
}
