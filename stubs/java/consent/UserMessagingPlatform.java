// Stand-in for the UMP consent SDK's entry point (UMP not served here).
package consent;

import android.content.Context;

import f4.c_2;

/** Stands in for the UMP UserMessagingPlatform entry point: formProvider.load() is the consent information. */
public final class UserMessagingPlatform {
    public final c_2 formProvider;

    private UserMessagingPlatform(c_2 formProvider) {
        this.formProvider = formProvider;
    }

    public static UserMessagingPlatform getInstance(Context context) {
        return new UserMessagingPlatform(c_2.a(context));
    }
}
