package app.media;

/** A response: a result, or the error it was built with. */
public final class ErrorWrapper {
    public final Object result;
    public final VolleyError error;

    public ErrorWrapper(Object result) {
        this.result = result;
        this.error = null;
    }

    public ErrorWrapper(VolleyError error) {
        this.result = null;
        this.error = error;
    }
}
