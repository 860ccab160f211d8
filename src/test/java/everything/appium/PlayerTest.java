/*
 * Checks the clip screen. The home row's listen control starts it with the row's index, each index
 * loads its own raw clip with a fallback for unknown ones, and the play button toggles a looping
 * player that leaving the screen releases.
 */
package everything.appium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;

import latest.naagin.R;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private MediaPlayer player;

    @Before
    public void giveTheHostItsMedia() {
        // Robolectric needs media info for a source before a player can prepare; every source here
        // reports 1000 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Keeps the last MediaPlayer created, so each test inspects the player of the screen it
        // opened last.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
    }

    private ActivityController<PlayerDummy> open(String index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerDummy.class);
        return Robolectric.buildActivity(PlayerDummy.class, intent.putExtra("index", index)).setup();
    }

    private ShadowMediaPlayer shadow() {
        return (ShadowMediaPlayer) Shadow.extract(player);
    }

    @Test
    public void listenOpensThePlayerOnTheRowClip() throws Exception {
        Home.tap(Home.row(Home.launch().get(), 1).findViewById(R.id.listen));
        Intent intent = Home.nextStarted();
        assertEquals("1", intent.getStringExtra("index"));
        PlayerDummy screen = Robolectric.buildActivity(PlayerDummy.class, intent).setup().get();
        // Row 1 carries index "1", which maps to clip aaa.
        assertEquals(R.raw.aaa, shadow().getSourceResId());
        assertTrue(player.isLooping());
        Home.tap(screen.findViewById(R.id.btnPlay));
        assertTrue(player.isPlaying());
    }

    @Test
    public void indexPicksItsOwnClipOrElseTheDefault() {
        open("9");
        assertEquals(R.raw.apoulami, shadow().getSourceResId());
        // An index with no clip of its own falls back to epis_25.
        open("12");
        assertEquals(R.raw.epis_25, shadow().getSourceResId());
    }

    @Test
    public void playButtonTogglesAndLeavingReleasesThePlayer() {
        ActivityController<PlayerDummy> screen = open("2");
        Home.tap(screen.get().findViewById(R.id.btnPlay));
        // Two taps start and then pause the player, so the third tap starts it again.
        Home.tap(screen.get().findViewById(R.id.btnPlay));
        assertFalse(player.isPlaying());
        Home.tap(screen.get().findViewById(R.id.btnPlay));
        assertTrue(player.isPlaying());
        screen.pause().stop().destroy();
        // Destroying the screen releases the player, leaving it in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadow().getState());
    }
}
