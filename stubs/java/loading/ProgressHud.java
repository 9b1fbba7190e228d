// Stand-in for the renamed KProgressHUD progress HUD (not served here).
package loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for the renamed KProgressHUD library: a progress HUD (spinner, label, details label)
 * in a Dialog. init() = create + spin style, setTitle = label, setMessage = details label,
 * setCancelable() = not cancellable, setStyle = animation speed, setAlpha = dim amount.
 */
public final class ProgressHud {

    /** The HUD's views; contentView is the box the callers animate. */
    public static final class Holder {
        public View contentView;
        public TextView titleView;
        public TextView messageView;
        public ProgressBar spinner;
    }

    public final Holder holder = new Holder();
    public final Context context;
    private Dialog dialog;
    private String title;
    private String message;
    private boolean cancelable = true;
    private int speed = 1;
    private float dim = 0f;
    // hide() keeps the dialog but takes it off screen
    private boolean hidden;

    public ProgressHud(Context context) {
        this.context = context;
    }

    /** Builds the HUD dialog and its views. */
    public final void init() {
        if (dialog != null) {
            return;
        }
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#B0000000"));
        background.setCornerRadius(pad / 2f);
        box.setBackground(background);
        holder.spinner = new ProgressBar(context);
        holder.spinner.setIndeterminate(true);
        box.addView(holder.spinner);
        holder.titleView = new TextView(context);
        holder.titleView.setTextColor(Color.WHITE);
        holder.titleView.setGravity(Gravity.CENTER);
        box.addView(holder.titleView);
        holder.messageView = new TextView(context);
        holder.messageView.setTextColor(Color.WHITE);
        holder.messageView.setGravity(Gravity.CENTER);
        box.addView(holder.messageView);
        holder.contentView = box;

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        apply();
    }

    public final ProgressHud setTitle(String title) {
        this.title = title;
        apply();
        return this;
    }

    public final ProgressHud setMessage(String message) {
        this.message = message;
        apply();
        return this;
    }

    /** The HUD cannot be cancelled by back or outside touches. */
    public final ProgressHud setCancelable() {
        this.cancelable = false;
        apply();
        return this;
    }

    /** Spin speed: one turn takes 1000 / speed ms. */
    public final ProgressHud setStyle(int speed) {
        this.speed = speed;
        apply();
        return this;
    }

    /** Dim amount of the screen behind the HUD. */
    public final ProgressHud setAlpha(float dim) {
        this.dim = dim;
        apply();
        return this;
    }

    private void apply() {
        if (dialog == null) {
            return;
        }
        holder.titleView.setText(title);
        holder.titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        holder.messageView.setText(message);
        holder.messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setDimAmount(dim);
        }
    }

    public final boolean isShowing() {
        return dialog != null && dialog.isShowing() && !hidden;
    }

    /** Whether the HUD is up for a load in progress (shown, not hidden or dismissed since). */
    public final boolean isLoaded() {
        return isShowing();
    }

    public final void show() {
        init();
        hidden = false;
        RotateAnimation spin = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000L / speed);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        holder.spinner.startAnimation(spin);
        dialog.show();
    }

    public final void hide() {
        if (dialog != null) {
            hidden = true;
            dialog.hide();
        }
    }

    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            holder.spinner.clearAnimation();
            dialog.dismiss();
        }
        hidden = false;
    }
}
