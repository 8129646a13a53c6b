// Stand-in for the ads SDK's obfuscated class m6_2, an immutable map.
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class m6_2 {
    private final Map<?, ?> map;

    m6_2(Map<?, ?> map) {
        this.map = map;
    }

    /** An unchangeable copy of map. */
    public static m6_2 a(Map<?, ?> map) {
        return new m6_2(Collections.unmodifiableMap(new LinkedHashMap<>(map)));
    }

    public Set<?> entrySet() {
        return map.entrySet();
    }
}
