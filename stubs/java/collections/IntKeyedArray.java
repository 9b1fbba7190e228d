// Stands in for AndroidX's SparseArrayCompat (collection 1.1.0): the code reads its size and value
// array directly, which the real class keeps private.
package collections;

/**
 * Values kept under int keys; size counts the used slots of values.
 */
public final class IntKeyedArray {
    public int size;
    public Object[] values = new Object[10];
}
