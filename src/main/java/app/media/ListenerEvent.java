package app.media;

/** An event that hands its value to the listener it is dispatched to. */
public interface ListenerEvent {
    void dispatch(Object listener);
}
