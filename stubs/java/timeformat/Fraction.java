// Stand-in for Joda-Time's DateTimeFormatterBuilder.Fraction (renamed library, not served).
package timeformat;

import time.FieldType;

/**
 * The fractional part of a field.
 */
public class Fraction implements Printer, Parser {
    public final FieldType fieldType;
    public final boolean signed;

    public Fraction(FieldType fieldType, boolean signed) {
        this.fieldType = fieldType;
        this.signed = signed;
    }
}
