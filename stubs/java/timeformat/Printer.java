// Stand-in for Joda-Time's InternalPrinter (renamed library, not served).
package timeformat;

/**
 * Marks an element that can print; FormatterBuilder.toFormatter tests for it.
 */
public interface Printer {
}
