/*
 * Drives a RecyclerView whose list mixes content rows and banner ads: even positions are expected
 * to hold com.facebook.ads.AdView objects and odd positions SportItem objects, and
 * getItemViewType, onCreateViewHolder and onBindViewHolder all rely on that layout. Tapping a
 * content row adds a star through StarCounter. On every third star the adapter shows its preloaded
 * interstitial, whose close opens the row's page in WebMainActivity, and then requests another.
 * Any other tap opens PlayerDummy (listen button) or WebMainActivity directly and logs an event.
 * One interstitial is shared by all rows, and its listener is swapped on each click.
 */
package everything.appium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import latest.naagin.R;

class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds SportItem and banner AdView objects interleaved. This is the caller's own list, so
     * entries the owner inserts later are seen here.
     */
    private ArrayList<Object> items;
    private Context context;
    /**
     * Logs which screen a tap opens, so it must be non-null before any row is clicked.
     */
    com.facebook.appevents.AppEventsLogger adEventsLogger = null;

    private InterstitialAd interstitialAd;

    ItemAdapter(Context context, ArrayList<Object> items, com.facebook.appevents.AppEventsLogger adEventsLogger) {
        this.items = items;
        this.context = context;
        // The interstitial is created before loadInterstitialAd runs, so the first request has an
        // ad object to fill.
        this.interstitialAd = createInterstitialAd();
        this.adEventsLogger = adEventsLogger;
        loadInterstitialAd();
    }


    private InterstitialAd createInterstitialAd() {
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        return ad;
    }

    private void showInterstitialAd() {
        // The isLoaded check turns a call with no ready ad into a no-op.
        if(interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void loadInterstitialAd() {
        Bundle extras = new Bundle();
        // These AdMob adapter extras ask for ads rated no higher than G.
        extras.putString("max_ad_content_rating", "G");

        AdRequest adRequest =
                new AdRequest.Builder()
                        .a(true)
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                        .build();
        // Loading is asynchronous; the ad can be shown only once isLoaded returns true.
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Even positions hold banner ads
    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 2 and 4 give type 1 (banner), while positions 1 and 3 give type 0
        // (content row).
        if (position % 2 == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemContainer;
        switch (viewType) {
            case 0:
                itemContainer = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.list_item, parent, false);
                return new ItemViewHolder(itemContainer);
            // Any view type other than 0 falls through to the banner layout.
            default:
            case 1:
                itemContainer = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.banner_ad_container, parent, false);
                return new AdViewHolder(itemContainer);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ((ItemViewHolder) viewHolder).bind((SportItem) items.get(position));
                break;

            default:
            case 1:
                AdViewHolder holder = (AdViewHolder) viewHolder;
                com.facebook.ads.AdView adView = (com.facebook.ads.AdView) items.get(position);
                ViewGroup adCardView = (ViewGroup) holder.itemView;
                // A recycled holder may still contain the banner from another position, so the
                // container is emptied first.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }

                // A view can have only one parent, so the banner is detached from any earlier
                // container; otherwise addView would throw IllegalStateException.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                adCardView.addView(adView);
                break;
        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView, subtitleView;
        private ImageView sportsImageView;
        private Button unlockButton, listenButton;
        private TextView secondTitleView;
        private int tapCount = 0;

        ItemViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            subtitleView = itemView.findViewById(R.id.subTitle);
            sportsImageView = itemView.findViewById(R.id.sportsImage);

            itemView.setOnClickListener(this);
            unlockButton = itemView.findViewById(R.id.buttonunlock);
            unlockButton.setOnClickListener(this);
            secondTitleView = itemView.findViewById(R.id.secondTitle);
            listenButton = itemView.findViewById(R.id.listen);
            listenButton.setOnClickListener(this);
        }

        void bind(final SportItem sport) {
            InputFilter[] filterArray = new InputFilter[1];
            // The same one-filter array caps each of the three text views at 50 characters, and
            // setText applies it, so longer text is cut off.
            filterArray[0] = new InputFilter.LengthFilter(50);
            titleView.setFilters(filterArray);
            subtitleView.setFilters(filterArray);
            secondTitleView.setFilters(filterArray);
            titleView.setText(sport.getTitle());
            subtitleView.setText(sport.getSubTitle());
            // Glide loads the drawable resource id into the image view asynchronously.
            Glide.with(context).load(sport.getImageResourceId()).into(sportsImageView);
            secondTitleView.setText(sport.getCarrier());
        }

        @Override
        public void onClick(View v) {
            // The star is added before the count is read, so the tap that raises the count to 3 is
            // the one that qualifies.
            StarCounter.getInstance(context).incrementStars();
            // getAdapterPosition gives the row's current index in items, which is also the index
            // of its SportItem.
            final SportItem item = (SportItem) items.get(getAdapterPosition());
            // The listener is replaced on every click so its callbacks refer to the row just
            // clicked. onAdClosed opens WebMainActivity with that row's carrier.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdClosed() {

                    Intent intent = new Intent(context, WebMainActivity.class);
                    intent.putExtra("carrier", item.getCarrier());
                    context.startActivity(intent);
                }

                @Override
                public void onAdLeftApplication() {
                }
            });

            int id = v.getId();
            // Example: a count of 5 before the tap becomes 6, and 6 % 3 == 0, so thirdStar is
            // true; a count of 6 becomes 7, so it is false.
            boolean thirdStar = (StarCounter.getInstance(context).getStars() % 3) == 0;
            // This is read before showInterstitialAd runs, so it records whether an ad was ready
            // at the moment of the tap.
            boolean adShown = thirdStar && interstitialAd.isLoaded();

            // On every third count, show the interstitial if one is loaded and load the next one
            if (thirdStar) {
                // Closing a shown interstitial opens the page, even for the listen button. With no
                // interstitial ready, the click opens its screen below as on other counts.
                showInterstitialAd();
                loadInterstitialAd();
            }
            if (!adShown) {
                Intent intent;
                if (id == R.id.listen) {
                    // The event names are logged exactly as written, including the trailing space.
                    adEventsLogger.logEvent("PlayAudio ");
                    intent = new Intent(context, PlayerDummy.class);
                    // PlayerDummy reads this extra with getStringExtra to choose its track.
                    intent.putExtra("index",item.getIndex());
                } else {
                    adEventsLogger.logEvent("ReadText ");
                    intent = new Intent(context, WebMainActivity.class);
                    intent.putExtra("carrier", item.getCarrier());
                }
                // The context is the one passed to the constructor; MainActivity passes itself, so
                // the screen starts from an activity context.
                context.startActivity(intent);
            }
        }
    }
}
