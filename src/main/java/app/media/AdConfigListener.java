/*
 * Callback interface: onAdConfig receives one zzcca value named adConfig.
 */
package app.media;

import com.google.android.gms.internal.ads.zzcca;

public interface AdConfigListener {
    void onAdConfig(zzcca adConfig);
}
