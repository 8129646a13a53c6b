/*
 * Checks that ExecutorProvider's bounded executor runs no more tasks at once than its thread count
 * and makes threads only through the given factory. It also checks that createExtractors returns a
 * single MediaExtractor.
 */
package app.media;

import static org.junit.Assert.*;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

public class ExecutorProviderTest {
    @Test
    public void runsAtMostThreadCountTasksAtOnce() throws InterruptedException {
        AtomicInteger threads = new AtomicInteger();
        // With a bound of 2 and three tasks that block, two tasks start and the third waits until
        // finish is released.
        ExecutorService pool = new ExecutorProvider(4).newBoundedExecutor(2, task -> {
            threads.incrementAndGet();
            return new Thread(task);
        }, 0);
        Semaphore started = new Semaphore(0);
        Semaphore finish = new Semaphore(0);
        for (int i = 0; i < 3; i++) {
            pool.execute(() -> {
                started.release();
                finish.acquireUninterruptibly();
            });
        }
        assertTrue(started.tryAcquire(2, 5, TimeUnit.SECONDS));
        // No third start within 100 ms shows that the bound holds while both running tasks are
        // blocked.
        assertFalse(started.tryAcquire(100, TimeUnit.MILLISECONDS));
        finish.release(3);
        assertTrue(started.tryAcquire(5, TimeUnit.SECONDS));
        // Only two threads were ever created, so the queued task ran on one of them.
        assertEquals(2, threads.get());
        assertFalse(pool instanceof ThreadPoolExecutor);
        pool.shutdown();
        Extractor[] extractors = new ExecutorProvider(0).createExtractors();
        assertTrue(extractors.length == 1 && extractors[0] instanceof MediaExtractor);
    }
}
