package app.media;

/** A listener kept by a ListenerRegistry. */
public interface RegisteredListener {
}
