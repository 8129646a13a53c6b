package app.media;

public final class Flags {
    /** Milliseconds a signal source gets before its fallback is used. */
    public static final Flag SIGNAL_TIMEOUT = new Flag();
}
