// Stand-in for Joda-Time's DateTimeFormatterBuilder.UnpaddedNumber (renamed library, not served).
package timeformat;

import time.FieldType;

/**
 * A number of at most maxDigits digits, printed without padding.
 */
public class UnpaddedNumber implements Printer, Parser {
    public final FieldType fieldType;
    public final int maxDigits;
    public final boolean signed;

    public UnpaddedNumber(FieldType fieldType, int maxDigits, boolean signed) {
        this.fieldType = fieldType;
        this.maxDigits = maxDigits;
        this.signed = signed;
    }
}
