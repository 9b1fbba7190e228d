// Stand-in for Joda-Time's DateTimeFormatter (renamed library, not served).
package timeformat;

/**
 * A printer and parser pair; either may be null, not both (FormatterBuilder.toFormatter checks).
 */
public class Formatter {
    public final Printer printer;
    public final Parser parser;

    public Formatter(Printer printer, Parser parser) {
        this.printer = printer;
        this.parser = parser;
    }
}
