/*
 * Holds the one rounded image view of a wallpaper row, found once so WallpaperAdapter can load a
 * thumbnail into it and attach a click listener.
 */
package app.chat;

import android.view.View;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import sorg.hallowen.alien.video.call.chat.R;

public final class WallpaperViewHolder extends ViewHolder {
    public final RoundedImageView image;
    public WallpaperViewHolder(View view) {
        super(view);
        this.image = view.findViewById(R.id.image_wallpaper);
    }
}
