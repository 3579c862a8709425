package com.torrarex.realPlayerMobile.AllActivity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import com.torrarex.realPlayerMobile.AllModelClass.Language_BaseAct;
import com.torrarex.realPlayerMobile.R;

import app.listeners.VideoPreparedListener;

/**
 * Plays one status video full screen: the "path" extra is a file path or a document URI.
 */
public class WpVideoPlayActivity extends Language_BaseAct {
    /**
     * The player, filled from the layout in onCreate before it gets its URI.
     */
    public VideoView videoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp_video_play);
        videoView = findViewById(R.id.videoViewWp);
        // A plain path parses to a URI without a scheme, which the player opens as a file.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("path")));
        // Playback starts once the video is prepared.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }
}
