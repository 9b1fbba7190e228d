/*
 * Empty abstract class that extends KotlinTextBaseMid, the direct parent of StringsKt.
 */
package text;

public abstract class KotlinTextBaseLeaf extends KotlinTextBaseMid {
}
