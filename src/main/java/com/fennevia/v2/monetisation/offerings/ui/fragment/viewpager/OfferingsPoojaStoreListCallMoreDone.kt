/*
 * A shared callback that does nothing when invoked and returns Unit.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

val OfferingsPoojaStoreListCallMoreDone: () -> Unit = {

}
