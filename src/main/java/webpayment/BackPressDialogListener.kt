/*
 * Handles a back-press dialog button for B2bPgActivity, choosing the branch by the actionId fixed
 * at construction rather than by which.
 */
package webpayment

import android.content.DialogInterface
import app.logging2.Logger
import app.sdk.EventTracker
import app.sdk.PhonePeHelper
import backpress.BackPressResult
import com.valdano.intent.sdk.ui.b2bPg.B2bPgActivity

class BackPressDialogListener(
    val activity: B2bPgActivity,
    val actionId: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (this.actionId) {
            // Confirm stores CONFIRMED, tries to record the back-press event and then finishes the
            // activity; a tracking failure is only logged, so finish still runs.
            0 -> {
                Logger.debug("WebPaymentActivity", "BACK_PRESSED: YES")
                this.activity.webViewModel.state.update(BackPressResult.CONFIRMED)
                try {
                    val eventTracker = PhonePeHelper.getSdk().get(EventTracker::class.java) as EventTracker
                    eventTracker.saveEvent(eventTracker.createEvent("WEB_ACTIVITY_BACK_PRESSED"))
                } catch (ex: Exception) {
                    Logger.error("EventDebug", "error in send event")
                }
                this.activity.finish()
            }
            else -> {
                // Any other actionId stores DISMISSED and only closes the dialog, so the activity
                // stays open.
                Logger.debug("WebPaymentActivity", "BACK_PRESSED: NO")
                this.activity.webViewModel.state.update(BackPressResult.DISMISSED)
                dialogInterface.dismiss()
            }
        }
    }
}
