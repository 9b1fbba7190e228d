/*
 * Reads the current theme's elevation-overlay settings once, at construction, together with the
 * display density.
 */
package elevation;

import android.content.Context;

import app.collect.ThemeUtils;

import resources.ThemeColors;

import sorg.hallowen.alien.video.call.chat.R;

public final class ElevationOverlayProvider {
    /**
     * Math.round of 5.1000000000000005 yields 5.
     */
    public static final int OVERLAY_ALPHA = (int) Math.round(5.1000000000000005);
    // Size of a dp expressed in px.
    public final float density;
    public final boolean overlayEnabled;
    public final int overlayColor;
    public final int accentColor;
    public final int surfaceColor;

    public ElevationOverlayProvider(Context context) {
        // false and 0 are passed as the fallback arguments for each theme attribute.
        this.overlayEnabled = ThemeUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = ThemeColors.getColor(context, R.attr.elevationOverlayColor, 0);
        this.accentColor = ThemeColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
        this.surfaceColor = ThemeColors.getColor(context, R.attr.colorSurface, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
