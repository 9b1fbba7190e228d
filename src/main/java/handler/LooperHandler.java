package handler;

import android.os.Handler;
import android.os.Looper;

/**
 * A Handler on the given looper; its int argument is not used.
 */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper, int unused) {
        super(looper);
    }
}
