// Stand-in for the ads SDK's obfuscated class zzbcr: an ad error, its code q and message r.
package com.google.android.gms.internal.ads;

public final class zzbcr {
    public final int q;
    public final String r;

    public zzbcr(int q, String r) {
        this.q = q;
        this.r = r;
    }
}
