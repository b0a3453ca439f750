/*
 * Binder proxy that sends r to the IBinder in g as transaction code 1, writing the interface token
 * first and then the String array.
 */
package androidx.room;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteInvalidationCallbackProxy implements RemoteInvalidationCallback {
   public IBinder g;

   @Override
   public final IBinder asBinder() {
      return this.g;
   }

   @Override
   public final void r(String[] invalidatedTables) throws RemoteException {
      Parcel data = Parcel.obtain();

      try {
         // The token comes first so the receiving side can check it against its own descriptor
         // before it reads the array.
         data.writeInterfaceToken(RemoteInvalidationCallback.a);
         data.writeStringArray(invalidatedTables);
         // One-way, so there is no reply and no wait.
         this.g.transact(1, data, null, IBinder.FLAG_ONEWAY);
      } finally {
         data.recycle();
      }
   }
}
