/*
 * Click handler shared by dialog controls, where the action code picks the effect. Code 0 finishes
 * the activity and ends the process, 1 opens the privacy page in a viewing app, and any other
 * value opens the terms page.
 */
package app.dialog2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import base.BaseActivity;

public final class DialogLinkClickListener implements View.OnClickListener {
    public final int action;
    public final Context context;

    public DialogLinkClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Context context = this.context;
        switch (action) {
            case 0:
                ((BaseActivity) context).finish();
                System.exit(0);
                return;
            case 1:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy.example/home")));
                return;
            default:
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://terms.example/home")));
                return;
        }
    }
}
