/*
 * The wallpaper grid screen. A two-column grid gets its item count from the cached data file, and
 * the four buttons share HomeClickListener, told apart by action number.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.WallpaperAdapter;
import app.view.handler.HomeClickListener;

import base.BaseActivity;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * The wallpaper grid, with back, video call, audio call and chat buttons (HomeClickListener
 * actions 0 to 3). The number of wallpapers comes from the data file.
 */
public class HomeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_layout);
        RecyclerView recyclerView = findViewById(R.id.wallpaper_list);
        // The grid lays the wallpapers out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(new WallpaperAdapter(this,
                GameView.readData(this).optInt("wallpapers_count")));

        findViewById(R.id.home_back).setOnClickListener(new HomeClickListener(this, 0));
        findViewById(R.id.home_video).setOnClickListener(new HomeClickListener(this, 1));
        findViewById(R.id.home_call).setOnClickListener(new HomeClickListener(this, 2));
        findViewById(R.id.home_chat).setOnClickListener(new HomeClickListener(this, 3));
    }
}
