// Stand-in for Joda-Time's DateTimeFormatterBuilder.PaddedNumber (renamed library, not served).
package timeformat;

import time.FieldType;

/**
 * A number of at most maxDigits digits, zero-padded to minDigits.
 */
public class PaddedNumber extends UnpaddedNumber {
    public final int minDigits;

    public PaddedNumber(FieldType fieldType, int maxDigits, boolean signed, int minDigits) {
        super(fieldType, maxDigits, signed);
        this.minDigits = minDigits;
    }
}
