/*
 * Handles the story image load result: on success it shows the image, hides the loader and queues
 * a resume of the stories progress view.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import android.view.View
import databinding.MandirLiveStoriesBinding

class ImageLoadedCallback(
    private val binding: MandirLiveStoriesBinding,
    private val fragment: MandirLiveStoriesFragment
) : (Boolean) -> Unit {

    override fun invoke(loaded: Boolean) {
        // A false result changes nothing, so the loader stays visible.
        if (loaded) {
            binding.storyImage.visibility = View.VISIBLE
            binding.loader.visibility = View.GONE
            // The resume is posted and runs later on the handler's turn.
            fragment.handler.post(PauseStoriesTask(binding))
        }
    }

    private class PauseStoriesTask(val binding: MandirLiveStoriesBinding) : Runnable {
        override fun run() {
            binding.stories.resume()
        }
    }
}
