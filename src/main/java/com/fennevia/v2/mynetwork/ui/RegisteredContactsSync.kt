package com.fennevia.v2.mynetwork.ui

import com.fennevia.v2.mynetwork.model.contactrequest.ContactDetails
import com.fennevia.v2.mynetwork.model.contactresponse.Contact

internal suspend fun MyNetworkContactsFragment.syncRegisteredContacts(
    pair: Pair<ArrayList<ContactDetails>, ArrayList<Contact?>>,
    updateApiSize: Int
) {
    // Batches of at most updateApiSize go out in order: 250 items with a limit of 100 are sent as
    // 0-100, then 100-200, then 200-250.
    val addList = pair.first
    var startIndex = 0
    var endIndex = 0

    // If the list size is less than or equal to the limit, call the addRegisteredList() method
    // with the entire list
    if (addList.size <= updateApiSize) {
        startIndex = 0
        endIndex = 0 + addList.size
        addRegisteredList(addList.subList(startIndex, endIndex))

        // This marks the sync as called after the only batch. An empty list also reaches here and
        // sends one empty batch.
        viewModel.isApiCalled = true // Set the boolean value to true
    }

    // Process the list in chunks of the limit size while more than one chunk remains
    while (true) {
        val remainingItems = addList.size - endIndex

        // The loop stops once the remainder fits in one chunk, so the tail of 1 to updateApiSize
        // items is left for the final step.
        if (remainingItems > updateApiSize) {
            startIndex = endIndex
            endIndex = startIndex + updateApiSize
            addRegisteredList(addList.subList(startIndex, endIndex))
            continue
        } else {
            break
        }
    }

    // Process the remaining items if any
    if (addList.size > updateApiSize) {
        startIndex = endIndex
        endIndex = startIndex + (addList.size - endIndex)
        addRegisteredList(addList.subList(startIndex, endIndex))

        viewModel.isApiCalled = true // Set the boolean value to true
    }

    // This runs only after every batch call has returned.
    viewModel.updateLastSyncAt(System.currentTimeMillis(), pair.second)
    viewModel.nonRegisteredContacts.postValue(nonRegisteredContacts)
}
