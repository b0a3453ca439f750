/*
 * Applies a reaction to a message, joining the community first when the user is not yet
 * subscribed.
 */
package com.fennevia.v2.socialNew.ui.screen

import android.widget.Toast
import com.fennevia.R
import com.fennevia.helper.DeviceDetails

class JoinThenReactAction(
    private val fragment: SocialCommentFragment,
    private val messageId: String,
    private val reactionType: String,
    private val reacted: Boolean,
    private val destination: String?,
) : () -> Unit {

    override fun invoke() {
        // A subscribed user reacts at once. Otherwise the reaction is deferred to a
        // ReactionRedirectAction, which is handed to the join request as its follow-up.
        if (fragment.subscribed) {
            fragment.reactionClickRedirection(messageId, reactionType, reacted)
        } else {
            // With no network connection, no join is attempted and only a long toast is shown, so
            // the reaction is dropped rather than queued.
            if (DeviceDetails.isNetConnected(fragment.requireContext())) {
                fragment.joinCommunityApi(
                    fragment.communityID,
                    destination,
                    ReactionRedirectAction(fragment, messageId, reactionType, reacted),
                )
            } else {
                Toast.makeText(
                    fragment.context,
                    R.string.no_internet_connection,
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }
}
