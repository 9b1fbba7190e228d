// Stands in for a renamed SparseArrayCompat of AndroidX's collection library (not served under
// this name).
package collections;

/**
 * Values kept under int keys; size counts the used slots of values.
 */
public final class IntKeyedArray {
    public int size;
    public Object[] values = new Object[10];
}
