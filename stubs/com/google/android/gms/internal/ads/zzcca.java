// Stand-in for the ads SDK's obfuscated class zzcca: an ad configuration handed to an AdConfigListener.
package com.google.android.gms.internal.ads;

public final class zzcca {
}
