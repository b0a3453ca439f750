/*
 * A three-argument function object whose integer kind picks one of five behaviours. These are
 * building a scroll modifier for a scroller position, composing a chip for each search tag,
 * rendering a list section, rendering a card, or sending a swipe analytics event. For the
 * composable kinds, the second argument is the composer and the third is the changed flags. Kind 0
 * returns a Modifier, while the last kind reads its three arguments as a direction and two visible
 * indices. Callbacks and scroll wrappers live in the composer's remembered slots, so the order of
 * rememberedValue calls within each branch must stay fixed. The enabled flag means something
 * different in each branch.
 */
package app.ui

import analytics.PujaAnalytics
import callbacks.TextCallback
import cards.CardViews
import clicks.ClickLambda
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.common.navigation.StoreRoute
import common.Clickables
import compose.ComposeHelpers
import events.ActionType
import events.EventTrackerImpl
import feed.CardItem
import feed.ListSection
import foundation.Borders
import functions.TriFunction
import androidx.compose.foundation.gestures.DefaultScrollableState
import gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import gestures.Scrollables
import graphics.VectorIcon
import icons.SearchIcons
import androidx.compose.foundation.interaction.InteractionSource
import lambdas.StateLambda
import layout.Arrangements
import layout.Boxes
import layout.Paddings
import layout.Rows
import layout.Sizes
import material.Icons
import modifier.Alignments
import modifier.BaseModifier
import modifier.ComposedModifiers
import node.UiNodes
import platform.CompositionLocals
import platform.TestTags
import runtime.ComposeRuntime
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import search.SearchTag
import sections.SectionViews
import shape.RoundedCorners
import stores.StoreIds
import text.AppText
import app.theme.AppColors
import androidx.compose.ui.unit.LayoutDirection

class ScreenLambda : TriFunction {
   @JvmField val kind: Int
   @JvmField val target: Any?
   @JvmField val action: Any?
   @JvmField val enabled: Boolean

   constructor(target: Any?, action: Function1<*, *>?, enabled: Boolean, kind: Int) {
      this.kind = kind
      this.target = target
      this.action = action
      this.enabled = enabled
   }

