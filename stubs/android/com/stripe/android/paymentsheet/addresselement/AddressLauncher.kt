// Stand-in for Stripe's address launcher (com.stripe:paymentsheet), not in the build: it shows no address
// sheet; presented, it answers Canceled on the main thread, as when the user closes the sheet.
package com.stripe.android.paymentsheet.addresselement

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

class AddressLauncher(
    @Suppress("UNUSED_PARAMETER") fragment: Fragment,
    private val callback: (AddressLauncherResult) -> Unit
) {

    fun present(publishableKey: String, configuration: Configuration? = null) {
        Handler(Looper.getMainLooper()).post { callback(AddressLauncherResult.Canceled) }
    }

    data class Configuration(val title: String? = null)
}
