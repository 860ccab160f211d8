/*
 * Checks, under Robolectric, that the home screen's read control starts the chat screen. It then
 * checks that the chat screen shows each title from its resource array on the colour given at the
 * same position.
 */
package everything.appium;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import latest.naagin.R;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Test
    public void readOpensTheChatRowsWithTheirColours() throws Exception {
        Home.tap(Home.launch().get().findViewById(R.id.read));
        Intent intent = Home.nextStarted();
        assertEquals("0", intent.getStringExtra("index"));
        // The captured intent is fed back to build ChatActivity, as the system would do on
        // startActivity.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = chat.findViewById(R.id.chatList);
        String[] titles = Home.array(R.array.chat_titles);
        String[] colors = Home.array(R.array.chat_colors);
        // getChildCount counts laid-out rows only, so this holds only while every row fits in the
        // window.
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.title);
            assertEquals(titles[i], row.getText().toString());
            // The cast assumes each row's background is a ColorDrawable, whose int colour is
            // compared with the parsed colour string.
            assertEquals(Color.parseColor(colors[i]), ((ColorDrawable) list.getChildAt(i).getBackground()).getColor());
        }
    }
}
