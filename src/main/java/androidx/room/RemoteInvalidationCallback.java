/*
 * Binder interface with one method taking a String array; its descriptor constant a is built by
 * replacing each '$' with '.'.
 */
package androidx.room;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteInvalidationCallback extends IInterface {
   String a = "androidx$room$IMultiInstanceInvalidationCallback".replace('$', '.');

   void r(String[] invalidatedTables) throws RemoteException;
}
