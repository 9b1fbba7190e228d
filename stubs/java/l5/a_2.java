// Stand-in for a UMP consent SDK listener interface (UMP not served here).
package l5;

/** Stands in for the UMP OnConsentInfoUpdateFailureListener (its FormError was dropped). */
public interface a_2 {
    void a();
}
