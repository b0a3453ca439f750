package payment.emit

import json.JsonFormat
import screens.newNamedItem
import storage.Flow9DataStore

class UserProfileStore(
    private val dataStore: Flow9DataStore,
    private val json: JsonFormat,
) {
    /**
     * Key under which the user profile is kept in the data store.
     */
    private val profileKey = newNamedItem("user_profile")

}
