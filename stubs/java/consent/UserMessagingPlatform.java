// Stand-in for the UMP consent SDK's entry point (UMP not served here).
package consent;

import android.content.Context;

/** Stands in for the UMP UserMessagingPlatform entry point: formProvider.load() is the consent information. */
public final class UserMessagingPlatform {
    public final ConsentComponent formProvider;

    private UserMessagingPlatform(ConsentComponent formProvider) {
        this.formProvider = formProvider;
    }

    public static UserMessagingPlatform getInstance(Context context) {
        return new UserMessagingPlatform(ConsentComponent.getInstance(context));
    }
}
