/*
 * Runs a reaction on a message, joining the community first when needed. A subscribed user goes
 * straight to doReactionRedirection. Otherwise, if there is a network connection, joinCommunityApi
 * gets the fragment's communityId, the given destination and a ReactionRedirectAction that carries
 * the same reaction arguments. If offline, a toast is shown and nothing else happens.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.widget.Toast

import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity

import kotlin.jvm.internal.Lambda

internal class ReactionJoinAction(
    private val fragment: SocialMessagesFragment,
    private val socialMessagesChildEntity: SocialMessagesChildEntity,
    private val reactionType: String,
    private val reacted: Boolean,
    private val position: Int,
    private val destination: String,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (fragment.subscribed) {
            fragment.doReactionRedirection(
                socialMessagesChildEntity, reactionType, reacted, position
            )
        } else {
            // requireContext throws if the fragment is not attached, so this branch must run while
            // the fragment is attached.
            val context = fragment.requireContext()
            if (DeviceDetails.isNetConnected(context)) {

                // The reaction goes along as a follow-up callback, and joinCommunityApi decides
                // whether and when it runs.
                fragment.joinCommunityApi(
                    fragment.communityId, destination,
                    ReactionRedirectAction(
                        fragment, socialMessagesChildEntity, reactionType, reacted, position
                    )
                )
            } else {
                Toast.makeText(
                    fragment.context, R.string.no_internet_connection, Toast.LENGTH_LONG
                ).show()
            }
        }
    }
}
