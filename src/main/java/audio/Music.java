package audio;

/**
 * The menu music's on/off state, shared by the screens.
 */
public final class Music {
    /** Whether the menu music is on. */
    public static boolean isOn;

    /**
     * Static only; the flag lasts for the process and is not saved across restarts.
     */
    private Music() {
    }
}
