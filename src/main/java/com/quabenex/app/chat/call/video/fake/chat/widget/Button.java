package com.quabenex.app.chat.call.video.fake.chat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's dialog and card button: an AppCompat button, so it is tinted like the ones the
 * layout inflater swaps in for plain buttons.
 */
public class Button extends AppCompatButton {

    public Button(Context context) {
        super(context);
    }

    /**
     * This is the constructor layout inflation calls, so XML attributes apply.
     */
    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
