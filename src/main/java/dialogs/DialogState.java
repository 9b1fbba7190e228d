package dialogs;

/**
 * State of a dialog held by androidx.appcompat.widget.j_2.
 */
public final class DialogState {
}
