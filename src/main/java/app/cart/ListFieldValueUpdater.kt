/*
 * Wraps a bound reference to ProductOptionsViewModel.updateListFieldValue as a four-argument
 * function; invoke casts the stored receiver to that view model and passes all four arguments
 * through unchanged.
 */
package app.cart

import app.checkout.ProductOptionsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ListFieldValueUpdater(
    receiver: Any?,
    @kotlin.jvm.JvmField
    val kind: Int,
) : FunctionReferenceImpl(
        4,
        receiver,
        ProductOptionsViewModel::class.java,
        "updateListFieldValue",
        "updateListFieldValue(Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;)V",
        0,
    ),
    Function4<String, Int, String, String, Unit> {
    override fun invoke(
        p0: String,
        p1: Int,
        p2: String,
        p3: String,
    ) {
        (receiver as ProductOptionsViewModel).updateListFieldValue(p0, p1, p2, p3)
    }
}
