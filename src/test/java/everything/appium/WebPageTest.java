/*
 * Checks the page screen. A tapped row's URL loads in a WebView with JavaScript and wide viewport
 * on, and links load in the same WebView. With no network nothing loads and a message shows on a
 * yellow background, and back walks the page history before closing the screen.
 */
package everything.appium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import latest.naagin.R;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    /**
     * Opens the page screen straight from an intent with the carrier extra, skipping the home
     * screen.
     */
    private static ActivityController<WebMainActivity> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebMainActivity.class);
        return Robolectric.buildActivity(WebMainActivity.class, intent.putExtra("carrier", url)).setup();
    }

    private static ShadowWebView page(WebMainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.activity_main_webview));
    }

    @Test
    public void tappedRowPageLoadsAndItsLinksStayInside() throws Exception {
        Home.tap(Home.row(Home.launch().get(), 1));
        WebMainActivity activity = Robolectric.buildActivity(WebMainActivity.class, Home.nextStarted()).setup().get();
        WebView webView = activity.findViewById(R.id.activity_main_webview);
        assertEquals(Home.array(R.array.urls)[0], page(activity).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getUseWideViewPort());
        // Returning true means the client handled the link itself, here by loading it into the
        // same WebView.
        assertTrue(page(activity).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/next"));
        assertEquals("https://example.com/next", page(activity).getLastLoadedUrl());
    }

    @Test
    public void offlineLoadsNothingAndSaysSo() {
        ConnectivityManager manager = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkUtils report 0, the offline case.
        shadowOf(manager).setActiveNetworkInfo(null);
        WebMainActivity activity = open("https://example.com/").get();
        // The last loaded URL stays null, so no load was attempted at all.
        assertNull(page(activity).getLastLoadedUrl());
        ProgressDialog message = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(message.isShowing());
        assertEquals("Please Check Your Network Connection.", shadowOf(message).getMessage().toString());
        assertEquals(Color.parseColor("#fada0c"), page(activity).getBackgroundColor());
    }

    @Test
    public void backWalksThePageHistoryThenLeaves() {
        WebMainActivity activity = open("https://example.com/").get();
        // ShadowWebView keeps no real history, so the test sets what canGoBack answers.
        page(activity).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, page(activity).getGoBackInvocations());
        // With history left, back goes back one page and the screen stays open.
        assertFalse(activity.isFinishing());
        page(activity).setCanGoBack(false);
        activity.onBackPressed();
        // Without history, back finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
