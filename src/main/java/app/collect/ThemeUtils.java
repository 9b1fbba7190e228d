package app.collect;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.view.ContextThemeWrapper;

import sorg.hallowen.alien.video.call.chat.R;

/**
 * Theme helpers for views: the theme overlay a view asks for and boolean theme attributes.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * Returns context wrapped with the theme overlay that the view's attributes or default style
     * name in materialThemeOverlay, or context itself when there is none or it already uses it.
     */
    public static Context wrapStyledContext(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The overlay is taken from attrs first, then defStyleAttr, then defStyleRes; 0 means
        // none.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.materialThemeOverlay}, defStyleAttr, defStyleRes);
        int overlay = a.getResourceId(0, 0);
        // The TypedArray is pooled, so it is recycled here, after the id has been read.
        a.recycle();
        // Avoids stacking the same overlay twice when the context is already wrapped with it.
        boolean alreadyWrapped = context instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) context).getThemeResId() == overlay;
        if (overlay == 0 || alreadyWrapped) {
            return context;
        }
        return new ContextThemeWrapper(context, overlay);
    }

    /** The boolean a theme attribute holds, or defaultValue when the theme sets no boolean. */
    public static boolean resolveBoolean(Context context, int attrResId, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attrResId, value, true)
                && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
