// Stands in for a renamed copy of AndroidX's ViewModel; maps it onto the real ViewModel
// (lifecycle-viewmodel 2.3.1), with a() as onCleared().
package androidx.lifecycle;

/**
 * A ViewModel whose a() runs when its store clears it.
 */
public abstract class k0_2 extends ViewModel {

    /** Releases what the model holds; the equivalent of onCleared(). */
    public abstract void a();

    @Override
    protected final void onCleared() {
        a();
    }
}
