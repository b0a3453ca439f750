package com.fennevia.v2.mynetwork.ui

import com.fennevia.v2.mynetwork.model.contactresponse.Contact

internal suspend fun MyNetworkContactsFragment.syncUpdatedUserProperties(
    pair: Pair<ArrayList<String?>, ArrayList<Contact?>>,
    updateApiSize: Int
) {
    // This uses the same batching as syncRegisteredContacts: 200 ids with a limit of 100 go as
    // 0-100, then 100-200. No setApiCalled flag is set here.
    val updateList = pair.first
    var startIndex = 0
    var endIndex = 0

    // If the list size is less than or equal to the limit, call the updateRegisteredList() method
    // with the entire list
    if (updateList.size <= updateApiSize) {
        startIndex = 0
        endIndex = 0 + updateList.size
        updateRegisteredList(updateList.subList(startIndex, endIndex))
    }

    // Process the list in chunks of the limit size while more than one chunk remains
    while (true) {
        val remainingItems = updateList.size - endIndex

        // A remainder of exactly updateApiSize is not sent here but by the final block.
        if (remainingItems > updateApiSize) {
            startIndex = endIndex
            endIndex = startIndex + updateApiSize
            updateRegisteredList(updateList.subList(startIndex, endIndex))

        } else {
            break
        }
    }

    // Process the remaining items if any
    if (updateList.size > updateApiSize) {
        startIndex = endIndex
        endIndex = startIndex + (updateList.size - endIndex)
        updateRegisteredList(updateList.subList(startIndex, endIndex))
    }

    viewModel.updateLastSyncAt(System.currentTimeMillis(), pair.second)
}
