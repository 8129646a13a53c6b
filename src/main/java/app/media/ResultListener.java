/*
 * Receives either a result through accept or a Throwable through onError.
 */
package app.media;

public interface ResultListener {
    void accept(Object result);

    void onError(Throwable th);
}
