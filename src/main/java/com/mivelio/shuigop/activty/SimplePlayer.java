/*
 * Plays one video full screen. start packs a title and a path into the intent, and onCreate reads
 * both back to label the screen and play the path in a VideoView with standard controls.
 */
package com.mivelio.shuigop.activty;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelio.shuigop.R;

/**
 * Plays one video: shows its title and starts its path in a VideoView.
 */
public final class SimplePlayer extends AppCompatActivity {

    /**
     * These keys are shared by start and onCreate, so changing one side alone leaves
     * getStringExtra returning null for that extra.
     */
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_PATH = "path";

    public static void start(Context context, String title, String path) {
        context.startActivity(new Intent(context, SimplePlayer.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_PATH, path));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_player);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        VideoView videoView = findViewById(R.id.video);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra(EXTRA_PATH));
        // VideoView keeps this start request until the video is prepared, so playback begins once
        // loading finishes.
        videoView.start();
    }
}
