/*
 * Implements the menu callbacks for the game screen, which it holds in gameView. The Context
 * constructor instead stores a MemoryCache sized from the device memory class. The two menu
 * methods cast gameView to GameView, so they need an instance built from a GameView.
 */
package app.view.handler;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import callback.MenuCallback;
import app.dialog2.MenuDialog;
import util.MemoryCache;

public final class GameViewCallbacks implements MenuCallback {

  public final Object gameView;

  public GameViewCallbacks(final Context context) {

    final ActivityManager activityManager =
        (ActivityManager) context.getSystemService("activity");
    // The memory class is in megabytes, and the large class is used when bit 0x100000 of the
    // application flags is set. It is turned into bytes and divided by 7, so 256 gives 268435456 /
    // 7 = 38347922.
    final int memoryClass =
        (int)
            ((((context.getApplicationInfo().flags & 0x100000) != 0x0)
                    ? activityManager.getLargeMemoryClass()
                    : activityManager.getMemoryClass())
                * 1048576L
                / 7L);
    this.gameView = new MemoryCache(memoryClass);
  }

  public GameViewCallbacks(final GameView gameView) {
    this.gameView = gameView;
  }

  @Override
  public final void hideMenu() {
    final GameView gameView = (GameView) this.gameView;

    if (gameView.loadingDialog != null && gameView.loadingDialog.isLoaded()) {
      gameView.loadingDialog.show();
      gameView.showDialog();
    }
  }

  @Override
  public final void showMenu() {
    final GameView gameView = (GameView) this.gameView;

    if (gameView.loadingDialog != null && gameView.loadingDialog.isLoaded()) {
      gameView.loadingDialog.show();
    }

    MenuDialog.cancelableOnTouchOutside = true;
    // The dialog is created once with a transparent, full-screen window; its retry and close
    // listeners are set again on each call.
    if (gameView.menuDialog == null) {
      (gameView.menuDialog = new MenuDialog(gameView))
          .getWindow()
          .setBackgroundDrawable(new ColorDrawable(0));
      gameView.menuDialog.getWindow().setLayout(-1, -1);
    }
    gameView.menuDialog.retryButton.setOnClickListener(
        new GameViewClickListener(gameView, 0));
    gameView.menuDialog.closeButton.setOnClickListener(
        new GameViewClickListener(gameView, 1));
  }
}
