package androidx.appcompat.widget;

/**
 * Holder of a dialog's state object (q is a dialogs.DialogState).
 */
public class j_2 {
    public Object q;
}
