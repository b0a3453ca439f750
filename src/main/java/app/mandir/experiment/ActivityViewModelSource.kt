/*
 * Supplies, as a zero-argument function, the hosting activity's view model store when kind is 0,
 * otherwise its default creation extras.
 */
package app.mandir.experiment

import kotlin.jvm.internal.Lambda

class ActivityViewModelSource(@JvmField val fragment: BillTotalSerializer, @JvmField val kind: Int) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            else -> fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
