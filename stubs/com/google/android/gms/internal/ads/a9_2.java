// Stand-in for the ads SDK's obfuscated class a9_2, which maps a throwable to an ad error.
package com.google.android.gms.internal.ads;

public final class a9_2 {
    /** Any throwable is an internal error (code 0) named after its class. */
    public static zzbcr a(Throwable th) {
        return new zzbcr(0, "Internal error: " + th.getClass().getName());
    }
}