   /**
    * Kind 0 returns the built Modifier; every other kind returns Unit.
    */
   override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
      return when (this.kind) {
         0 -> {
            val position = this.target as ScrollerPosition
            val orientationState = position.orientation
            val interactionSource = this.action as InteractionSource
            val composer = second as ComposerImpl
            composer.startReplaceGroup(-2137546592)
            val isRtl = composer.consume(CompositionLocals.layoutDirection) == LayoutDirection.Rtl
            // This is false only for horizontal scrolling in a right-to-left layout. Vertical
            // scrolling, or any left-to-right layout, gives true.
            val reverseDirection = orientationState.value as Orientation == Orientation.Vertical || !isRtl
            val positionChanged = composer.changed(position)
            // The remembered slots are read in a fixed sequence: the callback, then the scrollable
            // state, then the wrapper. Reordering them would hand each read another value's slot.
            var scrollCallback = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            // The slot holds the composer's empty marker on first composition, so the callback is
            // created then and again whenever the position changes.
            if (positionChanged || scrollCallback === empty) {
               scrollCallback = PositionLambda(position, 1)
               composer.updateRememberedValue(scrollCallback)
            }
            // Wrapping the callback in updated state lets the long-lived scrollable state always
            // call the latest callback without being recreated.
            val updatedCallback = ComposeRuntime.rememberUpdatedState(scrollCallback as Function1<*, *>, composer)
            var scrollableState = composer.rememberedValue()
            // The scrollable state is created only once and is never rebuilt when the position
            // changes. It reaches each new callback through updatedCallback.
            if (scrollableState === empty) {
               val lambda = StateLambda(updatedCallback, 27)
               val state = DefaultScrollableState(lambda)
               composer.updateRememberedValue(state)
               scrollableState = state
            }
            val state = scrollableState as ScrollableState
            // The wrapper is rebuilt whenever the scrollable state or the scroller position changes
            val wrapperChanged = composer.changed(state) or composer.changed(position)
            var wrapper = composer.rememberedValue()
            // The wrapper pairs the scrollable state with the position and is rebuilt whenever
            // either one changes identity.
            if (wrapperChanged || wrapper === empty) {
               wrapper = WrappedScrollableState(state, position)
               composer.updateRememberedValue(wrapper)
            }
            val wrappedState = wrapper as WrappedScrollableState
            val orientation = orientationState.value as Orientation
            // Scrolling is off when enabled is false or when the position's maximum is exactly 0,
            // meaning there is no range to scroll.
            val scrollEnabled = this.enabled && position.maximum.floatValue != 0.0f
            val modifier = Scrollables.scrollable(
               BaseModifier.instance, wrappedState, orientation, scrollEnabled, reverseDirection, interactionSource, 160
            )
            // Closes the group opened at the start of this branch before the modifier is returned.
            composer.end(false)
            modifier
         }
         1 -> {
            val tags = this.target as List<*>
            val onTagClick = this.action as Function1<*, *>
            val composer = second as ComposerImpl
            val changedFlags = third as Int
            // This is false only when, of bits 0 and 4, just bit 4 is set. For example, flags 16
            // gives false, while 17 or 0 give true.
            val shouldRun = (changedFlags and 0x11) != 16
            if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
               // Composes one chip for each tag, in list order and without keys; an empty list
               // composes nothing.
               for (item in tags) {
                  val tag = item as SearchTag
                  val base = BaseModifier.instance
                  val chipModifier = Borders.border(
                     TestTags.testTag(base, "search_chips_item"), 1f, AppColors.borderColor, RoundedCorners.rounded(999)
                  )
                  // The click lambda is rebuilt when either the callback or the tag changes, so a
                  // remembered lambda never fires with an old tag.
                  val clickChanged = composer.changed(onTagClick) or composer.changed(tag)
                  var onClick = composer.rememberedValue()
                  val empty = ComposerDefaults.empty
                  if (clickChanged || onClick === empty) {
                     onClick = ClickLambda(19, onTagClick, tag)
                     composer.updateRememberedValue(onClick)
                  }
                  val clickable = Clickables.clickable(chipModifier, null, false, onClick as Function0<*>, composer, 0, 15)
                  // The same value serves as the chip's padding and, further down, as the history
                  // icon's size.
                  val inset = 12f
                  val padded = Paddings.padding(clickable, inset, 4f)
                  // Chip box node
                  val boxPolicy = Boxes.rememberBoxMeasurePolicy(Alignments.topStart, false)
                  val boxKeyHash = composer.compoundKeyHash.hashCode()
                  val boxLocals = composer.currentCompositionLocalMap()
                  val boxModifier = ComposedModifiers.materialize(padded, composer)
                  val nodeFactory = UiNodes.nodeFactory
                  // On first insertion a new layout node is created; on recomposition the existing
                  // one is reused. The update calls that follow then push the measure policy,
                  // locals, key hash and modifier onto that node.
                  composer.startReusableNode()
                  if (composer.inserting) {
                     composer.createNode(nodeFactory)
                  } else {
                     composer.useNode()
                  }
                  val setMeasurePolicy = UiNodes.setMeasurePolicy
                  ComposeRuntime.applyUpdate(boxPolicy, setMeasurePolicy, composer)
                  val setLocalMap = UiNodes.setLocalMap
                  ComposeRuntime.applyUpdate(boxLocals, setLocalMap, composer)
                  val setKeyHash = UiNodes.setCompositeKeyHash
                  ComposeRuntime.setCompositeKeyHash(composer, boxKeyHash, setKeyHash)
                  val nodeCheck = UiNodes.nodeCheck
                  ComposeRuntime.checkNode(composer, nodeCheck)
                  val setModifier = UiNodes.setModifier
                  ComposeRuntime.applyUpdate(boxModifier, setModifier, composer)
                  // Row node holding the optional icon and the label
                  val alignment = Alignments.centerVertically
                  val rowPolicy = Rows.rowMeasurePolicy(Arrangements.spacedBy(6f), alignment, composer, 54)
                  val rowKeyHash = composer.compoundKeyHash.hashCode()
                  val rowLocals = composer.currentCompositionLocalMap()
                  val rowModifier = ComposedModifiers.materialize(base, composer)
                  // The row is a second node nested inside the box node, built with the same steps
                  // and sharing its node factory and setters.
                  composer.startReusableNode()
                  if (composer.inserting) {
                     composer.createNode(nodeFactory)
                  } else {
                     composer.useNode()
                  }
                  ComposeRuntime.applyUpdate(rowPolicy, setMeasurePolicy, composer)
                  ComposeRuntime.applyUpdate(rowLocals, setLocalMap, composer)
                  ComposeHelpers.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, nodeCheck)
                  ComposeRuntime.applyUpdate(rowModifier, setModifier, composer)
                  // For this kind, enabled decides whether the history icon is drawn. Each branch
                  // opens its own group so the slot layout stays stable when the flag flips.
                  if (this.enabled) {
                     composer.startReplaceGroup(-1619913206)
                     val icon = SearchIcons.historyIcon.value as VectorIcon
                     val tint = AppColors.contentColor
                     Icons.icon(
                        icon, null,
                        TestTags.testTag(Sizes.size(base, inset), "search_chips_wrap_ic_search_ic_history"), tint, composer,
                        432, 0
                     )
                     composer.end(false)
                  } else {
                     composer.startReplaceGroup(-1619586745)
                     composer.end(false)
                  }
                  val label = tag.label
                  val textColor = AppColors.contentColor
                  val textModifier = TestTags.testTag(base, "search_chips_wrap_tag")
                  // The text layout callback has no keys, so it is created once and reused on
                  // every recomposition.
                  var onTextLayout = composer.rememberedValue()
                  if (onTextLayout === empty) {
                     onTextLayout = TextCallback(19)
                     composer.updateRememberedValue(onTextLayout)
                  }
                  AppText.text(
                     label, null, onTextLayout as Function1<*, *>, textModifier, textColor, null, 0, false, 2, 0, null,
                     composer, 100666752, 0, 1762
                  )
                  // The first end closes the row node and the second closes the box node, matching
                  // the two startReusableNode calls in reverse order.
                  composer.end(true)
                  composer.end(true)
               }
            } else {
               composer.skipToGroupEnd()
            }
            Unit
         }
         2 -> {
            val section = this.target as ListSection
            val onEvent = this.action as Function1<*, *>
            val composer = second as ComposerImpl
            val changedFlags = third as Int
            val shouldRun = (changedFlags and 0x11) != 16
            if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
               // The section's data is drawn at full width, and enabled is passed negated.
               SectionViews.render(
                  section.data, onEvent, Sizes.fillMaxWidth(BaseModifier.instance, 1.0f), !this.enabled, true, composer, 384
               )
            } else {
               composer.skipToGroupEnd()
            }
            Unit
         }
         3 -> {
            val cardItem = this.target as CardItem
            val onEvent = this.action as Function1<*, *>
            val composer = second as ComposerImpl
            val changedFlags = third as Int
            val shouldRun = (changedFlags and 0x11) != 16
            if (composer.shouldExecute(changedFlags and 1, shouldRun)) {
               val card = cardItem.card
               val modifier = Sizes.fillMaxWidth(BaseModifier.instance, 1.0f)
               // The card receives enabled unchanged, together with the event callback and a
               // full-width modifier.
               CardViews.card(card, this.enabled, onEvent, modifier, composer, 3072)
            } else {
               composer.skipToGroupEnd()
            }
            Unit
         }
         else -> {
            // The arguments here are not a composer: the first is the swipe direction, and the
            // second and third are the first and last visible indices.
            val analytics = this.target as PujaAnalytics
            val route = this.action as StoreRoute
            val direction = first as String
            val firstVisible = second as Int
            val lastVisible = third as Int
            // No event is sent when enabled is false.
            if (this.enabled) {
               val storeId: String = StoreIds.storeIdOf(route)
               val tracker = analytics.tracker
               // The scroll depth is sent as the two indices joined by a hyphen, so 2 and 5 give
               // "2-5". The visible media count is always sent as "0".
               val pairs = arrayOf(
                  Pair(EventProperty.ACTION_TYPE, ActionType.SCROLLED.value),
                  Pair(EventProperty.ELEMENT_TYPE, "Gallery"),
                  Pair(EventProperty.CURRENT_SCREEN, "Puja_L2"),
                  Pair(EventProperty.STORE_ID, storeId),
                  Pair(EventProperty.SWIPE_DIRECTION, direction),
                  Pair(EventProperty.SCROLL_DEPTH, "$firstVisible-$lastVisible"),
                  Pair(EventProperty.VISIBLE_MEDIA_COUNT, 0.toString())
               )
               (tracker as EventTrackerImpl).track(
                  ScreenName.PUJA_L2, Widget.REVIEWGALLERY, Action.SWIPE, mapOf(*pairs)
               )
            }
            Unit
         }
      }
   }

   /**
    * Same fields as the first constructor, taken in a different parameter order; the caller again
    * picks the kind.
    */
   constructor(target: Any?, enabled: Boolean, action: Any?, kind: Int) {
      this.kind = kind
      this.target = target
      this.enabled = enabled
      this.action = action
   }

   /**
    * Kind 4: the analytics object and route used to build swipe events, with enabled deciding
    * whether any are sent.
    */
   constructor(enabled: Boolean, analytics: PujaAnalytics?, route: StoreRoute?) {
      this.kind = 4
      this.enabled = enabled
      this.target = analytics
      this.action = route
   }
}
