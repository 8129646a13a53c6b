/*
 * Builds an ExecutorService from a thread count, a ThreadFactory and an int mode.
 */
package app.media;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService newBoundedExecutor(int threadCount, ThreadFactory threadFactory, int mode);
}
