package insets;

import android.view.View;

public interface InsetsListener {
    SystemInsets applyWindowInsets(View view, SystemInsets insets);
}
