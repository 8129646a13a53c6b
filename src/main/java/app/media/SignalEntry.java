/*
 * A pair of a final String key and a final Object value.
 */
package app.media;

public final class SignalEntry {
    public final String key;
    public final Object value;

    public SignalEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
