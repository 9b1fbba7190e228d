/*
 * Wraps an IBinder as a RemoteApi client whose transact sends a request under a given code and
 * returns the reply, rethrowing any exception the remote side wrote.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteProxy implements RemoteApi, IInterface {

    public final IBinder remote;

    public RemoteProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Parcel transact(Parcel parcel, int transactionCode) throws RemoteException {
        Parcel replyParcel = Parcel.obtain();
        try {
            remote.transact(transactionCode, parcel, replyParcel, 0);
            replyParcel.readException();
        } catch (RemoteException | RuntimeException e) {
            replyParcel.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not reuse it; the returned
            // reply belongs to the caller to recycle.
            parcel.recycle();
        }
        return replyParcel;
    }

}
