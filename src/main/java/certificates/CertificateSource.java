package certificates;

/**
 * Anything that holds certificate data; CertificateHash compares only against these.
 */
public interface CertificateSource {
}
