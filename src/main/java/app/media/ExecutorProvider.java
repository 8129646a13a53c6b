/*
 * Supplies a fixed-size pool whose threads end when idle, and a one-extractor list; the mode-4
 * constructor also forces a static field's class to load.
 */
package app.media;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorProvider implements ExecutorFactory, ExtractorsFactory, ComponentFactory {

    public ExecutorProvider(int i) {
        // Only mode 4 has a construction side effect.
        if (i != 4) {
            return;
        }
        // Reading the static field makes sure its class is initialized.
        Object obj = com.google.android.gms.internal.measurement.f_2.f;
    }

    public final ExecutorService newBoundedExecutor(int threadCount, ThreadFactory threadFactory, int mode) {
        // Equal core and maximum sizes with an unbounded queue keep the pool at threadCount
        // threads, queueing extra tasks instead of rejecting them.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(threadCount, threadCount, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Idle threads, core ones included, end after 60 seconds, so an unused pool holds none.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The wrapper keeps callers from casting back to ThreadPoolExecutor to resize it.
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }

    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[]{new MediaExtractor()};
    }
}
