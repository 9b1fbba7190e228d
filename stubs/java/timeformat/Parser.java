// Stand-in for Joda-Time's InternalParser (renamed library, not served).
package timeformat;

/**
 * Marks an element that can parse; FormatterBuilder.toFormatter tests for it.
 */
public interface Parser {
}
