/*
 * Caches the views of one row in the file dialog list: the clickable row layout, its label, the
 * download and ad icons, and a see-through overlay. FileAdapter shows or hides each of these
 * according to the row's state.
 */
package app.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import sorg.hallowen.alien.video.call.chat.R;

public final class FileViewHolder extends ViewHolder {
	public final ImageView downloadButton, adsButton;
	public final RelativeLayout layout;
	public final TextView label;
	public final View transparentView;
	public FileViewHolder(View view) {
        super(view);
        layout = view.findViewById(R.id.file_layout);
        downloadButton = view.findViewById(R.id.download_file);
        adsButton = view.findViewById(R.id.ads_file);
        label = view.findViewById(R.id.text_file);
        transparentView = view.findViewById(R.id.transparent_view);
    }
}
