/*
 * Holds the views of one app card row: the app icon, the install button and the inflated row
 * itself. They are looked up once when ContentAdapter creates the holder, so binding doesn't
 * search for them again.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;

import com.quabenex.app.chat.call.video.fake.chat.widget.Button;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import sorg.hallowen.alien.video.call.chat.R;

public final class AppCardViewHolder extends ViewHolder {
    public final ImageView icon;
    public final Button installButton;
    public final View root;
    public AppCardViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.image_app);
        this.installButton = view.findViewById(R.id.install_app);
        this.root = view;
    }
}
