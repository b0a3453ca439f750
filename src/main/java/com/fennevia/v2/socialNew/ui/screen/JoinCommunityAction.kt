/*
 * Handles a join tap for one community. A fragment that is already subscribed only refreshes its
 * subscribed UI. Otherwise the join call runs only when the device reports a network connection.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.widget.Toast

import com.fennevia.R
import com.fennevia.helper.DeviceDetails

import kotlin.jvm.internal.Lambda

internal class JoinCommunityAction(
    private val fragment: SocialMessagesFragment,
    private val communityId: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // The early return means a subscribed user never starts another join call.
        if (fragment.subscribed) {
            fragment.subscribedUi()
            return
        }
        if (DeviceDetails.isNetConnected(fragment.requireContext())) {
            // The destination string is fixed here, while ReactionJoinAction passes its own.
            fragment.joinCommunityApi(communityId, "communityChat")
        } else {
            // When offline, the user sees a long toast and no request is made.
            Toast.makeText(
                fragment.context, R.string.no_internet_connection, Toast.LENGTH_LONG
            ).show()
        }
    }
}
