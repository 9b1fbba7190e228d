/*
 * Handles messages for service availability. For message code 1 it asks ServiceAvailability for
 * the current status. For status 1, 2, 3 or 9 it posts an error notification whose pending intent
 * opens the resolution screen. Any other message code is logged and ignored.
 */
package app.verification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import handler.LooperHandler;
import intents.IntentFlags;

public final class AvailabilityHandler extends LooperHandler {
    public final Context appContext;
	public final ServiceAvailability availability;
	public AvailabilityHandler(ServiceAvailability availability, Context context) {
		// Binds to the calling thread's looper, or to the main looper when that thread has none,
		// so the handler can be built on any thread.
		super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper(), 0);
		this.availability = availability;
		// Keeps the application context, so the handler does not hold on to a shorter-lived
		// context.
		this.appContext = context.getApplicationContext();
	}
	@Override
	public final void handleMessage(Message message) {
		int i = message.what;
		if(i != 1) {
			StringBuilder builder = new StringBuilder(50).append("Don't know how to handle this message: ");
			builder.append(i);
			Log.w("GoogleApiAvailability", builder.toString());
		} else {
			int statusCode = availability.getStatusCode(appContext);
	        // Any other status code posts no notification.
	        if(statusCode != 1 && statusCode != 2 && statusCode != 3 && statusCode != 9) {
	        	// Do nothing
	        } else {
	        	// Request code 0 with FLAG_UPDATE_CURRENT means a later notification reuses the
	        	// same pending intent and refreshes its extras.
	        	Intent intent = availability.getResolutionIntent(statusCode, appContext, "n");
                // No resolution intent means the notification is posted with a null pending
                // intent.
                availability.notifyError(appContext, statusCode, intent == null ? null : PendingIntent.getActivity(
                        appContext, 0, intent, IntentFlags.baseFlag | PendingIntent.FLAG_UPDATE_CURRENT));
	        }
		}
	}
}
