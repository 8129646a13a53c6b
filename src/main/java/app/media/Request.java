package app.media;

import java.util.ArrayList;
import java.util.List;

/** A request whose result of type T, or error, is delivered back to it. */
public abstract class Request<T> {
    public final Object lock = new Object();
    public boolean responseDelivered;
    public final List<String> markers = new ArrayList<>();

    public void addMarker(String marker) {
        markers.add(marker);
    }

    public abstract void deliverResponse(T result);

    public abstract void deliverError(VolleyError error);
}
