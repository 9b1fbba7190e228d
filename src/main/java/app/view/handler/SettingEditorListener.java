package app.view.handler;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.quabenex.app.chat.call.video.fake.chat.view.SettingView;

/**
 * Action listener for name input editor actions
 */
public final class SettingEditorListener implements TextView.OnEditorActionListener {

    /**
     * The activity used as the context for writing the name preference.
     */
    public final SettingView settingView;

    public SettingEditorListener(SettingView settingView) {
        this.settingView = settingView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        final Context context = this.settingView;
        context.getClass();
        // Only the Done action with text that is not blank saves; only the ends are trimmed, so
        // "Jack O Lantern" is saved as it is.
        if (actionId == EditorInfo.IME_ACTION_DONE && !textView.getText().toString().trim().isEmpty()) {
            String trimmedName = textView.getText().toString().trim();
            context.getSharedPreferences("PREF_APP", Context.MODE_PRIVATE).edit().putString("NAME_CALLING", trimmedName).apply();
        }
        // Returning false lets the default editor action, such as hiding the keyboard, still run.
        return false;
    }
}
