/*
 * Runs a two-stage unlock animation for one tool item. When the first animation ends, the
 * background circle fades out and the lock animation plays with sound 2. When that ends, the item
 * is marked unlocked in the adapter and sound 3 plays. The lock and counter fade out, the check
 * and tool backgrounds fade in, and after 800 ms the fragment gets the clicked tool.
 */
package com.fennevia.v2.templetools.ui

import android.animation.Animator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.fennevia.v2.common.fadeGone
import com.fennevia.v2.common.fadeVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HandleItemUnlockingListener(
    private val ivBgCircle: LottieAnimationView,
    private val ivLock: LottieAnimationView,
    private val fragment: TempleToolsListFragment,
    private val position: Int,
    private val tvCoinDaysCount: TextView,
    private val ivCheck: ImageView,
    private val ivToolBgExtra: ImageView,
    private val ivToolBg: ImageView,
    private val toolsParent: ConstraintLayout,

    ) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        ivBgCircle.fadeGone()
        // The finish steps hang off the lock animation's end, so the listener must be attached
        // before ivLock.playAnimation() starts it.
        ivLock.addAnimatorListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // The finish steps run on the main dispatcher because they touch views and the
                // adapter. delay(800) suspends without blocking the UI thread, so the fades can
                // proceed before onLottieCompleted.
                CoroutineScope(Dispatchers.Main).launch {
                    // position is the item this listener was built for. It is stored as the last
                    // unlocked item before the adapter's item animation is started or stopped.
                    fragment.templeToolItemAdapter.setLastUnlockedItemPos(position)
                    fragment.templeToolItemAdapter.startStopAnimForItem()
                    fragment.playSound(3)
                    ivLock.fadeGone()
                    tvCoinDaysCount.fadeGone()
                    ivCheck.fadeVisible(600)
                    ivToolBgExtra.fadeVisible()
                    ivToolBg.fadeVisible(duration = 700)
                    toolsParent.background = null
                    delay(800)
                    fragment.onLottieCompleted(fragment.mClickedTool)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        ivLock.playAnimation()
        fragment.playSound(2)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
