/*
 * Adapts a list of ChatItem objects into RecyclerView rows, each inflated from the chatlist_item
 * layout and showing the item's title on the item's background color. onCreateViewHolder and
 * onBindViewHolder delegate to createChatHolder and bindChat, which can also be called directly.
 * The constructor initializes the Mobile Ads SDK with the app id from resources, then builds an
 * interstitial bound to the configured ad unit.
 */
package everything.appium;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import latest.naagin.R;

class ChatListAdapter extends RecyclerView.Adapter {

    private ArrayList<ChatItem> chats; // List which is being adapted

    private InterstitialAd interstitialAd;
    private Context context;

    ChatListAdapter(Context ctx, ArrayList<ChatItem> chatItems) {
        // The list is kept by reference, not copied, so the caller's later changes show up after a
        // notify call.
        chats = chatItems;
        context = ctx;
        // The SDK is initialized before the interstitial is built, so the ad object is created
        // against an initialized SDK.
        MobileAds.initialize(context, context.getString(R.string.admob_app_id));
        interstitialAd = createInterstitialAd();
    }

    private InterstitialAd createInterstitialAd() {
        InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        return ad;
    }

    @Override
    public int getItemCount() {
        return chats.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  createChatHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ChatViewHolder instances.
        bindChat((ChatViewHolder) holder, position);
    }

    public ChatViewHolder createChatHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.chatlist_item, parent, false);
        return new ChatViewHolder(view);
    }

    public void bindChat(ChatViewHolder holder, int position) {
        // The position indexes chats directly, so it must lie between 0 and getItemCount() - 1.
        holder.bind(chats.get(position));
    }

    class ChatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView; // Holds the title textView within the listview
        private int clickCount = 0;

        ChatViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            // The whole row, not just the title, sends its clicks to this holder.
            itemView.setOnClickListener(this); // set the clickListener
        }

        void bind(final ChatItem chat) {
            titleView.setText(chat.getTitle());
            itemView.setBackgroundColor(chat.getColor());
        }



        @Override
        public void onClick(View v) {
        }
    }
}
