// Stand-in for Joda-Time's DateTimeFieldType (renamed library, not served): the field a format element reads.
package time;

/**
 * Identifies a date-time field; the builder only passes it on to the elements it creates.
 */
public class FieldType {
}
