package app.media;

/** Delivers the result or the error to the request, then runs runnable if there is one. */
public final class DeliveryRunnable implements Runnable {
    private final Request request;
    private final ErrorWrapper response;
    private final Runnable runnable;

    public DeliveryRunnable(Request<?> request, ErrorWrapper response, Runnable runnable) {
        this.request = request;
        this.response = response;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (response.error == null) {
            request.deliverResponse(response.result);
        } else {
            request.deliverError(response.error);
        }
        if (runnable != null) {
            runnable.run();
        }
    }
}
