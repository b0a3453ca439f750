package app.ui6

import kotlinx.coroutines.flow.MutableStateFlow

/** The signed-in user's details kept in memory for this process; TokenManager.logout clears them. */
object SessionCache {
    val userState = MutableStateFlow<Any?>(null)
    val profileState = MutableStateFlow<Any?>(null)
}
