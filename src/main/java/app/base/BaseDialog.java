package app.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's full-screen dialogs (always built with R.style.CustomDialog); onCreate is
 * public so subclasses can declare it so.
 */
public abstract class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only forwards to Dialog; subclasses override it as public and must call super.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
