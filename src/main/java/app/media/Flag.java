package app.media;

/** A key into FlagRegistry.values. */
public final class Flag {
}
