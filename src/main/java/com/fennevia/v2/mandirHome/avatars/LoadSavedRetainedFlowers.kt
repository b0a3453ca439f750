/*
 * Reads the shared Ref's current element when called and passes it to loadRetainedFLowers,
 * returning that Job to the caller.
 */
package com.fennevia.v2.mandirHome.avatars

import kotlin.jvm.internal.Ref
import com.fennevia.v2.templetools.data.model.database.OfferingItems
import kotlinx.coroutines.Job

fun GodAvatarListFragment.loadSavedRetainedFlowers(offeredItems: Ref.ObjectRef<OfferingItems?>, currentSelectedToolCode: String?): Job {
    return loadRetainedFLowers(offeringItemsData = offeredItems.element, currentSelectedToolCode = currentSelectedToolCode)
}
