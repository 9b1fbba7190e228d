package app.styles;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * Attribute arrays read by LineHeightTextView, in ascending id order as obtainStyledAttributes
 * needs.
 */
public final class LineHeightAttrs {
    /** A view's attributes: its text appearance, then the framework's and AppCompat's line height. */
    public static final int[] styleable = {
            android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight
    };
    /** A text appearance's attributes: letter spacing, then the two line heights. */
    public static final int[] lineHeightStyleable = {
            android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight
    };

    /**
     * Constants only. A TypedArray from these arrays is read by index, so reordering an array
     * changes what each index means.
     */
    private LineHeightAttrs() {
    }
}
