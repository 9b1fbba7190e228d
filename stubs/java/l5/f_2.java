// Stand-in for a UMP consent SDK listener interface (UMP not served here).
package l5;

/** Stands in for the UMP OnConsentFormLoadSuccessListener. */
public interface f_2 {
    void d(f4.i_2 consentForm);
}
