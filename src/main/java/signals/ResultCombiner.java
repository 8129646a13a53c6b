/*
 * A Callable meant to run after its futures have finished. It gathers their values into a list in
 * the same order as the input futures.
 */
package signals;

import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Collects the result of every source future once all are done. */
public final class ResultCombiner implements Callable<List<Object>> {
    private final List<? extends Future<?>> futures;

    public ResultCombiner(List<? extends Future<?>> futures) {
        this.futures = futures;
    }

    @Override
    public List<Object> call() throws ExecutionException {
        List<Object> results = new ArrayList<>();
        for (Future<?> future : futures) {
            // Futures.getDone throws IllegalStateException for a future that is not done and
            // ExecutionException for one that failed, so one such future ends the whole call.
            results.add(Futures.getDone(future));
        }
        return results;
    }
}
