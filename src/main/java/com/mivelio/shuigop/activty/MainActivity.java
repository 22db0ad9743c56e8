/*
 * Opens the app on the video tutorial tab, a VideoTutorialFragment filling the whole screen.
 */
package com.mivelio.shuigop.activty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mivelio.shuigop.fragment.VideoTutorialFragment;

/**
 * The launcher: shows the video tutorial tab.
 */
public final class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the tab it already holds, so a new one is
        // placed only on first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new VideoTutorialFragment())
                    .commit();
        }
    }
}
