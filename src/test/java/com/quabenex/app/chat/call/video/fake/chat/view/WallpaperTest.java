/*
 * Runs the wallpaper flow end to end under Robolectric against a local ContentServer: from the
 * home grid to the wall screen and the system wallpaper, a download that stalls and then fails,
 * and the wall screen's share, chat and back buttons. Before each test the served data file is
 * placed in the app cache. Background loads finish only when Await.until polls the paused main
 * looper, so every check of loaded state first waits on a condition.
 */
package com.quabenex.app.chat.call.video.fake.chat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedDrawable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import server.ContentServer;
import sorg.hallowen.alien.video.call.chat.R;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        // Runs before any activity is built, so the file is already in the cache as data.json when
        // HomeActivity or WallActivity starts.
        Files.copy(new File(ContentServer.ROOT, "api/YOUR_API_KEY/app/59").toPath(),
                new File(app.getCacheDir(), "data.json").toPath());
    }

    private WallActivity openWall(String key) {
        return Robolectric.buildActivity(WallActivity.class,
                new Intent(app, WallActivity.class).putExtra("image_key", key)).setup().get();
    }

    /**
     * Throws if the view holds anything but a RoundedDrawable, so it is only called on grid cells;
     * a width of 96 marks the served image as loaded, and any other width marks the placeholder.
     */
    private static int sourceWidth(ImageView view) {
        return ((RoundedDrawable) view.getDrawable()).getSourceBitmap().getWidth();
    }

    @Test
    public void gridToWallpaperSet() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.wallpaper_list);
        // The served data gives six wallpapers.
        assertEquals(6, grid.getAdapter().getItemCount());
        final ImageView first = (ImageView) grid.getChildAt(0);
        // The thumbnail loads in the background, so clicking before it is 96 wide would race the
        // download.
        Await.until(() -> sourceWidth(first) == 96);

        first.performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(WallActivity.class.getName(), opened.getComponent().getClassName());
        // The cell's key travels as the image_key extra; the first cell carries "0.jpg".
        assertEquals("0.jpg", opened.getStringExtra("image_key"));

        final WallActivity wall = Robolectric.buildActivity(WallActivity.class, opened).setup().get();
        // The set button appears only after the full image is loaded, and by then the progress
        // dialog must be gone.
        Await.until(() -> wall.setWallpaperButton.getVisibility() == View.VISIBLE);
        assertFalse(wall.progressDialog.isShowing());
        assertEquals(View.VISIBLE, wall.shareAppButton.getVisibility());
        // each button's word shows and hides with it
        assertEquals(View.VISIBLE, wall.findViewById(R.id.label_set_wallpapers).getVisibility());
        // The wall screen shows a plain BitmapDrawable, unlike the grid's RoundedDrawable, at the
        // same 96-pixel width.
        assertEquals(96, ((BitmapDrawable) wall.wallpaperImage.getDrawable()).getBitmap().getWidth());
        ShadowWallpaperManager wallpapers = Shadows.shadowOf(WallpaperManager.getInstance(app));
        // without the permission it is asked for first
        wall.setWallpaperButton.performClick();
        // The first click only asks for SET_WALLPAPER, so no system wallpaper exists yet.
        assertEquals(Manifest.permission.SET_WALLPAPER,
                Shadows.shadowOf(wall).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER);
        // Once the permission is granted, the same click sets the 96x160 image and shows the
        // wallpaper_set toast.
        wall.setWallpaperButton.performClick();
        Bitmap set = wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(96, set.getWidth());
        assertEquals(160, set.getHeight());
        assertEquals(app.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadKeepsPlaceholdersThenDropsHudAndTellsTheUser() throws Exception {
        HomeActivity home;
        final WallActivity wall;
        // a server that never answers: loads stay pending until it closes
        try (ServerSocket stalled = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // Points the app at the silent socket for every load that follows.
            System.setProperty("content.server", "http://127.0.0.1:" + stalled.getLocalPort());
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            wall = openWall("4.jpg");
            // While the load is pending, the dialog shows and both buttons stay hidden.
            assertTrue(wall.progressDialog.isShowing());
            assertEquals(View.GONE, wall.setWallpaperButton.getVisibility());
            assertEquals(View.GONE, wall.shareAppButton.getVisibility());
        }
        // Closing the socket at the end of the try makes the pending loads fail; the test then
        // waits for the dialog to drop.
        Await.until(() -> !wall.progressDialog.isShowing());
        assertEquals(app.getString(R.string.error_to_load), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, wall.setWallpaperButton.getVisibility());
        assertEquals(View.GONE, wall.findViewById(R.id.label_share_app).getVisibility());
        // A failed download leaves no cached file and no buttons, and the first grid cell keeps
        // its placeholder rather than a 96-wide image.
        assertNull(wall.cachedImageFile);
        RecyclerView grid = home.findViewById(R.id.wallpaper_list);
        assertTrue(sourceWidth((ImageView) grid.getChildAt(0)) != 96);

    }

    @Test
    public void shareBackAndChatButtons() throws Exception {
        final WallActivity wall = openWall("3.jpg");
        Await.until(() -> wall.shareAppButton.getVisibility() == View.VISIBLE);
        wall.shareAppButton.performClick();
        Intent chooser = Shadows.shadowOf(wall).getNextStartedActivity();
        // Sharing wraps an ACTION_SEND-style intent in a chooser; its text is the store link built
        // from the package name.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));
        wall.findViewById(R.id.btn_call_chat).performClick();
        assertEquals(ChatView.class.getName(),
                Shadows.shadowOf(wall).getNextStartedActivity().getComponent().getClassName());
        wall.findViewById(R.id.back_home).performClick();
        // The back button finishes the wall screen instead of starting another activity.
        assertTrue(wall.isFinishing());
    }
}
