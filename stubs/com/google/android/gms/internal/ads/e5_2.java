// Stand-in for the ads SDK's obfuscated class e5_2, which gives the slot key to fall back to.
package com.google.android.gms.internal.ads;

import java.util.function.BinaryOperator;

public final class e5_2 {
    public static String a(BinaryOperator<String> keyMapper, String slotKey, String adUnitId) {
        return keyMapper.apply(slotKey, adUnitId);
    }
}
