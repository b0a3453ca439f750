/*
 * Binder proxy that sends each call to the IBinder in g as a Parcel headed by the interface token.
 * A sends a callback and a name as code 1 and returns the int from the reply. A0 sends a callback
 * and an int as code 2. Both of these wait for a reply. t0 sends an int and a String array as code
 * 3 one-way.
 */
package androidx.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteInvalidationServiceProxy implements RemoteInvalidationService {
   public IBinder g;

   @Override
   public final int A(RemoteInvalidationCallback callback, String name) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(RemoteInvalidationService.b);
         data.writeStrongInterface(callback);
         data.writeString(name);
         // Flag 0 makes this a blocking call that fills the reply parcel before it returns.
         this.g.transact(1, data, reply, 0);
         // Rethrows any exception the remote side wrote, before the int result is read.
         reply.readException();
         return reply.readInt();
      } finally {
         // Both parcels go back to the pool in finally, even when transact or readException
         // throws.
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public final void A0(RemoteInvalidationCallback callback, int clientId) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();

      try {
         data.writeInterfaceToken(RemoteInvalidationService.b);
         data.writeStrongInterface(callback);
         data.writeInt(clientId);
         this.g.transact(2, data, reply, 0);
         reply.readException();
      } finally {
         reply.recycle();
         data.recycle();
      }
   }

   @Override
   public final IBinder asBinder() {
      return this.g;
   }

   @Override
   public final void t0(int clientId, String[] tables) throws RemoteException {
      Parcel data = Parcel.obtain();

      try {
         data.writeInterfaceToken(RemoteInvalidationService.b);
         data.writeInt(clientId);
         data.writeStringArray(tables);
         // One-way, so this returns without waiting, and no reply parcel or remote exception comes
         // back.
         this.g.transact(3, data, null, IBinder.FLAG_ONEWAY);
      } finally {
         data.recycle();
      }
   }
}
