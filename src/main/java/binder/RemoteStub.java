/*
 * Abstract Binder base implementing RemoteApi, with a transaction code of 0.
 */
package binder;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteApi, IInterface {

    public static final int transactionCode = 0;

}
