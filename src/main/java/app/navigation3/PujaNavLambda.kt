/*
 * Implements a three-argument callback whose behaviour is picked by kind: 0 shows the music queue
 * sheet for the MusicQueue route read from the first argument, 1 shows the help center sheet, and
 * any other kind opens the full-screen banner viewer. Kinds 0 and 1 take their callbacks from R()
 * on the second argument instead of building new ones on each call. Every branch returns Unit.
 */
package app.navigation3

import app.music.QueueActionCallback
import app.profile2.HelpCenterSheet
import app.ui3.QueueBottomSheet
import com.fennevia.common.navigation.Screen

class PujaNavLambda(val navigator: ga.e0_2, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val backStackEntry = p1 as ga.k_2
                val composer = p2 as r2.o_2
                val queue = com.bumptech.glide.c_2.P(backStackEntry, Screen.MusicQueue::class) as Screen.MusicQueue
                val playlistId = queue.playlistId
                val audioTag = queue.audioTag
                val composerImpl = composer as r2.s_2
                val navigator = this.navigator
                val navigatorChanged = composerImpl.i(navigator)
                var onDismiss = composerImpl.R()
                val empty = r2.n_2.a
                // A new NavControllerAction(navigator, 2) is built and passed to o0 only when
                // i(navigator) is true or R() gave r2.n_2.a. Otherwise the object from R() is
                // reused.
                if (navigatorChanged || onDismiss === empty) {
                    onDismiss = NavControllerAction(navigator, 2)
                    composerImpl.o0(onDismiss)
                }
                var onQueueAction = composerImpl.R()
                // Only r2.n_2.a is checked here, because QueueActionCallback(14) does not capture
                // navigator.
                if (onQueueAction === empty) {
                    onQueueAction = QueueActionCallback(14)
                    composerImpl.o0(onQueueAction)
                }

                QueueBottomSheet(
                    playlistId, audioTag,
                    onDismiss as Function0<Unit>, onQueueAction as Function1<Any?, Unit>,
                    null, null, null, null,
                    composerImpl, 3072, 240
                )
                Unit
            }
            1 -> {
                val composerImpl = p2 as r2.s_2
                val navigator = this.navigator

                val navigatorChanged = composerImpl.i(navigator)
                var onBack = composerImpl.R()
                val empty = r2.n_2.a
                if (navigatorChanged || onBack === empty) {
                    onBack = NavControllerAction(navigator, 8)
                    composerImpl.o0(onBack)
                }
                val navigatorChangedAgain = composerImpl.i(navigator)
                var onSelect = composerImpl.R()
                if (navigatorChangedAgain || onSelect === empty) {
                    onSelect = NavControllerPairAction(navigator, 0, 0.toByte())
                    composerImpl.o0(onSelect)
                }
                HelpCenterSheet(0, onBack as Function0<Unit>, onSelect as Function2<Any?, Any?, Unit>, composerImpl)
                Unit
            }
            else -> {
                // Other kinds expect a List<String>, an Int and a String, in that order. Any other
                // argument types throw ClassCastException.
                val imageUrls = p1 as List<String>
                val index = p2 as Int
                val title = p3 as String
                // The fourth argument is always an empty string and the fifth is always "puja_l2".
                val viewer = Screen.FullScreenBannerViewer(imageUrls, index, title, "", "puja_l2")
                ga.p_2.g(this.navigator, viewer)
                Unit
            }
        }
    }
}
