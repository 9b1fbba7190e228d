// Stand-in for the element-appending side of Joda-Time's DateTimeFormatterBuilder (renamed library, not served).
package timeformat;

/**
 * Something that takes format elements, each element filling both the printer and parser slot.
 */
public interface ElementSink {
    void appendElement(Object element);
}
