/*
 * Plays one bundled audio track, chosen by the string "index" extra, on a loop, controlled by a
 * single play/pause button. onCreate maps "1" through "9" to distinct raw resources, and every
 * other value, including "10" and "11", to the same fallback. MediaPlayer.create returns an
 * already prepared player, so the button can call start directly. The player is created in
 * onCreate and released in onDestroy, so it lives exactly as long as the screen.
 */
package everything.appium;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import latest.naagin.R;

public class PlayerDummy extends AppCompatActivity {

    private ImageButton playButton;
    private ImageButton playlistButton;
    private ImageButton repeatButton;
    private ImageButton shuffleButton;
    private SeekBar progressBar;
    private TextView titleText;
    private TextView currentDurationText;
    private TextView totalDurationText;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        // The extra is required: if it is missing, index is null and equals throws
        // NullPointerException.
        String index = getIntent().getStringExtra("index");
        if(index.equals("1")){
            mediaPlayer=MediaPlayer.create(this,R.raw.aaa);
        }

        else if(index.equals("2")){
            mediaPlayer=MediaPlayer.create(this,R.raw.asurbhi);
        }

        else if(index.equals("3")){
            mediaPlayer=MediaPlayer.create(this,R.raw.aanita);
        }


        else if(index.equals("4")){
            mediaPlayer=MediaPlayer.create(this,R.raw.amahir);
        }
        else if(index.equals("5")){
            mediaPlayer=MediaPlayer.create(this,R.raw.aakarish);
        }

        else if(index.equals("6")){
            mediaPlayer=MediaPlayer.create(this,R.raw.arajat);
        }

        else if(index.equals("7")){
            mediaPlayer=MediaPlayer.create(this,R.raw.asumitra);
        }

        else if(index.equals("8")){
            mediaPlayer=MediaPlayer.create(this,R.raw.aandy);
        }

        else if(index.equals("9")){
            mediaPlayer=MediaPlayer.create(this,R.raw.apoulami);
        }

        else if(index.equals("10")){
            mediaPlayer=MediaPlayer.create(this,R.raw.epis_25);
        }

        else if(index.equals("11")){
            mediaPlayer=MediaPlayer.create(this,R.raw.epis_25);
        }

        else{
            mediaPlayer=MediaPlayer.create(this,R.raw.epis_25);
        }
        // Looping restarts the track from the beginning each time it ends, until it is paused or
        // the screen closes.
        mediaPlayer.setLooping(true);
        mediaPlayer.setVolume(30,30);

        // All player buttons
        playButton = findViewById(R.id.btnPlay);
        playlistButton = findViewById(R.id.btnPlaylist);
        repeatButton = findViewById(R.id.btnRepeat);
        shuffleButton = findViewById(R.id.btnShuffle);

        progressBar = findViewById(R.id.songProgressBar);
        titleText = findViewById(R.id.songTitle);
        currentDurationText = findViewById(R.id.songCurrentDurationLabel);
        totalDurationText = findViewById(R.id.songTotalDurationLabel);

        // Nothing plays until the first press of this button.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A playing track is paused at its current position, and start resumes it from
                // there.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops playback so audio does not continue after the screen closes, then frees the player.
        mediaPlayer.stop();
        mediaPlayer.release();
    }
}
