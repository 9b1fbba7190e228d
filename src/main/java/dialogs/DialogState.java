package dialogs;

/**
 * State of a dialog held by DialogStateHolder.
 */
public final class DialogState {
}
