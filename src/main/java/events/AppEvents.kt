package events

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * App-wide UI switches. [bannerVisible] is read by AppNavGraph when the deeplink handler's banner
 * trigger changes: its "couldn't find what you're looking for" banner shows only while this is
 * true.
 */
object AppEvents {
    val bannerVisible = MutableStateFlow(true)
}
