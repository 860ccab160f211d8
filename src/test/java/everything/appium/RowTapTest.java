/*
 * Checks that tapping a home row or its unlock button adds a star and opens the row's page. It
 * also checks that the third star opens the tapped screen when no interstitial is ready, and that
 * the count survives a relaunch.
 */
package everything.appium;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import latest.naagin.R;

@RunWith(RobolectricTestRunner.class)
public class RowTapTest {
    private static void assertOpensPage(String url) {
        Intent intent = Home.nextStarted();
        assertEquals(WebMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("carrier"));
    }

    private static int stars() {
        return StarCounter.getInstance(RuntimeEnvironment.getApplication()).getStars();
    }

    @Test
    public void tappingRowOrUnlockAddsAStarAndOpensTheRowPage() throws Exception {
        MainActivity home = Home.launch().get();
        String[] urls = Home.array(R.array.urls);
        // Row position 1 is the first content row, so its page is the first URL; position 3 is the
        // second row, with the second URL.
        Home.tap(Home.row(home, 1));
        assertEquals(1, stars());
        assertOpensPage(urls[0]);
        Home.tap(Home.row(home, 3).findViewById(R.id.buttonunlock));
        assertEquals(2, stars());
        assertOpensPage(urls[1]);
    }

    @Test
    public void thirdStarWithNoInterstitialReadyOpensTheTappedScreen() throws Exception {
        MainActivity home = Home.launch().get();
        Home.tap(Home.row(home, 1));
        Home.tap(Home.row(home, 1));
        // Draining the two page intents leaves the listen intent next in the queue.
        Home.nextStarted();
        Home.nextStarted();
        Home.tap(Home.row(home, 3).findViewById(R.id.listen));
        assertEquals(3, stars());
        Intent intent = Home.nextStarted();
        assertEquals(PlayerDummy.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("index"));
        // Exactly one activity starts for the third tap.
        assertEquals(null, Home.nextStarted());
    }

    @Test
    public void starCountIsKeptForTheNextLaunch() throws Exception {
        Home.tap(Home.row(Home.launch().get(), 1));
        // Home.launch clears StarCounter's held instance, so the count seen here must come from
        // stored state, not from memory.
        MainActivity next = Home.launch().get();
        assertEquals("Stars : 1/-", ((TextView) next.findViewById(R.id.balanc)).getText().toString());
    }
}
