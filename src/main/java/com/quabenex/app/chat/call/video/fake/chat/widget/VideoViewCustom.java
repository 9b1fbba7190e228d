package com.quabenex.app.chat.call.video.fake.chat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that takes the size set in videoWidth/videoHeight (pixels) instead of keeping the
 * video's aspect ratio, so the call video fills the screen; until both are set it measures as
 * a plain VideoView.
 */
public class VideoViewCustom extends VideoView {

    public int videoWidth;
    public int videoHeight;

    public VideoViewCustom(Context context) {
        super(context);
    }

    public VideoViewCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes must be positive; the parent's measure specs are ignored, so the set size
        // holds even if it exceeds the space offered.
        if (videoWidth > 0 && videoHeight > 0) {
            setMeasuredDimension(videoWidth, videoHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
