/*
 * Builds the chat list by pairing each string of one resource array with the colour string at the
 * same position of another. It parses each colour and hands the rows to a RecyclerView with a
 * linear layout, through ChatListAdapter.
 */
package everything.appium;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import latest.naagin.R;

/**
 * Chat screen. It lists the chat rows from resource arrays, each title with its colour.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        String[] titles = getResources().getStringArray(R.array.chat_titles);
        String[] colors = getResources().getStringArray(R.array.chat_colors);
        ArrayList<ChatItem> chats = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            // The colour array must hold at least as many entries as there are titles, each in a
            // form Color.parseColor accepts, such as "#fada0c"; otherwise this line throws.
            chats.add(new ChatItem(titles[i], Color.parseColor(colors[i])));
        }
        RecyclerView chatList = findViewById(R.id.chatList);
        chatList.setLayoutManager(new LinearLayoutManager(this));
        chatList.setAdapter(new ChatListAdapter(this, chats));
    }
}
