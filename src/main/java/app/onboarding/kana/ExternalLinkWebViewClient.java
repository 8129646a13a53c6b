/*
 * Sends each URL a WebView tries to load to the system as an ACTION_VIEW intent instead of loading
 * it in place.
 */
package app.onboarding.kana;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ExternalLinkWebViewClient extends WebViewClient {
    public ExternalLinkWebViewClient(RatingDialog ratingDialog) {
}

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        view.getContext().startActivity(intent);
        // Returning true tells the WebView the load was handled, so it does not navigate.
        return true;
    }
}
