/*
 * Wraps a full encoded certificate. Its first 25 bytes (zero-padded if the array is shorter) feed
 * the parent's hash, while the whole array is returned for comparison.
 */
package app.verification;

import java.util.Arrays;

public final class CertificateBytes extends CertificateHash {
    public final byte[] bytes;
    public CertificateBytes(byte[] encodedCertificate) {
        super(Arrays.copyOfRange(encodedCertificate, 0, 25));
        // Keeps the caller's array itself, not a copy.
        this.bytes = encodedCertificate;
    }

    @Override
    public final byte[] getEncodedCertificate() {
        return this.bytes;
    }
}
