package app.media;

/** A source of configuration that registers as a listener. */
public class ConfigSource implements RegisteredListener {
}
