/*
 * Handles a tapped call-to-action on the mandir screen by passing it to the navigator with the
 * component, tracker and screen name, then hiding the dialog by setting its flag to false. Both
 * variants run the same steps.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import analytics4.AnalyticsTracker
import app.cta.Cta
import app.navigation2.CtaComponent
import app.navigation.NavigationController
import app.ui6.PoojaHistoryUtils
import app.ui6.TransactionSource
import com.a4b.cam.constants.ScreenName

class CtaClickHandler(
    private val navigator: NavigationController,
    private val component: CtaComponent,
    private val tracker: AnalyticsTracker,
    private val dialogVisible: MutableState<Boolean>,
    private val variant: Int
) : (Cta) -> Unit {
    override fun invoke(cta: Cta) {
        when (this.variant) {
            0 -> handle(cta)
            else -> handle(cta)
        }
    }

    private fun handle(cta: Cta) {
        val recentItems = PoojaHistoryUtils.recentItems
        // Only deeplinks that the history utility treats as pooja links record a recent-item
        // source, with a fixed mandir tab, promotional avatar row and location 1, and this happens
        // before navigation.
        if (PoojaHistoryUtils.isPoojaUrl(cta.deeplink)) {
            PoojaHistoryUtils.addRecentItem(
                TransactionSource(
                    tabName = "mandir",
                    contentType = "mandir",
                    rowSource = "promotional_avatar",
                    location = 1
                )
            )
        }
        this.navigator.onCtaClick(cta, this.component, this.tracker, ScreenName.MANDIR)
        this.dialogVisible.value = false
    }
}
