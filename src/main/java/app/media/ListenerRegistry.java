/*
 * Keeps RegisteredListeners in insertion order, duplicates included, in a public mutable list.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;

public final class ListenerRegistry {
    public final List<RegisteredListener> listeners = new ArrayList<>();

    public void add(RegisteredListener listener) {
        listeners.add(listener);
    }
}
