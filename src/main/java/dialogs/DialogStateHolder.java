package dialogs;

/**
 * Holder of a dialog's state object (state is a DialogState).
 */
public class DialogStateHolder {
    /**
     * Typed Object; it holds a DialogState and is cast where it is read.
     */
    public Object state;
}
