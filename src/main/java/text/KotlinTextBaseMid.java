/*
 * Empty abstract class that extends KotlinTextBase, linking it to KotlinTextBaseLeaf.
 */
package text;

public abstract class KotlinTextBaseMid extends KotlinTextBase {
}
