package app.media;

import com.google.common.util.concurrent.ListenableFuture;

/** A future result of work on other threads. */
public interface AsyncResult<V> extends ListenableFuture<V> {
}
