package com.fennevia.v2.mandirHome.mandirLiveStories

import androidx.activity.OnBackPressedCallback
import androidx.viewbinding.ViewBindings as i_2
import com.fennevia.R

class StoryBackPressCallback(
    private val fragment: MandirLiveStoriesFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val navController = i_2.M(fragment)
        // On the stories screen itself, back ends the story.
        if (navController.f()?.b?.id == R.id.mandirLiveStoriesFragment) {
            fragment.finishStory()
        } else if (navController.f()?.b?.id != R.id.action_settings_fragment) {
            fragment.handler.post(ResumeStoriesTask(fragment))
            if (!fragment.isPlaying) {
                fragment.exoPlayer.play()
            }
            // Resume and playback start before the pop, then the flag clears.
            navController.s()
            fragment.navigatedToView = false
        }
    }

    private class ResumeStoriesTask(val fragment: MandirLiveStoriesFragment): Runnable {
        override fun run() {
            fragment.binding?.stories?.d()
        }
    }
}
