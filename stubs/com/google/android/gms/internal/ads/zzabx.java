// Stand-in for the ads SDK's obfuscated class zzabx: one ID3 frame, its id and either its text or its bytes.
package com.google.android.gms.internal.ads;

public final class zzabx {
    public final String id;
    public final String text;
    public final byte[] data;

    public zzabx(String id, String text, byte[] data) {
        this.id = id;
        this.text = text;
        this.data = data;
    }
}
