/*
 * Callback interface: onAdInfo receives one zzcay value named adInfo.
 */
package app.media;

import com.google.android.gms.internal.ads.zzcay;

public interface AdInfoListener {
    void onAdInfo(zzcay adInfo);
}
