/*
 * Base for certificate entries that are compared by content. The constructor requires exactly 25
 * bytes and caches their array hash. equals compares those cached hashes first, then the full
 * bytes from getEncodedCertificate. hashCode returns the cached value, so hashed collections stay
 * consistent with equals.
 */
package app.verification;

import android.os.RemoteException;
import android.util.Log;

import certificates.CertificateSource;
import certificates.CertificateStub;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import wrapper.ValueWrapper;

public abstract class CertificateHash extends CertificateStub {
    public final int hash;
    public CertificateHash(byte[] bytes) {
        boolean valid = false;
        // Any length other than 25 throws IllegalArgumentException.
        if (bytes.length == 25) {
        	valid = true;
        }
        if (!valid) {
            throw new IllegalArgumentException();
        }
        this.hash = Arrays.hashCode(bytes);
    }

    /**
     * Every JVM must support ISO-8859-1, so the AssertionError is not reached in practice. Each
     * char below 256 becomes exactly one byte.
     */
    public static byte[] encodeLatin1(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public abstract byte[] getEncodedCertificate();

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && obj instanceof CertificateSource) {
            try {
                // Keeps the RemoteException handler below legal for the compiler.
                if (false) {
                    throw (RemoteException) null;
                }
                CertificateSource source = (CertificateSource) obj;
                // The cheap hash check rejects most mismatches before any byte arrays are fetched.
                if (((CertificateHash) source).hash != this.hash) {
                    return false;
                }
                byte[] bytes = ((CertificateHash) source).getEncodedCertificate();
                return Arrays.equals(getEncodedCertificate(), (byte[]) ValueWrapper.unwrap(new ValueWrapper(bytes)));
            } catch (RemoteException e) {
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
