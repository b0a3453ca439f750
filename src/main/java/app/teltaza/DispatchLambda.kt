package app.teltaza

import alarm.PermissionChecker
import alarm.ui.AlarmViewModel
import analytics.mandir.GodListScreenTracker
import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.support.v4.media.session.b_2
import app.actions.LanvomexComponents
import app.batch.StoreItemCardKt
import app.calendar2.LanvomexViewModel
import app.calendar2.TagLibraryViewModel
import app.compose2.CompositionStore
import app.compose3.AppExitState
import app.compose3.DialogColors
import app.compose3.ExitDialogKt
import app.compose3.PlayerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.ComposeUtils
import app.compose4.MutableState2
import androidx.compose.runtime.State
import app.inapp.support.CommonHelpers
import app.localities.di.PermissionCtaTracker
import app.lastviewed.PujaCartItem
import app.mandir.GodListingScreens
import app.mandir.GodSortingUi
import app.mandir.StateUpdater
import app.mandir.SwitchThunk
import app.music.model.DefaultAlarm
import app.music.player.PlaybackController
import app.notification3.InAppNotification
import app.lanvomex.LanvomexScreensKt
import app.lanvomex.model.FilterChipsPayload
import app.payment.PlaceOrderFailedScreen
import app.preferences.AppPreferences
import app.puja.booking.BHL2OrderTimelinePayload
import app.puja.booking.PujaOrderPayload
import app.puja.common.PujaUiUtils
import app.puja.ui.PujaComposables
import app.ralmeto.model.HomeCollectionPayload
import app.ralmeto.model.HoroscopeVGridPayload
import app.ralmeto.model.ZodiacMantra
import app.ralmeto.model.ZodiacPromoCards
import app.ralmeto.ui.RalmetoCollections
import app.ralmeto.ui.RalmetoComponentsKt
import app.ralmeto.ui.RalmetoPromoComposables
import app.ralmeto.ui.SessionKind
import app.ralmeto.ui.ZodiacComposables
import app.status.FilterComponentsKt
import app.status.StatusScreenHost
import app.ui3.AlarmScreenKt
import app.ui3.MusicPlayerScreenKt
import app.widgets.BannerList
import app.work2.CloseableUtils
import app.mandir2.MandirInteractionButtonsKt
import callbacks.Callback
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.bumptech.glide.e_2
import com.google.android.gms.measurement.internal.a_2
import com.fennevia.common.navigation.DeeplinkHandler
import common.ScopeResolver
import events.EventBuilder
import foundation.BoxKt
import functions.ActionCallback
import graphics.IconPainter
import layout.LayoutModifier
import mandir.network.response.God
import androidx.navigation.NavController as Navigator
import node.ComposeUiNode
import app.lorsanix.detail.MonthFilterChips
import puja.model.NavBarPayload
import puja.model.StoreCardPayload
import runtime.ComposableLambda
import screens.AppScreensKt
import app.ui6.ShareHelper
import ui.AlignmentCompanion
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.ModifierKt
import app.navigation2.BaseWidget
import app.navigation2.Interaction
import util.HashCombiner

// Function2 shared by several call sites; selector picks which one runs.
class DispatchLambda : Function2<Any?, Any?, Any> {
  /**
   * Fixed by each constructor and read only by invoke. Values 0 to 28 pick their own branch. Any
   * other value, including a negative one, falls to the else branch that renders
   * ExitDialogKt.ExitDialog. The constructors below for branches 18, 11, 1 and 3 hard-code their
   * selector; the rest take it from the caller.
   */
  @JvmField val selector: Int
  /**
   * The four captured slots are untyped. Each branch casts them to the types it needs, so a caller
   * must pair a selector with objects of those types, or invoke throws ClassCastException when it
   * runs. Several constructors take their arguments in a different order from the slot numbers, so
   * match by slot and not by position.
   */
  @JvmField val captured1: Any?
  @JvmField val captured2: Any?
  @JvmField val captured3: Any?
  @JvmField val captured4: Any?

