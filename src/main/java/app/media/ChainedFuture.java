package app.media;

import com.google.common.util.concurrent.ForwardingListenableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Wraps a future so further steps can be chained on it. */
public final class ChainedFuture<V> extends ForwardingListenableFuture.SimpleForwardingListenableFuture<V> implements AsyncResult<V> {
    private ChainedFuture(ListenableFuture<V> future) {
        super(future);
    }

    public static <V> ChainedFuture<V> from(ListenableFuture<V> future) {
        return new ChainedFuture<>(future);
    }
}
