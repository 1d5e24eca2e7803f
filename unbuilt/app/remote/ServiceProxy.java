/*
 * Marshals calls to a remote service through the IBinder held in binder. Each call obtains a data
 * and a reply Parcel and writes the interface token, then the arguments. It transacts with a fixed
 * code, rethrows any exception the remote side wrote via readException, and reads an int result.
 * Both parcels are recycled in finally, even when the transaction throws.
 */
package app.remote;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.session.SessionCallback;
import app.util.CommonUtils;

public final class ServiceProxy implements RemoteService {
    /**
     * Must be set before any call, or each method throws NullPointerException; asBinder returns it
     * unchanged.
     */
    public IBinder binder;

    public final boolean checkAlive() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            data.writeLong(0L);
            // Flag 0 makes this a synchronous call that blocks until the reply arrives; a nonzero
            // reply int means true.
            binder.transact(2, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean checkUri(SessionCallback callback, Uri uri) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            // The callback goes first as a binder, followed by the URI in typed form; the remote
            // side must read them in this order.
            data.writeStrongInterface(callback);
            CommonUtils.writeTyped(data, uri);
            binder.transact(7, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean dispatchUriBundle(SessionCallback callback, Uri uri, Bundle arg) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            CommonUtils.writeTyped(data, uri);
            CommonUtils.writeTyped(data, arg);
            // Transaction 11 sends the callback, the URI and the bundle, in that order.
            binder.transact(11, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final int queryStatus(SessionCallback callback, String action, Bundle arg) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            data.writeString(action);
            CommonUtils.writeTyped(data, arg);
            binder.transact(8, data, reply, 0);
            reply.readException();
            // Returns the raw reply int rather than a boolean, unlike the other calls.
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    public final boolean isReady(SessionCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(RemoteService.DESCRIPTOR);
            data.writeStrongInterface(callback);
            // Transaction 3 carries only the callback.
            binder.transact(3, data, reply, 0);
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
