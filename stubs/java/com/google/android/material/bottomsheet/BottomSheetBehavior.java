// Stand-in for Material's BottomSheetBehavior: the project reaches its private inset fields and
// updatePeekHeight under obfuscated names, which the served library does not have.
package com.google.android.material.bottomsheet;

/**
 * Inset bookkeeping of a bottom sheet: which sides take window insets as padding or margin, the
 * insets last applied, and the peek height they give.
 */
public class BottomSheetBehavior {
    /** insetTop */
    public int w;
    /** insetBottom */
    public int v;
    /** gestureInsetBottom */
    public int m;
    /** paddingBottomSystemWindowInsets */
    public boolean o;
    /** paddingLeftSystemWindowInsets */
    public boolean p;
    /** paddingRightSystemWindowInsets */
    public boolean q_3;
    /** marginLeftSystemWindowInsets */
    public boolean s;
    /** marginRightSystemWindowInsets */
    public boolean t;
    /** marginTopSystemWindowInsets */
    public boolean u;
    public int peekHeight;
    /** What J() computed last. */
    public int calculatedPeekHeight;

    /**
     * updatePeekHeight: the peek height grows by the gesture inset, and by the bottom inset unless
     * that inset is already taken as padding.
     */
    public void J() {
        calculatedPeekHeight = peekHeight + m + (o ? 0 : v);
    }
}
