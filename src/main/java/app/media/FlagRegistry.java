/*
 * One shared, mutable map from each Flag to its value, seeded with a signal timeout of 1000
 * milliseconds.
 */
package app.media;

import java.util.HashMap;
import java.util.Map;

/** The value of each flag. */
public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Map<Flag, Object> values = new HashMap<>(Map.of(Flags.SIGNAL_TIMEOUT, 1000L));
}
