// Stand-in for the ads SDK's obfuscated class zzcay: ad info handed to an AdInfoListener.
package com.google.android.gms.internal.ads;

public final class zzcay {
}
