package common;

/**
 * Owner of a bottom sheet's inset handling: the behavior (a BottomSheetBehavior) and whether the
 * gesture insets are handled too.
 */
public final class InsetsHandler {
    /**
     * Both fields are set once in the constructor.
     */
    public final Object behavior;
    public final boolean handleGestureInsets;

    public InsetsHandler(Object behavior, boolean handleGestureInsets) {
        this.behavior = behavior;
        this.handleGestureInsets = handleGestureInsets;
    }
}
