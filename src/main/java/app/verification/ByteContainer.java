/*
 * Wraps a byte array, storing the caller's array itself, not a copy.
 */
package app.verification;

public class ByteContainer {
    public final byte[] bytes;

    public ByteContainer(byte[] bytes) {
        this.bytes = bytes;
    }
}
