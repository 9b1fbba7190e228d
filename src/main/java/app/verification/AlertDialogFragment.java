/*
 * A dialog fragment that shows the dialog it was given, if one is set. Otherwise it builds an
 * empty alert dialog once and reuses it. Cancellation is passed on to an optional listener.
 */
package app.verification;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Checks;

public class AlertDialogFragment extends DialogFragment {
    public Dialog dialog = null;
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener = null;
    // Falls back to an empty alert dialog when no dialog was supplied.
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            // This fallback path marks the fragment as not showing a dialog, yet the empty alert
            // is still built and returned.
            setShowsDialog(false);
            if (this.alertDialog == null) {
                Context context = getContext();
                // Checks for a context before building, because the AlertDialog builder needs one.
                Checks.checkNotNull(context);
                this.alertDialog = new AlertDialog.Builder(context).create();
            }
        	dialog = this.alertDialog;
        }
        return dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        // The cancel is forwarded only when a listener has been set.
        if (onCancelListener != null) onCancelListener.onCancel(dialogInterface);
    }
}
