// Stand-in for Paytm's All-in-One SDK transaction callback (the registry doesn't serve the SDK): the
// members the app's callbacks override.
package paytm

import android.os.Bundle

interface PaytmTransactionCallback {
    fun onTransactionResponse(p0: Bundle?)
    fun networkNotAvailable()
    fun onErrorProceed(p0: String?)
    fun someUIErrorOccurred(p0: String?)
    fun onErrorLoadingWebPage(p0: Int, p1: String?, p2: String?)
    fun onTransactionCancel(p0: String?, p1: Bundle?)
}
