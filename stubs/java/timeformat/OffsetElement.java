// Stand-in for Joda-Time's DateTimeFormatterBuilder.TimeZoneOffset (renamed library, not served).
package timeformat;

/**
 * A time-zone offset; a zero offset prints as zeroPrintText and parses from zeroParseText.
 */
public class OffsetElement implements Printer, Parser {
    public final String zeroPrintText;
    public final String zeroParseText;
    public final boolean showSeparators;
    public final int minFields;

    /**
     * Takes no maxFields, unlike Joda-Time's TimeZoneOffset.
     */
    public OffsetElement(String zeroPrintText, String zeroParseText, boolean showSeparators, int minFields) {
        this.zeroPrintText = zeroPrintText;
        this.zeroParseText = zeroParseText;
        this.showSeparators = showSeparators;
        this.minFields = minFields;
    }
}
