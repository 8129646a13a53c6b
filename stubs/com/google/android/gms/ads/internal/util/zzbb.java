// Stand-in for the ads SDK's obfuscated class zzbb: an error handed to a remote client, its message and code.
package com.google.android.gms.ads.internal.util;

public final class zzbb {
    public final String message;
    public final int code;

    public zzbb(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
