// Stand-in for the ads SDK's obfuscated class u4_2: a pending reference whose state e (1 once rejected) others wait on.
package com.google.android.gms.internal.ads;

public final class u4_2 {
    public int e;

    /** Wakes the threads waiting on this for a change of e; the caller holds its lock. */
    public void a() {
        notifyAll();
    }
}
