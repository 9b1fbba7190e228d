import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.gms.internal.ads.CallPrefs;
import com.quabenex.app.chat.call.video.fake.chat.view.*;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import server.ContentServer;
import sorg.hallowen.alien.video.call.chat.R;

/** The host's part of a start: content server, launcher, each screen the app opens, a PNG of each in target/screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartExample {
    Application app;
    Dialog shown;

    @Test
    public void start() throws Exception {
        ContentServer.start();
        app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        SplashView splash = (SplashView) go(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), "1-splash");
        splash.privacyDialog.agreeButton.performClick();
        Intent next = null;
        for (int n = 0; n < 100 && next == null; n++) {
            idle(100);
            next = shadowOf(app).getNextStartedActivity();
        }
        Activity game = go(next, "2-game");
        int i = 3;
        for (int id : new int[] {R.id.setting_btn, R.id.chat_btn, R.id.wallpaper_btn}) {
            game.findViewById(id).performClick();
            go(shadowOf(app).getNextStartedActivity(), i++ + "-screen");
        }
        go(new Intent(app, WallActivity.class).putExtra("image_key", "0.jpg"), "6-wall");
        CallPrefs.setPosition(app, 0);
        CallPrefs.setType(app, "audio");
        go(new Intent(app, CallView.class), "7-call");
        CallPrefs.setType(app, "video");
        go(new Intent(app, VideoView.class), "8-video");
    }

    void idle(long ms) throws Exception {
        Thread.sleep(ms);
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    Activity go(Intent intent, String name) throws Exception {
        Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity a;
        try {
            a = Robolectric.buildActivity(c, intent).setup().get();
        } catch (RuntimeException e) {
            e.printStackTrace(); // a screen that fails to start is reported, the others still run
            return null;
        }
        for (int n = 0; n < 15; n++) idle(100);
        shot(a.getWindow().getDecorView(), name);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d != shown && d.isShowing()) {
            shown = d;
            shot(d.getWindow().getDecorView(), name + "-dialog");
        }
        return a;
    }

    static void shot(View v, String name) throws Exception {
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
