/*
 * loadAdSignals returns a raw AsyncResult, a ListenableFuture with no declared type.
 */
package app.media;

public interface AsyncSupplier {
    AsyncResult loadAdSignals();
}
