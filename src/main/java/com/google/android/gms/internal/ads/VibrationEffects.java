package com.google.android.gms.internal.ads;

import android.os.VibrationEffect;

/**
 * API 26+ vibration helper of the call screen.
 */
public final class VibrationEffects {

    private VibrationEffects() {
    }

    /** The waveform of pattern (off/on durations in ms), repeated from its start. */
    public static VibrationEffect repeatingWaveform(long[] pattern) {
        // Repeat index 0 loops the whole pattern until the vibration is cancelled.
        return VibrationEffect.createWaveform(pattern, 0);
    }
}
