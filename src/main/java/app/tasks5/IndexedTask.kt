/*
 * Runs one of several fixed actions, chosen by opcode, on a receiver and an argument so that each
 * can be passed around as a no-argument function. Opcodes 0 to 3 forward to static helpers on a
 * repository or a marshaller. Opcode 4 extracts a URL path, opcode 5 logs a back click and
 * navigates back, and any other value records a recent item and then invokes a callback.
 */
package app.tasks5

import okhttp3.HttpUrl
import app.json.LiveStreamViewModel
import app.lastviewed.LastViewedPuja
import androidx.navigation.NavController as Navigator
import app.events.EventBuilder
import app.ui6.PoojaHistoryUtils
import app.ui6.TransactionSource
import analytics4.CamAnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData
import com.moengage.core.internal.model.DeviceAttribute
import com.moengage.core.internal.model.database.entity.AttributeEntity
import com.moengage.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppBatchEntity
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppEventEntity
import com.moengage.inapp.internal.repository.local.Marshaller

class IndexedTask (
    @JvmField val opcode: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // Both fields are cast inside each branch, so a receiver or argument of the wrong type for
        // the opcode throws ClassCastException here.
        return when (opcode) {
            0 -> LocalRepositoryImpl.K(receiver as LocalRepositoryImpl, argument as AttributeEntity)
            1 -> LocalRepositoryImpl.X(receiver as LocalRepositoryImpl, argument as DeviceAttribute)
            2 -> Marshaller.c(receiver as Marshaller, argument as TestInAppEventEntity)
            3 -> Marshaller.d(receiver as Marshaller, argument as TestInAppBatchEntity)
            4 -> {
                val history = receiver as ArrayList<*>
                val request = argument as HttpUrl
                val path = request.url
                // The list is only checked for being non-empty. When it is empty, or when no slash
                // follows the authority, the branch returns an empty string.
                if (history.isNotEmpty()) {
                    // The search starts after the scheme and "://". For scheme https that is index
                    // 8, so the slash found is the first one after the host.
                    val firstSlashAfterAuthority = path.indexOf('/', request.prefix.scheme.length + "://".length)
                    if (firstSlashAfterAuthority != -1) {
                        // The path ends at the first ? or #. For a url ending in /a/b?x=1 the
                        // result is /a/b, and when neither character is present the rest of the
                        // url is returned.
                        val queryOrFragment = path.indexOfAny(charArrayOf('?', '#'), firstSlashAfterAuthority)
                        if (queryOrFragment == -1) {
                            return path.substring(firstSlashAfterAuthority)
                        } else {
                            return path.substring(firstSlashAfterAuthority, queryOrFragment)
                        }
                    }
                }
                ""
            }
            5 -> {
                val viewModel = receiver as LiveStreamViewModel
                val navigator = argument as Navigator
                val analytics = viewModel.analytics
                val tracker = analytics.tracker
                val name = ScreenName.LIVE
                val widget = Widget.BACK
                val action = Action.CLICK
                val builder = EventBuilder()
                // The event is built from the common header icon properties plus the action type,
                // and it is tracked before navigating back.
                builder.putAll(analytics.commonProperties("Icon", "Header", null, "Live", null))
                builder.put(EventProperty.ACTION_TYPE, action.value)
                val properties = builder.build()
                (tracker as CamAnalyticsTracker).trackEvent(name, widget, action, properties)
                // Navigation happens only after the event is tracked, and the branch returns Unit.
                navigator.goBack()
                Unit
            }
            else -> {
                // This branch covers every opcode other than 0 to 5, negative ones included.
                val networkCallFactory = receiver as (CtaMetaData) -> Unit
                val puja = argument as LastViewedPuja
                // The recent item is recorded with fixed source values before the callback runs.
                PoojaHistoryUtils.addRecentItem(TransactionSource("puja", "l1", "last_viewed", 1))
                // storeId is the only value taken from the puja; the other fields are null.
                networkCallFactory.invoke(CtaMetaData(null, puja.storeId, null, null, null, 495))
                Unit
            }
        }
    }
}
