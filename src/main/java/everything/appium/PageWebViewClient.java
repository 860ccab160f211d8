package everything.appium;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the links that a page follows inside the WebView.
 */
class PageWebViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
