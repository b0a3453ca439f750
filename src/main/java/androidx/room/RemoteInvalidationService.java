package androidx.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteInvalidationService extends IInterface {
   /**
    * Written first in every RemoteInvalidationServiceProxy transaction; the service must expect this token.
    */
   String b = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

   int A(RemoteInvalidationCallback callback, String name) throws RemoteException;

   void A0(RemoteInvalidationCallback callback, int clientId) throws RemoteException;

   void t0(int clientId, String[] tables) throws RemoteException;
}
