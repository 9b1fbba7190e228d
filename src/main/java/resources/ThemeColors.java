package resources;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * Colours set by the theme.
 */
public final class ThemeColors {

    private ThemeColors() {
    }

    /** The colour of a theme attribute, or defaultColor when the theme does not set it. */
    public static int getColor(Context context, int attrResId, int defaultColor) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrResId, value, true)) {
            return defaultColor;
        }
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }
}
