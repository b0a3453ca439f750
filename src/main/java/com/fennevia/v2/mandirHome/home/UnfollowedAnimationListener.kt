/*
 * When any animation it listens to ends, this listener starts the same anim on both unfollowed
 * views. If the listener is set on anim itself, every end restarts it, so the pair keeps looping.
 */
package com.fennevia.v2.mandirHome.home

import android.view.animation.Animation
import databinding.FragmentMainMandirBinding

class UnfollowedAnimationListener (
    private val thisRun:FragmentMainMandirBinding,
    private val anim:Animation
 ) : Animation.AnimationListener{
  override fun onAnimationRepeat(animation: Animation?) {
  }
  override fun onAnimationEnd(animation: Animation?) {
      thisRun.unfollowedAnimView.startAnimation(anim)
      thisRun.unfollowedAnimViewSecondary.startAnimation(anim)
  }
  override fun onAnimationStart(animation: Animation?) {
  }
}
