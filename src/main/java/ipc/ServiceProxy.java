/*
 * Wraps a remote IBinder, returns it from asBinder, and sends calls through transactAndRead.
 */
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements RemoteInterface, IInterface {
    public final IBinder binder;

    public ServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    // Sends the request and returns the reply; the request parcel is always recycled.
    public final Parcel transactAndRead(Parcel request, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes this a blocking call; readException then rethrows any error the remote
            // side wrote into the reply.
            this.binder.transact(code, request, reply, 0);
            reply.readException();
            // The reply is returned without being recycled, so the caller must recycle it.
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.binder;
    }
}
