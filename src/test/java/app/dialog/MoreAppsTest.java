/*
 * Tests the "more apps" AppDialog that appears when no interstitial loads, the store intents its
 * cards start, whether chat music resumes when it closes, and how the apps-ad config string is
 * parsed. setUp seeds data.json, saves position 2 with a one-byte video file, and registers media
 * info for that file and three raw resources so ShadowMediaPlayer can prepare them. tearDown
 * resets the static ad-failure flag and Music.isOn, which the tests change.
 */
package app.dialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.AppCardViewHolder;
import app.chat.ContentAdapter;

import audio.Music;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.CallPrefs;
import com.quabenex.app.chat.call.video.fake.chat.view.ChatView;
import com.quabenex.app.chat.call.video.fake.chat.view.VideoView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import model.AppInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import server.ContentServer;
import sorg.hallowen.alien.video.call.chat.R;
import testutil.Await;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        ContentServer.start();
        app = RuntimeEnvironment.getApplication();
        Files.copy(new File(ContentServer.ROOT, "api/YOUR_API_KEY/app/59").toPath(),
                new File(app.getCacheDir(), "data.json").toPath());
        CallPrefs.setPosition(app, 2);
        File video = new File(app.getCacheDir(), "alien/video/2");
        video.getParentFile().mkdirs();
        // A single byte is enough for the file to exist, because playback is driven by the
        // registered media info and not by the file's content.
        Files.write(video.toPath(), new byte[] {1});
        for (String uri : new String[] {Uri.fromFile(video).toString(),
                "android.resource://" + app.getPackageName() + "/" + R.raw.music,
                "android.resource://" + app.getPackageName() + "/" + R.raw.send_message,
                "android.resource://" + app.getPackageName() + "/2131755009"}) {
            // Each source gets a 1000 ms duration and no preparation delay, so the players the
            // activities create can prepare without real media.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(uri)),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @After
    public void tearDown() {
        MobileAds.setLoadsFail(false);
        Music.isOn = false;
    }

    static VideoView launchVideo() {
        VideoView v = Robolectric.buildActivity(VideoView.class).setup().get();
        // interstitialPresenter is assigned asynchronously, and waiting for it means the ad
        // decision, and so any fallback dialog, has already happened.
        Await.until(() -> v.interstitialPresenter != null);
        return v;
    }

    static void quit(AppDialog list) {
        // The looper is idled so the dismissal is processed before the assertion.
        list.findViewById(R.id.quit_button).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(list.isShowing());
    }

    @Test
    public void noInterstitialShowsMoreAppsWhoseCardsOpenTheirStorePages() throws Exception {
        // With loads failing, launching VideoView shows the more-apps list in place of an
        // interstitial.
        MobileAds.setLoadsFail(true);
        launchVideo();
        AppDialog list = (AppDialog) ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        RecyclerView cards = list.findViewById(R.id.recyclerView);
        List<AppInfo> apps = (List<AppInfo>) ((ContentAdapter) cards.getAdapter()).data;
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < apps.size(); i++) {
            AppCardViewHolder card = (AppCardViewHolder) cards.findViewHolderForAdapterPosition(i);
            // The icon's tag holds the full image URL, which is built by prefixing the card's
            // iconPath.
            assertEquals("https://play-lh.googleusercontent.com/" + apps.get(i).iconPath, card.icon.getTag());
            card.icon.performClick();
            // The icon and the install button each start a store intent, so two intents are popped
            // and checked for every card.
            card.installButton.performClick();
            for (int k = 0; k < 2; k++) {
                Intent store = shadowOf(app).getNextStartedActivity();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=" + apps.get(i).packageName, store.getDataString());
            }
            opened.add(apps.get(i).packageName);
        }
        // The set of package names opened comes from the apps list in the fixture.
        assertEquals(new HashSet<>(Arrays.asList("com.example.alien.radar", "com.example.alien.ufo")), opened);
        // Back does not close this dialog, and only the quit button does.
        list.onBackPressed();
        assertTrue(list.isShowing());
        quit(list);
    }

    @Test
    public void closingMoreAppsResumesChatMusicOnlyWhenMusicIsOn() {
        MobileAds.setLoadsFail(true);
        for (boolean musicOn : new boolean[] {true, false}) {
            // With music on, the player is paused first so that a resume after the dialog closes
            // can be seen. With music off, the player may be null, which the final check allows
            // for.
            Music.isOn = musicOn;
            ChatView chat = Robolectric.buildActivity(ChatView.class).setup().get();
            if (musicOn) {
                chat.musicPlayer.pause();
            }
            // With loads failing, show() falls back to the more-apps dialog.
            chat.interstitialPresenter.show();
            quit((AppDialog) ShadowDialog.getLatestDialog());
            assertEquals(musicOn, chat.musicPlayer != null && chat.musicPlayer.isPlaying());
        }
    }

    @Test
    public void appsListSplitsOnDoubleCommasAndStopsAtAnEntryWithoutComma() throws Exception {
        VideoView v = Robolectric.buildActivity(VideoView.class).get();
        // The entries are separated by double commas, and each one is trimmed into a package and
        // an icon path. Parsing stops at "broken", which has no comma, so com.c is never added.
        // Because the network is "apps", no AdMob interstitial id is set.
        v.parseAdConfig(new JSONObject().put("network", "apps").put("json_apps_ads",
                " com.a , icons/a.png,,,,com.b,icons/b.png,,broken,,com.c,icons/c.png"));
        List<AppInfo> apps = v.appAdList;
        assertEquals(2, apps.size());
        assertEquals("com.a", apps.get(0).packageName);
        assertEquals("icons/a.png", apps.get(0).iconPath);
        assertEquals("com.b", apps.get(1).packageName);
        assertNull(v.admobInterstitialId);
    }
}
