/*
 * Loads offerings from whatever the shared Ref holds when called, so loadToolsOfGod must have
 * stored it first; returns loadOfferings' Job.
 */
package com.fennevia.v2.mandirHome.avatars

import com.fennevia.v2.templetools.data.model.database.OfferingItems
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

fun GodAvatarListFragment.loadSavedOfferings(offeredItems: Ref.ObjectRef<OfferingItems?>, currentSelectedToolCode: String?, loadGarland: Boolean): Job {
    return loadOfferings(offeringItemsData = offeredItems.element, currentSelectedToolCode = currentSelectedToolCode, loadGarland = loadGarland)
}
