package app.collect;

/**
 * Base of the format parts in app.format; holds nothing itself.
 */
public class Element {
}
