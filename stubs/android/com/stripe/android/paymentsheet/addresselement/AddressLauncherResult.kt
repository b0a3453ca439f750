// Stand-in for Stripe's address launcher result (com.stripe:paymentsheet), not in the build: the stand-in
// AddressLauncher answers only Canceled.
package com.stripe.android.paymentsheet.addresselement

sealed class AddressLauncherResult {
    class Succeeded(val address: AddressDetails) : AddressLauncherResult()
    object Canceled : AddressLauncherResult()
}
