// Stand-in for Material's BottomSheetBehavior: the project reaches its private inset fields and
// updatePeekHeight, which the served library keeps private.
package com.google.android.material.bottomsheet;

/**
 * Inset bookkeeping of a bottom sheet: which sides take window insets as padding or margin, the
 * insets last applied, and the peek height they give.
 */
public class BottomSheetBehavior {
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int peekHeight;
    /** What updatePeekHeight computed last. */
    public int calculatedPeekHeight;

    /**
     * The peek height grows by the gesture inset, and by the bottom inset unless that inset is
     * already taken as padding.
     */
    public void updatePeekHeight() {
        calculatedPeekHeight = peekHeight + gestureInsetBottom + (paddingBottomSystemWindowInsets ? 0 : insetBottom);
    }
}
