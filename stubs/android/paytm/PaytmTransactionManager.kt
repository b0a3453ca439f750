// Stand-in for Paytm's All-in-One SDK transaction manager (the registry doesn't serve the SDK): it opens
// no Paytm page and takes no payment; started, it answers onTransactionCancel on the main thread.
package paytm

import android.app.Activity
import android.os.Handler
import android.os.Looper

class PaytmTransactionManager(val order: PaytmOrder, private val callback: PaytmTransactionCallback) {

    var appInvokeEnabled: Boolean = true

    fun startTransaction(activity: Activity?) {
        Handler(Looper.getMainLooper()).post { callback.onTransactionCancel(null, null) }
    }
}
