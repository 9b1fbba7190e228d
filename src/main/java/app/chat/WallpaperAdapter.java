/*
 * Shows a fixed number of wallpaper thumbnails. Each one is loaded from a remote folder as
 * "<position>.jpg" with a placeholder image, and tapping it opens the full wallpaper screen with
 * that file name.
 */
package app.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quabenex.app.chat.call.video.fake.chat.view.HomeActivity;

import images.ImageLoader;
import images.ImageRequest;

import sorg.hallowen.alien.video.call.chat.R;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int count;
    public final Context context;
    public WallpaperAdapter(HomeActivity context, int count) {
        this.context = context;
        this.count = count;
    }

    @Override
    public final int getItemViewType(int position) {
        // Every row shares view type 1, so any recycled holder fits any row.
        return 1;
    }

    @Override
    public final int getItemCount() {
        return count;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new WallpaperViewHolder(LayoutInflater.from(
                recyclerView.getContext()).inflate(R.layout.item_wallpaper, recyclerView, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
        // Position 0 loads "0.jpg", so the remote files are numbered from zero up to count minus
        // one.
        String fileName = position + ".jpg";
        String url = "https://203.0.113.10/static/alien/wallpapers/" + fileName;
        ImageRequest request = ImageLoader.get().load(url);
        request.placeholderId = R.drawable.splh;
        request.into(viewHolder.image);
        // Action 0 makes ActionClickListener open the wallpaper screen with this same file name.
        viewHolder.image.setOnClickListener(new ActionClickListener(this, 0, fileName));
    }
}
