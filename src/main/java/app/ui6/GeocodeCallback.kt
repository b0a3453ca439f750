/*
 * Adapts Geocoder's asynchronous listener to a suspending coroutine by resuming the continuation
 * with a place name.
 */
package app.ui6

import android.location.Address
import android.location.Geocoder
import kotlinx.coroutines.CancellableContinuation

internal class GeocodeCallback(private val continuation: CancellableContinuation<String?>) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        val address = addresses.firstOrNull()
        // Takes the first address and falls back from locality to subAdminArea to adminArea; an
        // empty result list yields null.
        val fullAddress = address?.locality ?: address?.subAdminArea ?: address?.adminArea

        // A cancellation during resumption is ignored.
        continuation.resume(fullAddress, onCancellation = IgnoreThrowableHandler)
    }
}
