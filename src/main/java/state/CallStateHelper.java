package state;

/**
 * Maps a call screen's state to the case of its onPause/onResume switch: 1 (ringing) gives 0,
 * 2 (playing) gives 1; any other state gives -1 and matches no case.
 */
public final class CallStateHelper {

    private CallStateHelper() {
    }

    public static int toState(int callState) {
        switch (callState) {
            case 1:
                return 0;
            case 2:
                return 1;
            default:
                return -1;
        }
    }
}
