package app.chat;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.List;

import model.AppInfo;

/**
 * Click on a "more apps" card: action 0 is the icon, 1 the install button; both open the app's
 * store page.
 */
public final class AppCardClickListener implements View.OnClickListener {
    public final ContentAdapter adapter;
    public final int position;
    public final int action;

    public AppCardClickListener(ContentAdapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // adapter.data must be a List of AppInfo with position inside it, or the cast or get
        // throws.
        AppInfo appInfo = (AppInfo) ((List) adapter.data).get(position);
        // packageName is appended as is; ChatView strips whitespace from both fields it passes to
        // AppInfo.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + appInfo.packageName)));
    }
}
