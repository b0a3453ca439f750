/*
 * Intercepts back presses for the stories fragment, choosing by the current navigation
 * destination: on the stories screen it ends the story; elsewhere it resumes stories progress,
 * restarts paused video and pops back.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.fennevia.R

class StoryBackPressCallback(
    private val fragment: MandirLiveStoriesFragment
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        val navController = NavHostFragment.findNavController(fragment)
        if (navController.currentBackStackEntry?.destination?.id == R.id.mandirLiveStoriesFragment) {
            fragment.finishStory()
        } else if (navController.currentBackStackEntry?.destination?.id != R.id.action_settings_fragment) {
            // The resume is posted, so it runs after this method, and the pop below, have
            // finished; the binding is read at that later time.
            fragment.handler.post(ResumeStoriesTask(fragment))
            if (!fragment.isPlaying) {
                fragment.exoPlayer.play()
            }
            navController.popBackStack()
            // The flag is cleared only after the pop, and only in this branch.
            fragment.navigatedToView = false
        }
    }

    private class ResumeStoriesTask(val fragment: MandirLiveStoriesFragment): Runnable {
        override fun run() {
            fragment.binding?.stories?.resume()
        }
    }
}
