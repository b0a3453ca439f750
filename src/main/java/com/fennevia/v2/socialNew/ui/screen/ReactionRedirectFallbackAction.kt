/*
 * Captures the same reaction arguments as ReactionRedirectAction and, on invoke, passes them
 * unchanged to the fragment's doReactionRedirection. It holds a strong reference to the fragment
 * for as long as the object lives.
 */
package com.fennevia.v2.socialNew.ui.screen

import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity

import kotlin.jvm.internal.Lambda

internal class ReactionRedirectFallbackAction(
    private val fragment: SocialMessagesFragment,
    private val socialMessagesChildEntity: SocialMessagesChildEntity,
    private val reactionType: String,
    private val reacted: Boolean,
    private val position: Int,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.doReactionRedirection(
            socialMessagesChildEntity, reactionType, reacted, position
        )
    }
}
