/*
 * A single one-argument handler that covers three cases, chosen by the branch tag given by each
 * public constructor. The private constructor stores the arguments in shared untyped fields, and
 * invoke casts them back per branch. Branches 0 and 1 take a CtaComponent. They log a promotional
 * avatar click using the selected god and the selected set, record a recent item when the deeplink
 * qualifies, then forward to CtaClickHandler.trackCtaClick. Branch 2 takes a FocusState and
 * reports the custom amount through two callbacks when the field loses focus.
 */
package app.mandir

import analytics.mandir.MandirAnalytics
import app.mandir2.PromotionalAvatarDetails
import analytics4.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import app.mandir2.PhotoDarshanComponent
import app.widgets.DonationAmountOption
import com.a4b.cam.constants.ScreenName
import functions.ActionCallback
import mandir.network.response.God
import app.ui6.CtaClickHandler
import app.ui6.PoojaHistoryUtils
import app.ui6.TransactionSource
import app.navigation2.CtaComponent

/**
 * Branches 0 and 1 handle a CTA click on the mandir screen (with a fixed or a state-held component);
 * branch 2 handles focus changes of the custom amount input.
 */
class CtaClickHandler2 private constructor(
    private val branch: Int,
    private val owner: Any?,
    private val source: Any?,
    private val index: Int,
    private val textState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val callback: Any?,
    private val handler: Any?,
    private val inputState: Any?
) : Function1<Any?, Unit> {

    /**
     * Maps selectedGod to textState, selectedItems to flagState, ctaHandler to callback, tracker
     * to handler, and component to inputState.
     */
    constructor(
        analytics: MandirAnalytics,
        avatar: PromotionalAvatarDetails,
        index: Int,
        ctaHandler: CtaClickHandler,
        component: PhotoDarshanComponent,
        tracker: AnalyticsTracker,
        selectedGod: MutableState<Any?>,
        selectedItems: MutableState<Any?>
    ) : this(0, analytics, avatar, index, selectedGod, selectedItems, ctaHandler, tracker, component)

    /**
     * Uses the same mapping as the first constructor, but the component arrives as a State and is
     * read at click time.
     */
    constructor(
        analytics: MandirAnalytics,
        avatar: PromotionalAvatarDetails,
        index: Int,
        selectedGod: MutableState<Any?>,
        selectedItems: MutableState<Any?>,
        component: State<PhotoDarshanComponent?>,
        ctaHandler: CtaClickHandler,
        tracker: AnalyticsTracker
    ) : this(1, analytics, avatar, index, selectedGod, selectedItems, ctaHandler, tracker, component)

    /**
     * Maps defaultAmount to owner, defaultValue to source, focusedState to textState, editedState
     * to flagState, onAmountChange to callback, onHeaderClick to handler, and customInput to
     * inputState.
     */
    constructor(
        defaultAmount: DonationAmountOption?,
        defaultValue: Int?,
        onAmountChange: (Int?) -> Unit,
        focusedState: MutableState<Any?>,
        editedState: MutableState<Any?>,
        customInput: MutableState<String>,
        onHeaderClick: ActionCallback,
        index: Int
    ) : this(2, defaultAmount, defaultValue, index, focusedState, editedState, onAmountChange, onHeaderClick, customInput)

    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                val analytics = owner as MandirAnalytics
                val avatar = source as PromotionalAvatarDetails
                val handler = callback as CtaClickHandler
                val component = inputState as PhotoDarshanComponent
                val tracker = this.handler as AnalyticsTracker
                val cta = p1 as CtaComponent
                // With no god selected, the id becomes an empty string.
                val godId = (textState.value as God?)?.id ?: ""
                val godIdForLabel = (textState.value as God?)?.id ?: ""
                val godName = (textState.value as God?)?.name
                // The label is "godId,godName,avatarId"; for example, god g1 named Name with
                // avatar a7 gives "g1,Name,a7", and with no god selected it gives ",,a7". The
                // selected items state must hold a Set for the cast to succeed.
                MandirAnalytics.trackPromotionalAvatarClick(
                    analytics,
                    godId,
                    godIdForLabel + "," + (godName ?: "") + "," + avatar.id,
                    index.toString(),
                    "CTA",
                    flagState.value as Set<*>
                )
                // The recent item is added only when shouldAddRecentItem accepts the deeplink, and
                // this happens before the CTA is tracked.
                if (PoojaHistoryUtils.shouldAddRecentItem(cta.deeplink)) {
                    PoojaHistoryUtils.addRecentItem(TransactionSource("mandir", "mandir", "promotional_avatar", 1))
                }
                CtaClickHandler.trackCtaClick(handler, cta, component, tracker, ScreenName.MANDIR)
            }
            1 -> {
                val analytics = owner as MandirAnalytics
                val avatar = source as PromotionalAvatarDetails
                // Reads the component at click time, so it may be null.
                val component = (inputState as State<PhotoDarshanComponent?>).value
                val handler = callback as CtaClickHandler
                val tracker = this.handler as AnalyticsTracker
                val cta = p1 as CtaComponent
                val godId = (textState.value as God?)?.id ?: ""
                val godIdForLabel = (textState.value as God?)?.id ?: ""
                val godName = (textState.value as God?)?.name
                MandirAnalytics.trackPromotionalAvatarClick(
                    analytics,
                    godId,
                    godIdForLabel + "," + (godName ?: "") + "," + avatar.id,
                    index.toString(),
                    "CTA",
                    flagState.value as Set<*>
                )
                if (PoojaHistoryUtils.shouldAddRecentItem(cta.deeplink)) {
                    PoojaHistoryUtils.addRecentItem(TransactionSource("mandir", "mandir", "promotional_avatar", 1))
                }
                // A null component skips only trackCtaClick; the avatar analytics and the recent
                // item above have already run.
                if (component != null) {
                    CtaClickHandler.trackCtaClick(handler, cta, component, tracker, ScreenName.MANDIR)
                }
            }
            else -> {
                val defaultAmount = owner as DonationAmountOption?
                val default = source as Int?
                val callback = callback as ((Int?) -> Unit)
                val customInput = inputState as MutableState<String>
                val onHeaderClick = handler as ActionCallback
                // The focus flag is mirrored on every focus event, whether focus is gained or
                // lost.
                textState.value = (p1 as FocusState).isFocused
                if ((p1 as FocusState).isFocused) {
                    // Setting this flag is what lets a later loss of focus report an amount;
                    // losing focus while the flag is still false does nothing.
                    flagState.value = true
                    // Gaining focus with an empty field clears the amount: onHeaderClick gets null
                    // when a default option exists, and onAmountChange gets null only when a
                    // default value exists.
                    if (customInput.value.length == 0) {
                        if (defaultAmount != null) {
                            onHeaderClick.invoke(defaultAmount, index, null)
                        }
                        if (default != null) {
                            callback.invoke(null)
                        }
                    }
                } else if (flagState.value as Boolean) {
                    // toIntOrNull gives null for text such as "" or "abc"; "0" parses but fails
                    // the check below, while "250" sends 250 to both callbacks.
                    val customValue = customInput.value.toIntOrNull()
                    if (customValue != null && customValue > 0) {
                        if (defaultAmount != null) {
                            onHeaderClick.invoke(defaultAmount, index, customValue)
                        }
                        callback.invoke(customValue)
                    } else {
                        // An unparseable or non-positive entry clears the amount to null in both
                        // callbacks.
                        if (defaultAmount != null) {
                            onHeaderClick.invoke(defaultAmount, index, null)
                        }
                        callback.invoke(null)
                    }
                }
            }
        }
    }
}
