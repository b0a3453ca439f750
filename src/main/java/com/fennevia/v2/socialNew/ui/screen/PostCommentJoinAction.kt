/*
 * After a join in the comment flow, marks the fragment as subscribed, continues its post-comment
 * handling and notifies other screens.
 */
package com.fennevia.v2.socialNew.ui.screen

import androidx.core.os.bundleOf
import fragmentresult.RequestDispatcher

class PostCommentJoinAction(private val fragment: SocialCommentFragment) : () -> Unit {

    override fun invoke() {
        fragment.subscribed = true
        fragment.postCommentUiRedirection()

        // Sends true under the key "bundle" with the request key requestJoinUnJoinProfile to
        // whoever listens for that result.
        RequestDispatcher.send(
            bundleOf("bundle" to true),
            fragment,
            "requestJoinUnJoinProfile"
        )
    }
}
