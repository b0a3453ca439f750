/*
 * Suspends to fetch the god's offering items by godId and stores them in the shared Ref.
 */
package com.fennevia.v2.mandirHome.avatars

import com.fennevia.v2.templetools.data.model.database.OfferingItems
import kotlin.jvm.internal.Ref

suspend fun GodAvatarListFragment.loadToolsOfGod(offeredItems: Ref.ObjectRef<OfferingItems?>, godId: String) {
    offeredItems.element = carpetItemsDB.carpetItemsDB.getToolsOfGod(godId)
}
