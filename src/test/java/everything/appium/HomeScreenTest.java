/*
 * Exercises the home screen under Robolectric: the star label, rows from resource arrays, banners
 * between rows, the rate dialog on launch and the rules dialog. Each test starts through
 * Home.launch, which first clears StarCounter's held instance, while the star count and the
 * shown-dialog list carry over between launches within a test.
 */
package everything.appium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import latest.naagin.R;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Reads the title shown in the dialog's appcompat alertTitle view; the cast assumes that view
     * is a TextView.
     */
    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void launchShowsRowsStarsAndLogsAppEvents() throws Exception {
        ActivityController<MainActivity> home = Home.launch();
        MainActivity activity = home.get();
        // A fresh launch shows zero stars in the label's "Stars : n/-" form.
        assertEquals("Stars : 0/-", ((TextView) activity.findViewById(R.id.balanc)).getText().toString());
        TextView secondTitle = Home.row(activity, 1).findViewById(R.id.secondTitle);
        // Position 1 holds the first content row, since position 0 is a banner; its second title
        // shows the first URL and its subtitle shows "1".
        assertEquals(Home.array(R.array.urls)[0], secondTitle.getText().toString());
        assertEquals("1", ((TextView) Home.row(activity, 1).findViewById(R.id.subTitle)).getText().toString());

        StarCounter.getInstance(RuntimeEnvironment.getApplication()).incrementStars();
        home.pause().resume();
        assertEquals("Stars : 1/-", ((TextView) activity.findViewById(R.id.balanc)).getText().toString());

        home.pause().stop().destroy();
        // AppEventsLogger writes each event to the Android log, where ShadowLog keeps them in
        // order, so the launch event comes first and the exit event second.
        assertEquals("appLunched", ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);
        assertEquals("appExits", ShadowLog.getLogsForTag("AppEventsLogger").get(1).msg);
    }

    @Test
    public void bannersStandBeforeBetweenAndAfterTheRows() throws Exception {
        RecyclerView list = Home.launch().get().findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        String[] titles = Home.array(R.array.titles);
        // Banners take every even position, so n rows need n + 1 banners: with 3 titles the
        // adapter holds 7 items, with rows at positions 1, 3 and 5.
        assertEquals(2 * titles.length + 1, adapter.getItemCount());
        for (int position = 0; position < adapter.getItemCount(); position++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            if (position % 2 == 0) {
                assertTrue(((ViewGroup) holder.itemView).getChildAt(0) instanceof com.facebook.ads.AdView);
            } else {
                TextView title = holder.itemView.findViewById(R.id.title);
                // A row at odd position p shows title p / 2 by integer division, so position 5
                // shows title 2.
                assertEquals(titles[position / 2], title.getText().toString());
            }
        }
    }

    @Test
    public void rateDialogShowsOnMultiplesOfFiveAndItsButtonsWork() throws Exception {
        // The first launch, with zero stars, shows the rate dialog, so zero counts as a multiple
        // of five here.
        Home.launch();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertEquals("Please rate this app !!", title(rate));
        Home.tap(rate.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent market = Home.nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=latest.naagin", market.getDataString());

        Home.launch();
        rate = (AlertDialog) ShadowDialog.getLatestDialog();
        Home.tap(rate.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(rate.isShowing());
        assertEquals(null, Home.nextStarted());

        // One star makes the count no longer a multiple of five, so the next launch must add no
        // shown dialog.
        StarCounter.getInstance(RuntimeEnvironment.getApplication()).incrementStars();
        int shown = ShadowDialog.getShownDialogs().size();
        Home.launch();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void plusImageOpensRulesAndOkClosesThem() throws Exception {
        Home.tap(Home.launch().get().findViewById(R.id.imageButton));
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertEquals("Rules !!", title(rules));
        Home.tap(rules.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(rules.isShowing());
    }
}
