/*
 * Captures a message ID, reaction type and reacted flag so that the fragment's reaction handling
 * can run later, for example after a join.
 */
package com.fennevia.v2.socialNew.ui.screen

class ReactionRedirectAction(
    private val fragment: SocialCommentFragment,
    private val messageId: String,
    private val reactionType: String,
    private val reacted: Boolean,
) : () -> Unit {

    override fun invoke() {
        fragment.reactionClickRedirection(messageId, reactionType, reacted)
    }
}
