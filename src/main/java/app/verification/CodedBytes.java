/*
 * Pairs a byte array held by ByteContainer with an integer code.
 */
package app.verification;

public final class CodedBytes extends ByteContainer {
    public final int code;
    public CodedBytes(int code, byte[] bytes) {
        super(bytes);
        this.code = code;
    }
}
