// Stand-in for the ads SDK's obfuscated copy of Guava's Futures; each method hands on to Futures.
package com.google.android.gms.internal.ads;

import app.media.AsyncResult;
import app.media.ChainedFuture;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class c8_2 {
    public static <V> ListenableFuture<V> h(Callable<V> task, Executor executor) {
        return Futures.submit(task, executor);
    }

    public static <V> ChainedFuture<V> k(ListenableFuture<V> future, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        return ChainedFuture.from(Futures.withTimeout(future, time, unit, scheduler));
    }

    public static <V, X extends Throwable> ListenableFuture<V> i(ListenableFuture<? extends V> future, Class<X> type, Function<? super X, ? extends V> fallback, Executor executor) {
        return Futures.catching(future, type, fallback, executor);
    }

    public static Combiner o(List<? extends ListenableFuture<?>> futures) {
        return new Combiner(Futures.whenAllComplete(futures));
    }

    /** Runs a callable once every future is done. */
    public static final class Combiner {
        private final Futures.FutureCombiner<?> futures;

        Combiner(Futures.FutureCombiner<?> futures) {
            this.futures = futures;
        }

        public <C> AsyncResult<C> b(Callable<C> combiner, Executor executor) {
            return ChainedFuture.from(futures.call(combiner, executor));
        }
    }
}
