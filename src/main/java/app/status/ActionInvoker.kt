/*
 * Packs one of many composable calls, or one analytics event, into a single two-argument function
 * object. kind picks the branch in invoke, and first, second and flag hold the captured values,
 * which that branch casts back to concrete types. Kinds 0 through 11 treat p1 as the Composer.
 * Kind 11 also reads p2 as an Int change mask and does its own skip and remember bookkeeping
 * before calling pageSection. Any other kind, such as kind 12 from its constructor, reads p1 and
 * p2 as strings and sends a read-more click event only when flag is true. Every branch returns
 * Unit.
 */
package app.status

import app.actions.ViewModelAction
import app.analytics.AnalyticsTrackerImpl
import analytics4.EventAction
import app.callbacks.ViewModelCallback
import app.cardmodels.CardModel
import app.cards.CardViews
import app.compose.ChangedFlags
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose.ComposerSlots
import app.compose.StateValue
import app.content.ContentViews
import app.contentmodels.ContentBlock
import app.contentmodels.ContentStyle
import app.dialogs.DialogViews
import app.filtermodels.FilterOption
import app.filters.FilterViews
import app.inputs.FieldViews
import app.inputs.InputViews
import app.listmodels.ListEntry
import app.lists.ListViews
import app.optionmodels.ItemOption
import app.optionmodels.TileOption
import app.options.OptionViews
import app.pagemodels.PageViewModel
import app.pages.PageState
import app.puja.PujaEventTracker
import app.sections.SectionViews
import app.store.StoreIds
import app.ui.UiModifier
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.CtaMetaData

/** Two-argument callback whose behaviour is selected by [kind]. */
class ActionInvoker : Function2<Any?, Any?, Any?> {

    /**
     * Chooses the branch in invoke. The dedicated constructors fix 0, 11 and 12, while the general
     * ones take any value. A value not matched by 0 through 11 runs the analytics branch.
     */
    @JvmField
    val kind: Int

    /**
     * first and second are held as Any? and only cast in invoke. A value of the wrong type for its
     * kind therefore fails with ClassCastException when the function is called, not when it is
     * built.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val flag: Boolean

    /**
     * General constructor for the composable kinds. It sets kind, first, second and flag as given,
     * so the caller must pair each kind with the types its branch casts to.
     */
    constructor(first: Any?, second: Any?, flag: Boolean, mask: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.flag = flag
    }

