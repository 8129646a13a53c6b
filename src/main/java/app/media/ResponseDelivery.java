package app.media;

/** Delivers a request's response or error on the thread it was built for. */
public interface ResponseDelivery {
    void postResponse(Request<?> request, ErrorWrapper response, Runnable runnable);

    void postError(Request<?> request, VolleyError error);
}
