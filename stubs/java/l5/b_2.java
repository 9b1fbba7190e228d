// Stand-in for a UMP consent SDK listener interface (UMP not served here).
package l5;

/** Stands in for the UMP OnConsentInfoUpdateSuccessListener. */
public interface b_2 {
    void b();
}
