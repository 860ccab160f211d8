/*
 * Loads the "carrier" URL into a JavaScript-enabled WebView that fits the page to the screen
 * width, but only when NetworkUtils reports a status above zero. Otherwise it shows a blocking
 * network message over a changed background and loads nothing. A banner ad loads in either case.
 * Back steps through the WebView's history before leaving the screen.
 */
package everything.appium;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import latest.naagin.R;

/**
 * Shows the page from the "carrier" extra in a WebView, alongside a banner ad.
 */
public class WebMainActivity extends AppCompatActivity {
    private static int pageCount = 0;

    private WebView webView;
    private ProgressDialog progressDialog;
    private AdView adView;

    @Override
    public void onBackPressed() {
        // Back walks the page history first; the screen closes only when there is no history left.
        if(webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_activity_main);
        webView = findViewById(R.id.activity_main_webview);
        webView.setBackgroundColor(Color.parseColor("#3498db"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        // Together with the wide viewport, overview mode shows the page zoomed out to fit the
        // screen width.
        webSettings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new PageWebViewClient());
        if(NetworkUtils.getConnectivityStatus(this) > 0) {
            webView.loadUrl(getIntent().getStringExtra("carrier"));
        } else {
            // The dialog has an empty title and stays up until onDestroy dismisses it.
            progressDialog = ProgressDialog.show(this, "", "Please Check Your Network Connection.");
            webView.setBackgroundColor(Color.parseColor("#fada0c"));
        }
        adView=findViewById(R.id.mainpage);
        AdRequest adRequest = new AdRequest.Builder().a(true).build();
        // The banner request is made whether or not the page was loaded.
        adView.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The network message is dismissed so its window does not outlive the screen.
        if(progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false means no options menu is shown.
        return false;
    }
}
