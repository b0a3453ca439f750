/*
 * Marks the fragment as subscribed, then applies the captured reaction to the message.
 */
package com.fennevia.v2.socialNew.ui.screen

class SubscribeReactAction(
    private val fragment: SocialCommentFragment,
    private val messageId: String,
    private val reactionType: String,
    private val reacted: Boolean,
) : () -> Unit {

    override fun invoke() {
        // The flag is set before the reaction call, so that call already sees subscribed as true.
        fragment.subscribed = true
        fragment.reactionClickRedirection(messageId, reactionType, reacted)
    }
}
