package com.cyviza.apartment.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyviza.apartment.R;

/**
 * Plays the tutorial video whose address comes in the extra "link", full screen with the standard
 * media controls.
 */
public class ActFullScreenVideo extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_full_screen_video);
        VideoView videoView = findViewById(R.id.act_full_screen_video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("link")));
        videoView.start();
    }
}
