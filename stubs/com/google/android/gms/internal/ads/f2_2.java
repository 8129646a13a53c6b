// Stand-in for the ads SDK's obfuscated class f2_2: a countdown that runs its task once its delay has passed.
package com.google.android.gms.internal.ads;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class f2_2 {
    public final Clock s;
    private final ScheduledExecutorService scheduler;
    private final Runnable task;
    /** Paused. */
    public boolean v;
    /** The time left when paused, -1 when nothing was pending. */
    public long u;
    /** The deadline. */
    public long t;
    public ScheduledFuture<?> w;

    public f2_2(Clock s, ScheduledExecutorService scheduler, Runnable task) {
        this.s = s;
        this.scheduler = scheduler;
        this.task = task;
    }

    /** Schedules the task delay ms from now. */
    public void X(long delay) {
        t = s.a() + delay;
        w = scheduler.schedule(task, delay, TimeUnit.MILLISECONDS);
    }

    public interface Clock {
        /** Now, in ms. */
        long a();
    }
}
