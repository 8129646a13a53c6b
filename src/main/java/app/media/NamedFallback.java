package app.media;

/** The fallback of an adapter source, under the adapter's name. */
public final class NamedFallback extends KeyedFallback {
    public NamedFallback(String name, int kind) {
        super(name, kind);
    }
}
