/*
 * When the animation it listens to ends, this listener restarts the fragment's
 * storyPillShineAnimation on both the story text shine and the pill shine views, sharing one
 * Animation instance between them.
 */
package com.fennevia.v2.mandirHome.home

import android.view.animation.Animation
import databinding.FragmentMainMandirBinding

class StoryTextShineAnimationListener(
   private val binding: FragmentMainMandirBinding,
   private val mainMandirFragment: MainMandirFragment
   ) : Animation.AnimationListener {
  override fun onAnimationEnd(animation: Animation?) {
    binding.storyTextShine.startAnimation(mainMandirFragment.storyPillShineAnimation)
    binding.storyPillShine.startAnimation(mainMandirFragment.storyPillShineAnimation)
  }

  override fun onAnimationRepeat(animation: Animation?) {
  }

  override fun onAnimationStart(animation: Animation?) {
  }
}
