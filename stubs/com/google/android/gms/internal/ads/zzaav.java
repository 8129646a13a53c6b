// Stand-in for the ads SDK's obfuscated class zzaav: the metadata of an ID3 tag, the list of its frames.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class zzaav {
    public final List<zzabx> frames;

    public zzaav(List<zzabx> frames) {
        this.frames = frames;
    }
}
