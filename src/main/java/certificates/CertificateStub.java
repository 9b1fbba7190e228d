package certificates;

/**
 * Base of the certificate values.
 */
public abstract class CertificateStub implements CertificateSource {
}
