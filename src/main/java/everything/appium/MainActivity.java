/*
 * Main screen. It builds SportItem rows from string and typed-array resources, interleaves
 * Facebook banner AdViews at every even index, hands that shared list to ItemAdapter and starts
 * each banner loading. It also shows the StarCounter balance, refreshed on pause and resume, a
 * rules dialog, and a button that opens ChatActivity. When the star count is a multiple of five,
 * it prompts the user to rate the app. onCreate must call loadItems before addAdPlaceholders,
 * because loadItems clears the list and loadAdAt throws on any even index that does not hold an
 * AdView.
 */
package everything.appium;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import latest.naagin.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    AppEventsLogger adEventsLogger = null;

    ImageView plusButton;
    private RecyclerView recyclerView;
    TextView balanceText;
    Button readButton;

    private ArrayList<Object> items;
    private ItemAdapter adapter;
    private AlertDialog rulesDialog, rateDialog;
    private AlertDialog.Builder rateDialogBuilder, rulesDialogBuilder;

    /**
     * Attaches a listener with empty callbacks and starts loading the banner at this position; an
     * index at or past the end is ignored.
     */
    private void loadAdAt(int position) {
        if (position >= items.size()) {
            return;
        }
        Object item = items.get(position);
        if (!(item instanceof AdView)) {
            // Enforces the even-index layout that ItemAdapter depends on.
            throw new ClassCastException("Expected item at index " + position + " to be a banner ad ad.");
        }

        final AdView adView = (AdView) item;
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    private void addAdPlaceholders() {
        // Each insert grows the list by one while i grows by two, so the loop ends. Example with
        // three items S0..S2: inserts at 0, 2, 4 and 6 give A,S0,A,S1,A,S2,A, which is seven
        // entries with an ad at every even index, including both ends.
        for (int i = 0; i <= items.size(); i += 2) {
            AdView adView =
                    new AdView(this, getString(R.string.fbcardbnrrads), AdSize.d);
            items.add(i, adView);
        }
    }
    private void loadAds() {
        // Walks the same even indices; the bound check in loadAdAt makes an index equal to the
        // size a no-op.
        for (int i = 0; i <= items.size(); i = i + 2) {
            loadAdAt(i);
        }
    }
    private void loadItems() {
        // Every array is read at each titles index, so urls, heading and utube must have at least
        // as many entries as titles, or the loop throws ArrayIndexOutOfBoundsException; a missing
        // image gives resource id 0.
        String[] titles = getResources().getStringArray(R.array.titles);
        String[] carriers = getResources().getStringArray(R.array.urls);
        String[] subTitles = getResources().getStringArray(R.array.heading);
        String[] links = getResources().getStringArray(R.array.utube);
        TypedArray images = getResources().obtainTypedArray(R.array.sports_images);
        // Clearing first means a second load does not duplicate rows; it also drops any banners,
        // which is why the placeholders are added afterwards.
        items.clear();
        for (int i = 0; i < titles.length; i++) {
            items.add(
                    new SportItem(
                            titles[i],
                            subTitles[i],
                            images.getResourceId(i, 0),
                            carriers[i],
                            subTitles[i],
                            links[i]
                    )
            );
        }

        // Recycling returns the TypedArray for reuse, so it must not be read after this.
        images.recycle();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.read) {
            Intent i = new Intent(this, ChatActivity.class);
            // Passes the current star count as a string, for example "7".
            i.putExtra("index", "" + StarCounter.getInstance(getApplicationContext()).getStars());
            startActivity(i);
        }

        if (id == R.id.imageButton) {
            rulesDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        adEventsLogger = AppEventsLogger.newLogger(this);
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        recyclerView = findViewById(R.id.recyclerView);
        balanceText=findViewById(R.id.balanc);
        plusButton=findViewById(R.id.imageButton);
        plusButton.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        balanceText.setOnClickListener(this);
        items = new ArrayList<>();
        // The adapter shares this same list, so rows added later appear without building a new
        // adapter.
        adapter = new ItemAdapter(this, items, adEventsLogger);
        recyclerView.setAdapter(adapter);

        loadItems();
        addAdPlaceholders();
        loadAds();

        rateDialogBuilder = new AlertDialog.Builder(this);
        rateDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // The market URI opens the store listing for the package latest.naagin.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "latest.naagin"));
                    startActivity(goToMarket);
                }

                catch (Exception e) {
                    // If no installed app handles the market URI, startActivity throws and the
                    // dialog is simply dismissed.
                    dialog.dismiss();
                }
            }
        });

        rateDialogBuilder.setNegativeButton("Later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        rulesDialogBuilder = new AlertDialog.Builder(this);
        rulesDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                rulesDialog.dismiss();
            }
        });

        // Shows text such as "Stars : 7/-".
        balanceText.setText("Stars : " + StarCounter.getInstance(getApplicationContext()).getStars() + "/-");
        LayoutInflater layoutInflater = getLayoutInflater();
        View rateDialogView = layoutInflater.inflate(R.layout.rate_us, null);
        rateDialogBuilder.setView(rateDialogView);
        rateDialog = rateDialogBuilder.setTitle("Please rate this app !!").create();
        // Zero counts as a multiple of five, so a user with no stars sees the prompt; counts of 5,
        // 10 and 15 also trigger it.
        if(StarCounter.getInstance(getApplicationContext()).getStars() % 5 == 0) {
            rateDialog.show();
        }
        View rulesDialogView = layoutInflater.inflate(R.layout.guide_two, null);
        rulesDialogBuilder.setView(rulesDialogView);
        // The imageButton click shows this dialog; it is built here in onCreate, before any click
        // can arrive.
        rulesDialog = rulesDialogBuilder.setTitle("Rules !!").create();
        readButton = findViewById(R.id.read);
        readButton.setOnClickListener(this);
        adEventsLogger.logEvent("appLunched");
    }



    @Override
    protected void onDestroy() {
        // Each banner is destroyed before the activity itself to release its resources.
        for (Object item : items) {

            if (item instanceof AdView) {
                ((AdView) item).destroy();
            }
        }
        super.onDestroy();
        adEventsLogger.logEvent("appExits");
    }

    @Override
    protected void onPause() {

        for (Object item : items) {
            if (item instanceof AdView) {
            }
        }
        balanceText.setText("Stars : " + StarCounter.getInstance(getApplicationContext()).getStars() + "/-");
        super.onPause();
    }

    @Override
    protected void onResume() {
        for (Object item : items) {
            if (item instanceof AdView) {
            }
        }
        // The label is refreshed so that stars earned on other screens show when this screen
        // returns.
        balanceText.setText("Stars : " + StarCounter.getInstance(getApplicationContext()).getStars() + "/-");
        super.onResume();
    }
}