  constructor(flags: Int, selector: Int, captured1: Any?, captured2: Any?, captured3: Any?, captured4: Any?) {
    // General constructor: stores the selector and the four slots in the order given.
    this.selector = selector
    this.captured1 = captured1
    this.captured2 = captured2
    this.captured3 = captured3
    this.captured4 = captured4
  }

  /**
   * Returns Unit in every branch. In most branches p1 is the Composer and p2 is ignored. Branches
   * 14 and 16 use p1 and p2 as event arguments instead. Branch 18 reads p2 as the changed-flags
   * Int that Compose passes to a composable body.
   */
  override operator fun invoke(p1: Any?, p2: Any?): Any {
    when (selector) {
      // Renders a dismissable banner from the stored notification, callbacks and modifier.
      0 -> {
        val notif = captured1 as InAppNotification
        val onDismiss = captured2 as Function0<Unit>
        val onAction = captured3 as Function1<String, Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        // Each rendering branch passes a fixed constant through ComposeUtils.updateChangedFlags
        // and hands the result to the callee as its flags argument. The constants differ by branch
        // (1, 9, 49, 385, 3073), so keep each branch's value with its callee.
        val reactiveWrite = ComposeUtils.updateChangedFlags(49)
        NotificationBannersKt.dismissableBanner(notif, onDismiss, onAction, modifier, composer, reactiveWrite)
      }
      // captured3 holds the title and captured4 the content lambda, matching the constructor that
      // fixes selector 1 and stores its second parameter in captured3.
      1 -> {
        val options = captured1 as List<Any?>
        val title = captured3 as String
        val content = captured4 as Function2<Any?, Composer, Unit>
        val onDismiss = captured2 as Function0<Unit>
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(3073)
        FilterComponentsKt.filterSheet(options, title, content, onDismiss, composer, reactiveWrite)
      }
      // Hosts the status screen with the stored navigator, header title, icon and preferences.
      2 -> {
        val navigator = captured1 as Navigator
        val headerTitle = captured2 as String
        val icon = captured3 as String
        val prefs = captured4 as AppPreferences
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        StatusScreenHost.showStatusScreen(navigator, headerTitle, icon, prefs, composer, reactiveWrite)
      }
      // Slots 1 to 4 are read in the order 2, 3, 1, 4 because citySearchScreen takes the callbacks
      // before the view model. The constructor that fixes selector 3 stores them to match.
      3 -> {
        val onBack = captured2 as Function0<Unit>
        val onCityPicked = captured3 as Function1<String?, Unit>
        val state = captured1 as LanvomexViewModel
        val lastField = captured4 as PermissionCtaTracker
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        LanvomexScreensKt.citySearchScreen(onBack, onCityPicked, state, lastField, composer, reactiveWrite)
      }
      // Passes both strings first, then the Navigator and the ShareHelper, in slot order.
      4 -> {
        val appId = captured1 as String
        val appName = captured2 as String
        val primary = captured3 as Navigator
        val nav = captured4 as ShareHelper
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        LanvomexScreensKt.darshanImageScreen(appId, appName, primary, nav, composer, reactiveWrite)
      }
      // Opens the tag library screen; captured4 must be a DeeplinkHandler.
      5 -> {
        val title = captured1 as String
        val onBack = captured2 as Function0<Unit>
        val state = captured3 as TagLibraryViewModel
        val deeplinkHandler = captured4 as DeeplinkHandler
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        LanvomexScreensKt.tagLibraryScreen(title, onBack, state, deeplinkHandler, composer, reactiveWrite)
      }
      // The body text comes from captured3 and the click handler from captured2.
      // CalendarBannerCard still takes them as title, body, onClick.
      6 -> {
        val title = captured1 as String
        val body = captured3 as String
        val onClick = captured2 as Function0<Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(3073)
        LanvomexComponents.CalendarBannerCard(title, body, onClick, modifier, composer, reactiveWrite)
      }
      // The callee's parameter order differs from slot order. The flags come first, then the
      // modifier, the current month, the month list and the callback, with the composer last.
      7 -> {
        val filterMonths = captured1 as List<Any?>
        val currentMonth = captured2 as String
        val onMonthSelected = captured3 as Function1<Any?, Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(3073)
        // If the slots are reordered, this argument list must still match EventFilterChips'
        // signature. Only some neighbouring arguments share a type, so a swap between them would
        // compile.
        LanvomexComponents.EventFilterChips(reactiveWrite, modifier, currentMonth, filterMonths, onMonthSelected, composer)
      }
      // Both renderers are passed through untouched, so their own parameter types are not checked
      // here.
      8 -> {
        val payload = captured1 as HomeCollectionPayload
        val renderTile = captured2 as Function2<Any?, Any?, Unit>
        val renderBanner = captured3 as Function2<Any?, Any?, Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(9)
        RalmetoCollections.CollectionList(payload, renderTile, renderBanner, modifier, composer, reactiveWrite)
      }
      // Same slot layout as branch 8, but with a horoscope grid payload.
      9 -> {
        val payload = captured1 as HoroscopeVGridPayload
        val renderItem = captured2 as Function2<Any?, Any?, Unit>
        val renderWidget = captured3 as Function2<Any?, Any?, Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(9)
        ZodiacComposables.showZodiacGrid(payload, renderItem, renderWidget, modifier, composer, reactiveWrite)
      }
      // ZodiacMantraCard takes ttsState before onToggleTts, the reverse of slot order.
      10 -> {
        val mantra = captured1 as ZodiacMantra
        val onToggleTts = captured2 as Function0<Unit>
        val ttsState = captured3 as String
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        RalmetoComponentsKt.ZodiacMantraCard(mantra, ttsState, onToggleTts, modifier, composer, reactiveWrite)
      }
      11 -> {
        // The casts to String? and ZodiacPromoCards? let stored nulls through. A null in captured3
        // or captured4 fails its non-null cast.
        val slot = captured1 as String?
        val promoCards = captured2 as ZodiacPromoCards?
        val onPromoTap = captured3 as Function1<String?, Unit>
        val visible = captured4 as SessionKind
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(385)
        // The modifier slot is taken by SessionKind here, so the default
        // ModifierCompanion is passed in its place.
        RalmetoPromoComposables.PromoSection(slot, promoCards, visible, onPromoTap, ModifierCompanion, composer, reactiveWrite)
      }
      // The local names do not describe the slot types. The cast types decide what each slot must
      // hold: a Navigator, an AlarmViewModel, an AnalyticsTracker and a PlaybackController.
      12 -> {
        val openCategory = captured1 as Navigator
        val selectedTab = captured2 as AlarmViewModel
        val messageText = captured3 as AnalyticsTracker
        val navController = captured4 as PlaybackController
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        AlarmScreenKt.AlarmScreen(openCategory, selectedTab, messageText, navController, composer, reactiveWrite)
      }
      // QuickActionItem takes the flags first and the icon last, so slot order and argument order
      // differ.
      13 -> {
        val icon = captured1 as IconPainter
        val label = captured3 as String
        val onClick = captured2 as Function0<Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(3073)
        MusicPlayerScreenKt.QuickActionItem(reactiveWrite, modifier, label, onClick, composer, icon)
      }
      // Toggle handler for a default alarm: p1 is the alarm and p2 the new checked state.
      14 -> {
        val permissionChecker = captured1 as PermissionChecker
        val viewModel = captured2 as AlarmViewModel
        val pendingConfirm = captured3 as MutableState2
        val pendingPermission = captured4 as MutableState2
        val alarm = p1 as DefaultAlarm
        val checked = p2 as Boolean
        // Only turning an alarm on is gated. If findBlocker returns a blocker, the request is
        // parked instead of applied: pendingConfirm gets Pair(alarm, true) and pendingPermission
        // gets the blocker, and the view model is not touched. For example, alarm X turned on
        // while blocker B is reported leaves pendingConfirm = (X, true) and pendingPermission = B.
        // Turning an alarm off always goes straight to applyDefaultAlarm.
        if (checked) {
          val blocker = permissionChecker.findBlocker()
          if (blocker != null) {
            pendingConfirm.setValue(Pair(alarm, checked))
            pendingPermission.setValue(blocker)
          } else {
            viewModel.applyDefaultAlarm(alarm, checked)
          }
        } else {
          viewModel.applyDefaultAlarm(alarm, checked)
        }
      }
      // captured1 must be an ArrayList, not just any List, or the cast fails.
      15 -> {
        val gotra = captured1 as ArrayList<Any?>
        val changed = captured2 as Function0<Unit>
        val closed = captured3 as Function0<Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(49)
        GodListingScreens.BottomSection(gotra, changed, closed, modifier, composer, reactiveWrite)
      }
      // Reorder handler: p1 is the source index and p2 the target index of a dragged item. It only
      // builds and sends an analytics event; it does not change the list.
      16 -> {
        val moved = captured1 as GodListScreenTracker
        val mandir = captured2 as Function0<Any?>
        val containsGodId = captured3 as Function0<Any?>
        val name = captured4 as State
        val index = p1 as Int
        val toIndex = p2 as Int
        // getOrNull means an out-of-range toIndex yields null instead of throwing. The event then
        // carries an empty element name and no god name in the details.
        val details = (name.getValue() as List<Any?>).getOrNull(toIndex) as God?
        val insideRefresh = if (toIndex > index) {
          "drag_down"
        } else {
          "drag_up"
        }
        val rawGod = if (details != null) {
          details.name
        } else {
          null
        }
        // The god's name, or "" when there is no god at toIndex.
        val screenId = (if (rawGod != null) {
          rawGod
        } else {
          ""
        }) as String
        val displayName = (if (details != null) {
          details.name
        } else {
          null
        }) as String?
        val state = HashCombiner.join(index, displayName ?: "", ",")
        // Both suppliers are called on every move. A blank result, including whitespace only, is
        // replaced by "NA", so the god-name and god-id properties are never empty.
        val paymentId = mandir.invoke() as CharSequence
        val amountPaise = (if (paymentId.isBlank()) "NA" else paymentId) as String
        val priority = containsGodId.invoke() as CharSequence
        val errorDescription = (if (priority.isBlank()) "NA" else priority) as String
        val _data = a_2.q(amountPaise, "selectedGodsJson", errorDescription, "selectedGodIds", "🔥 Mandir_GodListing_Interaction: god=")
        CommonHelpers.appendOrdered(index, screenId, " from=", " to=", _data)
        val trace = _data.append(toIndex).append(" type=").append(insideRefresh).toString()
        val schema = moved.tracker
        val group = ScreenName.MANDIR
        val displayName2 = Widget.GOD_LISTING
        val id = Action.INTERACTION
        // The properties are collected here and built into one message. The cast of moved.tracker
        // to CamAnalyticsTracker throws if the tracker is any other type.
        val extras = EventBuilder()
        extras.put(EventProperty.ELEMENT_TYPE, "Widget")
        // ELEMENT_NAME is added only when a_2.C returns false.
        if (!a_2.C(index, extras, EventProperty.ELEMENT_POSITION, screenId)) {
          extras.put(EventProperty.ELEMENT_NAME, screenId)
        }
        if (!state.isBlank()) {
          extras.put(EventProperty.ELEMENT_DETAILS, state)
        }
        extras.put(EventProperty.CLICK_TYPE, "Select")
        extras.put(EventProperty.SECTION_NAME, "mandir_god_sort")
        extras.put(EventProperty.SECTION_POSITION, "0")
        extras.put(EventProperty.CURRENT_SCREEN, "God_list_sort")
        extras.put(ScreenProperty.PREVIOUS_SCREEN, "God_list")
        extras.put(EventProperty.OTHER_FEATURES_ON, "NA")
        extras.put(EventProperty.SELECTED_GOD_ELEMENT_NAME, amountPaise)
        extras.put(EventProperty.SELECTED_GOD_ID, errorDescription)
        // INTERACTION_TYPE repeats the drag direction and POSITION_INDEX is the target index as a
        // decimal string, for example "5".
        extras.put(EventProperty.INTERACTION_TYPE, insideRefresh)
        extras.put(EventProperty.POSITION_INDEX, toIndex.toString())
        val unit = Unit
        val message = extras.build()
        (schema as CamAnalyticsTracker).trackWidget(group, displayName2, id, message)
      }
      // Renders the sortable list; the onMove handler in captured2 is what branch 16's handler can
      // be wired into.
      17 -> {
        val list = captured1 as List<Any?>
        val onMove = captured2 as Function2<Any?, Any?, Unit>
        val dragging = captured3 as Function2<Any?, Any?, Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        GodSortingUi.sortingList(list, onMove, dragging, modifier, composer, reactiveWrite)
      }
      // Composable body that emits a layout node by hand around content, reporting its global
      // position into visibleBounds.
      18 -> {
        val modifier = captured4 as Modifier2
        val visibleBounds = captured1 as MutableState2
        val content = captured2 as ComposableLambda
        val closeContent = captured3 as CompositionStore
        val composer = p1 as Composer
        val changed = p2 as Int
        // With changed = 2, (changed and 3) is 2, so the second argument is false. With changed =
        // 0 or 1 it is true. When shouldExecute returns false, the whole group is skipped.
        if ((composer as ComposerImpl).shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Remember pattern: the StateUpdater is created only on the first composition and read
          // back on later ones. The same callback instance therefore reaches onGloballyPositioned
          // each time.
          var it = composer.rememberedValue()
          if (it === Composer.Empty) {
            it = StateUpdater(visibleBounds, 19)
            composer.updateRememberedValue(it)
          }
          val parentCoordinates = LayoutModifier.onGloballyPositioned(modifier, it as Function1<Any?, Unit>)
          // Measure policy for the node: top-start alignment, with true passed as the second flag.
          val block = BoxKt.boxMeasurePolicy(AlignmentCompanion.TopStart, true)
          val expand = composer.compoundKeyHash.hashCode()
          val trueBranchIndex = composer.currentCompositionLocalMap()
          val parentIndex = ModifierKt.materializeModifier(parentCoordinates, composer)
          val depth = ComposeUiNode.Constructor
          // The node setters below must run between starting the node and composer.end(true).
          // While inserting, a new node is created from ComposeUiNode.Constructor; otherwise the
          // existing one is reused.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(depth)
          } else {
            composer.useNode()
          }
          ComposeUtils.setNodeValue(block, ComposeUiNode.SetMeasurePolicy, composer)
          ComposeUtils.setNodeValue(trueBranchIndex, ComposeUiNode.SetCompositionLocalMap, composer)
          ComposeUtils.updateCompositeKeyHash(composer, expand, ComposeUiNode.SetCompositeKeyHash)
          ComposeUtils.initNode(composer, ComposeUiNode.InitNode)
          ComposeUtils.setNodeValue(parentIndex, ComposeUiNode.SetModifier, composer)
          // Children are composed inside the node, before showContent, so the content is laid out
          // first.
          content.invoke(composer, 0)
          // The second remembered slot. Slots are read in call order, so these two remember blocks
          // must stay in this order on every composition.
          var sizedModifier = composer.rememberedValue()
          if (sizedModifier === Composer.Empty) {
            sizedModifier = SwitchThunk(visibleBounds, 13)
            composer.updateRememberedValue(sizedModifier)
          }
          closeContent.showContent(sizedModifier as Function0<Unit>, composer, 6)
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      // The callee gets onSlotTap before onOpenSupport, the reverse of slot order.
      19 -> {
        val order = captured1 as PujaOrderPayload
        val onOpenSupport = captured2 as Function2<Any?, Any?, Unit>
        val onSlotTap = captured3 as Function1<Any?, Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        b_2.P(order, onSlotTap, onOpenSupport, modifier, composer, reactiveWrite)
      }
      // Like branch 19, but the tap handler must be an ActionCallback instead of a Function1.
      20 -> {
        val timeline = captured1 as BHL2OrderTimelinePayload
        val onOpenSupport = captured2 as Function2<Any?, Any?, Unit>
        val onSlotTap = captured3 as ActionCallback
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        CloseableUtils.OrderTimeline(timeline, onOpenSupport, onSlotTap, modifier, composer, reactiveWrite)
      }
      // The label may be null; captured2 is read after the modifier because of the callee's
      // parameter order.
      21 -> {
        val widget = captured1 as Interaction
        val modifier = captured4 as Modifier2
        val label = captured3 as String?
        val onClick = captured2 as Function0<Unit>
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(9)
        MandirInteractionButtonsKt.renderButtonImage(widget, modifier, label, onClick, composer, reactiveWrite)
      }
      // onItemClick comes from captured3 and is passed before onHeightChange from captured2.
      22 -> {
        val widget = captured1 as BannerList
        val modifier = captured4 as Modifier2
        val onItemClick = captured3 as Function1<Any?, Unit>
        val onHeightChange = captured2 as Function2<Any?, Any?, Unit>
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        ScopeResolver.BannerListSection(widget, modifier, onItemClick, onHeightChange, composer, reactiveWrite)
      }
      23 -> {
        // The nullable cast lets a null failed-order screen through to the callee.
        val failedOrder = captured1 as PlaceOrderFailedScreen?
        val onRetry = captured2 as Function0<Unit>
        val onBack = captured3 as Function0<Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        e_2.h(failedOrder, onRetry, onBack, modifier, composer, reactiveWrite)
      }
      24 -> {
        val payload = captured1 as NavBarPayload
        val onBack = captured2 as Function0<Unit>
        val onShare = captured3 as Function0<Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(3073)
        PujaComposables.InfoNavBar(payload, onBack, onShare, modifier, composer, reactiveWrite)
      }
      // All three texts are required non-null Strings.
      25 -> {
        val goal = captured1 as String
        val location = captured2 as String
        val orderId = captured3 as String
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(3073)
        AppScreensKt.paymentItemInfo(goal, location, orderId, modifier, composer, reactiveWrite)
      }
      // Shows a cart item card with separate edit and remove callbacks.
      26 -> {
        val item = captured1 as PujaCartItem
        val onEdit = captured2 as Function0<Unit>
        val onRemove = captured3 as Function0<Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        PujaUiUtils.CartItemCard(item, onEdit, onRemove, modifier, composer, reactiveWrite)
      }
      // Shows a store card with separate tap targets for the card and its call to action.
      27 -> {
        val payload = captured1 as StoreCardPayload
        val onCardTap = captured2 as Function0<Unit>
        val onCtaTap = captured3 as Function0<Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        StoreItemCardKt.StoreItemCard(payload, onCardTap, onCtaTap, modifier, composer, reactiveWrite)
      }
      // captured2 must be a Set; a List fails the cast.
      28 -> {
        val payload = captured1 as FilterChipsPayload
        val selectedIds = captured2 as Set<Any?>
        val onToggle = captured3 as Function1<Any?, Unit>
        val modifier = captured4 as Modifier2
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(1)
        MonthFilterChips.FilterChipsRow(payload, selectedIds, onToggle, modifier, composer, reactiveWrite)
      }
      else -> {
        // Catch-all: every selector not listed above ends up rendering the exit dialog. A wrong
        // selector therefore shows this dialog or throws ClassCastException, rather than being
        // rejected.
        val appCenter = captured1 as AppExitState
        val openGotra = captured2 as DialogColors
        val deleteDatabase = captured3 as PlayerState
        val children = captured4 as ComposableLambda
        val composer = p1 as Composer
        val reactiveWrite = ComposeUtils.updateChangedFlags(3073)
        ExitDialogKt.ExitDialog(appCenter, openGotra, deleteDatabase, children, composer, reactiveWrite)
      }
    }
    // The result is always Unit, whichever branch ran.
    return Unit
  }

  /**
   * Builds the branch 18 instance. The modifier is the first parameter but goes into captured4,
   * which is where branch 18 reads it.
   */
  constructor(captured4: Modifier2, captured1: MutableState2, captured2: ComposableLambda, captured3: CompositionStore) {
    selector = 18
    this.captured4 = captured4
    this.captured1 = captured1
    this.captured2 = captured2
    this.captured3 = captured3
  }

  /**
   * captured4 is typed State here, which fits branch 16, where captured4 is cast to State. The
   * selector is still chosen by the caller.
   */
  constructor(captured1: Any?, captured2: Any?, captured3: Any?, captured4: State, selector: Int) {
    this.selector = selector
    this.captured1 = captured1
    this.captured2 = captured2
    this.captured3 = captured3
    this.captured4 = captured4
  }

  /**
   * Parameters arrive in slot order 1, 3, 2, 4, with a Callback in captured2. The selector passed
   * must belong to a branch whose cast of captured2 the stored object satisfies.
   */
  constructor(captured1: Any?, captured3: Any?, captured2: Callback, captured4: Modifier2, flags: Int, selector: Int) {
    this.selector = selector
    this.captured1 = captured1
    this.captured3 = captured3
    this.captured2 = captured2
    this.captured4 = captured4
  }

  /**
   * Fixes selector 11. The SessionKind lands in captured4 and the Function1 in captured3, which is
   * where branch 11 reads them.
   */
  constructor(captured1: String?, captured2: ZodiacPromoCards?, captured4: SessionKind, captured3: Function1<*, *>, flags: Int) {
    selector = 11
    this.captured1 = captured1
    this.captured2 = captured2
    this.captured4 = captured4
    this.captured3 = captured3
  }

  /**
   * Fixes selector 1. The title goes to captured3 and the content lambda to captured4, so branch 1
   * reads them from those slots.
   */
  constructor(captured1: List<*>, captured3: String, captured4: Function2<*, *, *>, captured2: Function0<*>, flags: Int) {
    selector = 1
    this.captured1 = captured1
    this.captured3 = captured3
    this.captured4 = captured4
    this.captured2 = captured2
  }

  /**
   * Fixes selector 3. The parameters follow citySearchScreen's order and are stored into slots 2,
   * 3, 1 and 4.
   */
  constructor(captured2: Function0<*>, captured3: Function1<*, *>, captured1: LanvomexViewModel, captured4: PermissionCtaTracker, flags: Int) {
    selector = 3
    this.captured2 = captured2
    this.captured3 = captured3
    this.captured1 = captured1
    this.captured4 = captured4
  }

  /**
   * The selector passed must belong to a branch that casts captured1 to a type the stored
   * BaseWidget satisfies, such as Interaction for branch 21 or BannerList for branch 22.
   */
  constructor(captured1: BaseWidget, captured4: Modifier2, captured3: Any?, captured2: Callback, flags: Int, selector: Int) {
    this.selector = selector
    this.captured1 = captured1
    this.captured4 = captured4
    this.captured3 = captured3
    this.captured2 = captured2
  }
}
