/*
 * Text view that applies a line height from its text appearance when
 * textAppearanceLineHeightEnabled resolves true, which is the default. At construction it reads
 * the view's own line height attributes first and consults the text appearance style only when
 * those give none. Each later setTextAppearance call applies the new style's line height.
 */
package app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.collect.ThemeUtils;

import app.styles.LineHeightAttrs;

import sorg.hallowen.alien.video.call.chat.R;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        super(ThemeUtils.wrapStyledContext(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        TypedArray attributes;
        Context wrappedContext = getContext();
        if (ThemeUtils.resolveBoolean(wrappedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = wrappedContext.getTheme();
            attributes = theme.obtainStyledAttributes(attrs, LineHeightAttrs.styleable, android.R.attr.textViewStyle, 0);
            int lineHeight = resolveFirstDimension(wrappedContext, attributes, 1, 2);
            attributes.recycle();
            // -1 is the value resolveFirstDimension returns when neither index 1 nor index 2 holds
            // a dimension.
            boolean hasLineHeight = lineHeight != -1;
            // Fall back to the text appearance's line height only when the view sets none itself.
            if (!hasLineHeight) {
                attributes = theme.obtainStyledAttributes(attrs, LineHeightAttrs.styleable, android.R.attr.textViewStyle, 0);
                int textAppearanceResId = attributes.getResourceId(0, -1);
                attributes.recycle();
                if (textAppearanceResId != -1) {
                    applyLineHeightStyle(textAppearanceResId, theme);
                }
            }
        }
    }

    /**
     * Returns the first non-negative pixel size among attrIds in order, or -1 if there is none,
     * including for an empty list. A theme reference such as ?attr/x is resolved through the
     * context's theme, using value.data as the attribute id. For ids 1 and 2, if index 1 gives 24
     * px the loop returns 24 without reading index 2; a 0 px value also counts as found.
     */
    public static int resolveFirstDimension(Context context, TypedArray attributes, int... attrIds) {
        int result = -1;
        for (int i = 0; i < attrIds.length; i++) {
            if (result >= 0) {
                return result;
            }
            int attrId = attrIds[i];
            TypedValue value = new TypedValue();
            if (attributes.getValue(attrId, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray nested = context.getTheme().obtainStyledAttributes(new int[]{value.data});
                result = nested.getDimensionPixelSize(0, -1);
                nested.recycle();
            } else {
                result = attributes.getDimensionPixelSize(attrId, -1);
            }
        }
        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (ThemeUtils.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeightStyle(resId, context.getTheme());
        }
    }

    public final void applyLineHeightStyle(int resId, Resources.Theme theme) {
        TypedArray a = theme.obtainStyledAttributes(resId, LineHeightAttrs.lineHeightStyleable);
        int appearanceLineHeight = resolveFirstDimension(getContext(), a, 1, 2);
        a.recycle();
        // A style without a line height leaves the current one unchanged.
        if (appearanceLineHeight >= 0) {
            setLineHeight(appearanceLineHeight);
        }
    }
}
