// Stand-in for Joda-Time's DateTimeFormatterBuilder.CharacterLiteral (renamed library, not served).
package timeformat;

/**
 * A single literal character, printed and parsed as is.
 */
public class CharacterLiteral implements Printer, Parser {
    public final char value;

    public CharacterLiteral(char value) {
        this.value = value;
    }
}
