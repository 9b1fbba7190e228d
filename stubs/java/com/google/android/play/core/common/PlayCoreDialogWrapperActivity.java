// Stand-in for Play Core's PlayCoreDialogWrapperActivity (Play Core not served here).
package com.google.android.play.core.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.ResultReceiver;

/**
 * Starts the review card of the "confirmation_intent" extra and reports the outcome to the
 * "result_receiver" extra.
 */
public class PlayCoreDialogWrapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent confirmation = getIntent().getParcelableExtra("confirmation_intent");
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        int resultCode = 0;
        try {
            if (confirmation != null) {
                startIntentSenderForResult(confirmation.getIntentSender(), 0, null, 0, 0, 0);
                return;
            }
        } catch (IntentSender.SendIntentException e) {
            resultCode = 2;
        }
        if (receiver != null) {
            receiver.send(resultCode, new Bundle());
        }
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultReceiver receiver = getIntent().getParcelableExtra("result_receiver");
        if (receiver != null) {
            receiver.send(resultCode == RESULT_OK ? 1 : 0, new Bundle());
        }
        finish();
    }
}
