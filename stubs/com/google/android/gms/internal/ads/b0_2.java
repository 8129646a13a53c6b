// Stand-in for the ads SDK's obfuscated class b0_2, a source a CallbackAdapter can wrap.
package com.google.android.gms.internal.ads;

public final class b0_2 {
}
