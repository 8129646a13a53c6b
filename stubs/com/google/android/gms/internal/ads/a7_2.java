// Stand-in for the ads SDK's obfuscated class a7_2, the immutable map with no entries.
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class a7_2 extends m6_2 {
    public static final m6_2 w = new a7_2();

    private a7_2() {
        super(Map.of());
    }
}
