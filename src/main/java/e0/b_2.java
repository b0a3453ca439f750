/*
 * Sends ICustomTabsService calls across the IBinder held in g. Each method obtains a request and a
 * reply Parcel, writes the interface descriptor and its arguments, and transacts with a fixed
 * code. It then rethrows any remote exception recorded in the reply and returns true when the
 * reply int is nonzero. Both parcels are recycled in finally, so they are released even when
 * transact or readException throws. g must be set before any call.
 */
package e0;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class b_2 implements ICustomTabsService {

    public IBinder g;

    @Override
    public final IBinder asBinder() {
        return g;
    }

    public final boolean H0(x0.c_2 callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(ICustomTabsService.d);
            obtain.writeStrongInterface(callback);
            android.support.v4.media.session.b_2.C0(obtain, uri);
            android.support.v4.media.session.b_2.C0(obtain, bundle);
            // Unlike J0, which writes 1 before the uri, this call writes -1 after the bundle; the
            // order of writes is the layout sent with code 4.
            obtain.writeInt(-1);
            // Flags 0 makes this a two-way call that waits for the reply before reading it.
            g.transact(4, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean I0(x0.c_2 callback) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(ICustomTabsService.d);
            obtain.writeStrongInterface(callback);
            g.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean J0(x0.c_2 callback, Uri uri, Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(ICustomTabsService.d);
            obtain.writeStrongInterface(callback);
            obtain.writeInt(1);
            android.support.v4.media.session.b_2.C0(obtain, uri);
            android.support.v4.media.session.b_2.C0(obtain, bundle);
            g.transact(9, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean K0() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(ICustomTabsService.d);
            // A long 0 is the only argument sent with code 2.
            obtain.writeLong(0);
            g.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
