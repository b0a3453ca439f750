/*
 * Restores story playback after sharing: it clears the navigation and share flags, queues a resume
 * of the stories progress view and restarts the video player.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import com.fennevia.R
import jp.shts.android.storiesprogressview.StoriesProgressView

class ShareStoryAction(
    private val fragment: MandirLiveStoriesFragment
) : () -> Unit {

    override fun invoke() {
        fragment.navigatedToView = false
        fragment.shareShowing = false
        // The resume runs after invoke returns, and requireView throws if the fragment's view is
        // gone by then.
        fragment.handler.post(ResetShareTask(fragment))
        fragment.exoPlayer.play()
    }

    private class ResetShareTask(val fragment: MandirLiveStoriesFragment): Runnable {
        override fun run() {
            fragment.requireView().findViewById<StoriesProgressView>(R.id.stories).resume()
        }
    }
}