    /**
     * For kinds 0 to 10, p2 is ignored, and each callee receives ChangedFlags.update with a fixed
     * argument for that branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val text = first as String
                val modifier = second as UiModifier
                val composer = p1 as Composer
                // Kind 0 is the only branch that passes flag ahead of first. Kinds 7 and 9 pass it
                // after second, and the rest pass it between first and second, so each call must
                // keep the order its callee expects.
                StatusComposables.statusLabel(flag, text, modifier, composer, ChangedFlags.update(1))
                return Unit
            }

            1 -> {
                val card = first as CardModel
                val onClick = second as Function0<Unit>
                val composer = p1 as Composer
                CardViews.cardRow(card, flag, onClick, composer, ChangedFlags.update(1))
                return Unit
            }

            2 -> {
                val onClick = first as Function0<Unit>
                val value = second as StateValue
                val composer = p1 as Composer
                DialogViews.dialogButton(onClick, flag, value, composer, ChangedFlags.update(1))
                return Unit
            }

            3 -> {
                val entry = first as ListEntry
                val onClick = second as Function0<Unit>
                val composer = p1 as Composer
                ListViews.listRow(entry, flag, onClick, composer, ChangedFlags.update(1))
                return Unit
            }

            4 -> {
                val option = first as TileOption
                val onClick = second as Function0<Unit>
                val composer = p1 as Composer
                OptionViews.optionTile(option, flag, onClick, composer, ChangedFlags.update(1))
                return Unit
            }

            5 -> {
                val option = first as ItemOption
                val onClick = second as Function0<Unit>
                val composer = p1 as Composer
                OptionViews.optionItem(option, flag, onClick, composer, ChangedFlags.update(1))
                return Unit
            }

            6 -> {
                val text = first as String
                val onClick = second as Function0<Unit>
                val composer = p1 as Composer
                OptionViews.optionLabel(text, flag, onClick, composer, ChangedFlags.update(1))
                return Unit
            }

            7 -> {
                val block = first as ContentBlock
                val style = second as ContentStyle
                val composer = p1 as Composer
                ContentViews.contentBlock(block, style, flag, composer, ChangedFlags.update(9))
                return Unit
            }

            8 -> {
                val text = first as String
                val onChange = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                InputViews.textInput(text, flag, onChange, composer, ChangedFlags.update(1))
                return Unit
            }

            9 -> {
                val label = first as String
                val value = second as String
                val composer = p1 as Composer
                FieldViews.labeledField(label, value, flag, composer, ChangedFlags.update(385))
                return Unit
            }

            10 -> {
                val option = first as FilterOption
                val onSelect = second as Function1<Any?, Unit>
                val composer = p1 as Composer
                FilterViews.filterChip(option, flag, onSelect, composer, ChangedFlags.update(1))
                return Unit
            }

            11 -> {
                val pageState = first as PageState?
                val viewModel = second as PageViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldRun is false only when the two low bits of changed equal 2. For example,
                // changed 6 gives 6 and 3 = 2, so it is false, while changed 7 gives 3, so it is
                // true.
                val shouldRun = (changed and 3) != 2
                val composerImpl = composer as ComposerImpl
                // When shouldExecute refuses, the else branch calls skipToGroupEnd. Neither
                // remembered callback nor pageSection is touched in that pass.
                if (composerImpl.shouldExecute(changed and 1, shouldRun)) {
                    // A null pageState gives null content, which is passed on to pageSection as
                    // is.
                    val content = pageState?.content
                    val viewModelChanged = composerImpl.changed(viewModel)
                    var onSelect = composerImpl.rememberedValue()
                    val empty = ComposerSlots.EMPTY
                    // Callbacks are remembered and only recreated when the view model changes
                    if (viewModelChanged || onSelect === empty) {
                        onSelect = ViewModelCallback(viewModel, 15)
                        composerImpl.updateRememberedValue(onSelect)
                    }
                    val onSelectCallback = onSelect as Function1<Any?, Unit>
                    // changed is asked again for the second remembered value. Each of the two
                    // callbacks is compared and stored in its own slot, read in the same order on
                    // every pass.
                    val viewModelChangedAgain = composerImpl.changed(viewModel)
                    var onAction = composerImpl.rememberedValue()
                    if (viewModelChangedAgain || onAction === empty) {
                        onAction = ViewModelAction(viewModel, 18)
                        composerImpl.updateRememberedValue(onAction)
                    }
                    val onActionCallback = onAction as Function0<Unit>
                    // pageSection gets the two remembered callbacks, so their identity stays
                    // stable until viewModel changes. The fifth argument is always null.
                    SectionViews.pageSection(content, flag, onSelectCallback, onActionCallback, null, composerImpl, 8)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Reached by the kind-12 constructor and by any other unmatched kind. Here p1 and
                // p2 are the tab name and content type, not a Composer.
                val eventTracker = first as PujaEventTracker
                val ctaMetaData = second as CtaMetaData
                val tabName = p1 as String
                val contentType = p2 as String
                // With flag false, nothing is read or tracked, and the call just returns Unit.
                if (flag) {
                    val storeId = StoreIds.storeIdOf(ctaMetaData)
                    val analytics = eventTracker.tracker
                    val name = ScreenName.PUJA_L2
                    val widget = Widget.READ_MORE
                    val action = Action.CLICK
                    // Six properties are sent. The action type and store id are computed, the
                    // element type and screen are fixed strings, and the tab name and content type
                    // come from the call.
                    val pairs = arrayOf<Pair<EventProperty, String>>(
                        Pair(EventProperty.ACTION_TYPE, EventAction.CLICKED.value),
                        Pair(EventProperty.ELEMENT_TYPE, "read_more"),
                        Pair(EventProperty.CURRENT_SCREEN, "Puja_L2"),
                        Pair(EventProperty.TAB_NAME, tabName),
                        Pair(EventProperty.CONTENT_TYPE, contentType),
                        Pair(EventProperty.STORE_ID, storeId),
                    )
                    // The result goes to trackEvent on the tracker cast to AnalyticsTrackerImpl,
                    // so a tracker of any other type throws ClassCastException.
                    val properties = kotlin.collections.w0.g(pairs)
                    (analytics as AnalyticsTrackerImpl).trackEvent(name, widget, action, properties)
                }
                return Unit
            }
        }
    }

    /**
     * Same as the first general constructor, with flag and second swapped in the parameter list.
     * The stored fields end up identical.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, mask: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.flag = flag
        this.second = second
    }

    /**
     * Fixes kind 11. pageState may be null, while viewModel is required and keys both remembered
     * callbacks.
     */
    constructor(pageState: PageState?, flag: Boolean, viewModel: PageViewModel) {
        kind = 11
        first = pageState
        this.flag = flag
        second = viewModel
    }

    /**
     * Fixes kind 12, handled by the analytics branch. flag decides whether a click is tracked at
     * all.
     */
    constructor(flag: Boolean, eventTracker: PujaEventTracker, ctaMetaData: CtaMetaData) {
        kind = 12
        this.flag = flag
        first = eventTracker
        second = ctaMetaData
    }

    /**
     * Fixes kind 0 for the status label, with text and modifier as the captured values.
     */
    constructor(flag: Boolean, text: String, modifier: UiModifier, mask: Int) {
        kind = 0
        this.flag = flag
        first = text
        second = modifier
    }

}
