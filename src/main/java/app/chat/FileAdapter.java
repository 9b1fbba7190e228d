/*
 * Lists numbered call slots for the "audio" or "video" type saved in preferences, with the slot
 * count taken from the game screen. Row 0 is a header that opens the call directly. Every other
 * row checks for a cached file under cache/alien/<type>/<position>. A cached file is played, and
 * an uncached row matching the saved active type and position shows a blinking download icon. Any
 * other uncached row shows an ad icon that leads to a rewarded ad. Taps go to
 * GameItemClickListener or FileActionClickListener, and both write the position back to
 * preferences.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.CallPrefs;
import com.quabenex.app.chat.call.video.fake.chat.view.GameView;

import java.io.File;
import java.util.Locale;

import sorg.hallowen.alien.video.call.chat.R;

public final class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * type picks which slots are listed. activeType, together with the saved active position,
	 * marks the one row that can be downloaded without an ad. Both are read once, in the
	 * constructor.
	 */
	public final String activeType, type;
    public final GameView game;
	public FileAdapter(GameView game) {
		this.game = game;
		type = CallPrefs.getType(game);
		activeType = CallPrefs.getActiveType(game);
	}

	@Override
    public final int getItemCount() {
		// Any type other than "audio" or "video" gives an empty list, and a null type throws here.
		String type = this.type;
		int i = 0;
		if(type.equals("audio")) {
			i = game.audioCount;
		} else if(type.equals("video")) {
			i = game.videoCount;
		}
        return i;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new FileViewHolder(LayoutInflater.from(
                recyclerView.getContext()).inflate(R.layout.file_item_dialog, recyclerView, false));
    }

	@Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FileViewHolder viewHolder = (FileViewHolder) holder;
        RelativeLayout layout = viewHolder.layout;
        TextView text = viewHolder.label;
        View view = viewHolder.transparentView;
        ImageView download = viewHolder.downloadButton;
        ImageView ads = viewHolder.adsButton;  
        String type = this.type;
        // Row 0 is a plain header labelled with the upper-case type, for example "AUDIO", and
        // opens the call with action 0.
        if(position == 0) {
            ads.setVisibility(View.GONE);
            download.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            text.setText(type.toUpperCase(Locale.US));
            layout.setOnClickListener(new GameItemClickListener(
            		this, position, 0));
                    
        } else {
            // For type "video" and position 3, the file checked is <cache>/alien/video/3. mkdir
            // creates only the last directory, so the type folder appears only if <cache>/alien
            // already exists.
            File file = new File(game.getCacheDir() + "/alien/" + type);
            File file1 = new File(file.getPath(), position + "");
            // Any exception from the file checks is swallowed, and the row keeps whatever had been
            // set before the failure.
            try {
                if (!file.exists()) {
                    file.mkdir();
                }
                // A cached row hides both icons and opens the call with action 1.
                if (file1.exists()) {
                    ads.setVisibility(View.GONE);
                    download.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    text.setText(type.toUpperCase(Locale.US) + position);
                    layout.setOnClickListener(new GameItemClickListener(
                    		this, position, 1));
                } else {
                    Animation fadeIn;
                    Animation fadeOut;
                    // Only the saved active type and position reach this branch. Here both the
                    // icon and the whole row start the download.
                    if (activeType.equals(type) && position == CallPrefs.getActivePosition(game)) {
                        ads.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                        download.setVisibility(View.VISIBLE);
                        download.setOnClickListener(new FileActionClickListener(
                        		this, position, file, 0));
                        layout.setOnClickListener(new FileActionClickListener(
                        		this, position, file, 1));
                        text.setText(type.toUpperCase(Locale.US) + position);
						fadeIn = new AlphaAnimation(0.0f, 1.0f);
						fadeOut = new AlphaAnimation(
								1.0f, 0.0f);
						// A view holds one animation at a time, so after these two calls the icon
						// carries the fade-out.
						download.setAnimation(fadeIn);
                        download.setAnimation(fadeOut);
                        fadeIn.setDuration(250L);
                        fadeOut.setDuration(400L);
                    } else {
                        // Every other uncached row shows the ad icon and sends a row tap to the
                        // rewarded-ad path, action 2.
                        ads.setVisibility(View.VISIBLE);
                        layout.setOnClickListener(new GameItemClickListener(
                        		this, position, 2));
                        download.setVisibility(View.GONE);
                        view.setVisibility(View.VISIBLE);
                        text.setText(type.toUpperCase(Locale.US) + position);
						fadeIn = new AlphaAnimation(0.0f, 1.0f);
						fadeOut = new AlphaAnimation(
								1.0f, 0.0f);
						ads.setAnimation(fadeIn);
                        ads.setAnimation(fadeOut);
                        fadeIn.setDuration(250L);
                        fadeOut.setDuration(400L);
                    }
                    // The fade-out begins 750 ms (250 + 500) after the fade-in's start offset, and
                    // a repeat count of -1 makes both repeat without end.
                    fadeOut.setStartOffset(fadeIn.getStartOffset() +
                            250L + 500L);
                    fadeIn.setRepeatCount(-1);
                    fadeOut.setRepeatCount(-1);
                }
            } catch (Exception ignored) {
            }
        }
    }
}
