package androidx.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface j_2 extends IInterface {
   /**
    * Written first in every i_2 transaction; the service must expect this token.
    */
   String b = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');

   int A(h callback, String name) throws RemoteException;

   void A0(h callback, int clientId) throws RemoteException;

   void t0(int clientId, String[] tables) throws RemoteException;
}
