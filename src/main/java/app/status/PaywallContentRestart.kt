/*
 * Wraps many different callbacks in one two-argument function object. Each constructor stores its
 * arguments in eight untyped slots plus an int and fixes switchId. invoke then casts the slots
 * back in a matching order and calls one of seven private overloads. Six of those overloads draw a
 * composable screen from p1 as the Composer. The overload for switchId 2 handles a banner
 * call-to-action click from p1 and p2.
 */
package app.status

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import app.alarm.Alarm
import app.analytics2.TeltazaAnalytics
import androidx.navigation.NavController as Navigator
import app.ui6.PoojaHistoryUtils
import app.ui6.TransactionSource
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import app.paywall.PaywallAnalytics
import app.paywall.PaywallScreenKt
import app.profile2.ProfileComposablesKt
import ex.ProfileUiState
import app.sdk.IconPainter
import app.ui.screens.PriceCalcKt
import app.ui3.AlarmHelpers
import app.ui3.Modifier2
import app.ui6.DownloadState
import app.widgets.GradientHeaderData
import app.widgets.SkuCartSectionWidget
import com.fennevia.common.navigation.DeeplinkHandler

// Shared callback holder; switchId selects which screen or click handler the captured values belong to.
class PaywallContentRestart : Function2<Any?, Any?, Unit> {
  /**
   * Constructors fix this to 0, 1, 2, 4 or 5; only the generic constructor can choose 3 or any
   * other value, which reaches the final branch of invoke.
   */
  val switchId: Int
  /**
   * Slots are not filled in parameter order; each invoke branch must read them in the exact order
   * its constructor wrote them, so changing one side alone passes wrong values or fails a cast.
   */
  val first: Any?
  val second: Any?
  val third: Any?
  val fourth: Any?
  val fifth: Any?
  val sixth: Any?
  val seventh: Any?
  val eighth: Any?
  val changed: Int

  /**
   * switchId 0 leads to EditProfileScreenKt.ProfileEditForm; the two text callbacks go to seventh
   * and eighth, and the focus, save and dismiss callbacks go to fourth, fifth and sixth.
   */
  constructor(
      config: StatusEditProfileConfig,
      uiState: ProfileUiState,
      onBack: () -> Unit,
      onFirstChange: (String) -> Unit,
      onSecondChange: (String) -> Unit,
      onNameFocused: () -> Unit,
      onSave: () -> Unit,
      onDismiss: () -> Unit,
      changed: Int,
  ) {
    switchId = 0
    first = config
    second = uiState
    third = onBack
    seventh = onFirstChange
    eighth = onSecondChange
    fourth = onNameFocused
    fifth = onSave
    sixth = onDismiss
    this.changed = changed
  }

  /**
   * switchId 1 leads to AlarmHelpers.AlarmSection; items are kept in fifth and onDone in fourth,
   * matching the casts in invoke.
   */
  constructor(
      alarm: Alarm,
      navigator: Navigator,
      items: List<Any?>,
      onSelect: (String) -> Unit,
      onBack: () -> Unit,
      onEdit: (String) -> Unit,
      onDelete: (String) -> Unit,
      onDone: () -> Unit,
      changed: Int,
  ) {
    switchId = 1
    first = alarm
    second = navigator
    fifth = items
    seventh = onSelect
    third = onBack
    eighth = onEdit
    sixth = onDelete
    fourth = onDone
    this.changed = changed
  }

  /**
   * switchId comes from the caller, so the slots must hold the types its invoke branch expects:
   * for 3, three (Composer, Int) -> Unit contents, a map and a (String) -> Unit; for any unhandled
   * id, an IconPainter and four Strings.
   */
  constructor(
      first: Any?,
      second: Any?,
      third: Function<*>,
      fourth: Any?,
      fifth: Any?,
      sixth: Any?,
      seventh: Any?,
      eighth: Modifier2,
      changed: Int,
      switchId: Int,
  ) {
    this.switchId = switchId
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
    this.fifth = fifth
    this.sixth = sixth
    this.seventh = seventh
    this.eighth = eighth
    this.changed = changed
  }

  /**
   * switchId 5 leads to ProfileComposablesKt.ProfileInfoCard; description and buttonText go to
   * fifth and sixth, and the items list goes to seventh.
   */
  constructor(
      title: String,
      subtitle: String,
      description: String,
      buttonText: String,
      onClick: () -> Unit,
      items: List<Any?>,
      onDismiss: () -> Unit,
      footer: String,
      changed: Int,
  ) {
    switchId = 5
    first = title
    second = subtitle
    fifth = description
    sixth = buttonText
    third = onClick
    seventh = items
    fourth = onDismiss
    eighth = footer
    this.changed = changed
  }

  /**
   * switchId 2 has no changed parameter, so the section position is kept in changed. selectedIndex
   * and selectedTab are states shared with the caller; a click writes the first and reads the
   * second.
   */
  constructor(
      widgets: List<Any?>,
      analytics: TeltazaAnalytics,
      position: Int,
      title: String?,
      sectionId: Int?,
      deeplinkHandler: DeeplinkHandler,
      fallbackName: String?,
      selectedIndex: MutableIntState,
      selectedTab: MutableState<String?>,
  ) {
    switchId = 2
    first = widgets
    second = analytics
    changed = position
    third = title
    fourth = sectionId
    fifth = deeplinkHandler
    sixth = fallbackName
    seventh = selectedIndex
    eighth = selectedTab
  }

  /**
   * switchId 4 leads to PaywallScreenKt.PaywallScreen; onClose is kept in third and downloadState
   * in fourth.
   */
  constructor(
      analytics: PaywallAnalytics,
      params: Map<Any?, Any?>,
      downloadState: DownloadState,
      title: String,
      subtitle: String,
      buttonText: String,
      footnote: String,
      onClose: () -> Unit,
      changed: Int,
  ) {
    switchId = 4
    first = analytics
    second = params
    fourth = downloadState
    fifth = title
    sixth = subtitle
    seventh = buttonText
    eighth = footnote
    third = onClose
    this.changed = changed
  }

  /**
   * Only switchId 2 reads p2. The composable branches pass changed or 1, which sets the lowest
   * bit, so 6 becomes 7. Branch 2 passes changed unchanged as the section position.
   */
  override fun invoke(p1: Any?, p2: Any?) {
    when (switchId) {
      0 -> return invoke(first as StatusEditProfileConfig, second as ProfileUiState, third as () -> Unit, seventh as (String) -> Unit, eighth as (String) -> Unit, fourth as () -> Unit, fifth as () -> Unit, sixth as () -> Unit, p1 as Composer, changed or 1)
      1 -> return invoke(first as Alarm, second as Navigator, fifth as List<Any?>, seventh as (String) -> Unit, third as () -> Unit, eighth as (String) -> Unit, sixth as (String) -> Unit, fourth as () -> Unit, p1 as Composer, changed or 1)
      2 -> return invoke(first as List<Any?>, second as TeltazaAnalytics, third as String?, fourth as Int?, fifth as DeeplinkHandler, sixth as String?, seventh as MutableIntState, eighth as MutableState<String?>, p1 as CtaComponent, p2 as ScreenElement, changed)
      3 -> return invoke(first as GradientHeaderData, second as SkuCartSectionWidget, third as (Composer, Int) -> Unit, fourth as Map<Any?, Any?>, fifth as (Composer, Int) -> Unit, sixth as (Composer, Int) -> Unit, seventh as (String) -> Unit, eighth as Modifier2, p1 as Composer, changed or 1)
      4 -> return invoke(first as PaywallAnalytics, second as Map<Any?, Any?>, fourth as DownloadState, fifth as String, sixth as String, seventh as String, eighth as String, third as () -> Unit, p1 as Composer, changed or 1)
      5 -> return invoke(first as String, second as String, fifth as String, sixth as String, third as () -> Unit, seventh as List<Any?>, fourth as () -> Unit, eighth as String, p1 as Composer, changed or 1)
      else -> return invoke(first as IconPainter, second as String, third as () -> Unit, fourth as String, fifth as String, sixth as String, seventh as String, eighth as Modifier2, p1 as Composer, changed or 1)
    }
  }

  /**
   * Like the other composable overloads, this one passes its flags through updateChangedFlags
   * before forwarding every argument unchanged.
   */
  private fun invoke(config: StatusEditProfileConfig, uiState: ProfileUiState, onBack: () -> Unit, onFirstChange: (String) -> Unit, onSecondChange: (String) -> Unit, onNameFocused: () -> Unit, onSave: () -> Unit, onDismiss: () -> Unit, composer: Composer, flags: Int) {
    EditProfileScreenKt.ProfileEditForm(config, uiState, onBack, onFirstChange, onSecondChange, onNameFocused, onSave, onDismiss, composer, updateChangedFlags(flags))
  }

  private fun invoke(alarm: Alarm, navigator: Navigator, items: List<Any?>, onSelect: (String) -> Unit, onBack: () -> Unit, onEdit: (String) -> Unit, onDelete: (String) -> Unit, onDone: () -> Unit, composer: Composer, flags: Int) {
    AlarmHelpers.AlarmSection(alarm, navigator, items, onSelect, onBack, onEdit, onDelete, onDone, composer, updateChangedFlags(flags))
  }

  // Handles a banner CTA click: records the selection, logs it and opens the link.
  private fun invoke(widgets: List<Any?>, analytics: TeltazaAnalytics, title: String?, sectionId: Int?, deeplinkHandler: DeeplinkHandler, fallbackName: String?, selectedIndex: MutableIntState, selectedTab: MutableState<String?>, cta: CtaComponent, widget: ScreenElement, sectionPosition: Int) {
    // indexOf compares by equals; a widget missing from the list gives -1, which becomes 0, so the
    // click is reported as the first banner.
    var position: Int = widgets.indexOf(widget)
    if (position < 0) {
      position = 0
    }
    // A missing params map or missing key both give an empty name.
    val bannerName: String = widget.eventParams?.get("banner_name") ?: ""
    // A blank name such as "  " falls back to fallbackName, which may itself be null.
    val interpolate_name_cta: String? = if (bannerName.isBlank()) fallbackName else bannerName
    // The selection is recorded before tracking and navigation, so it changes even when the call
    // to action has no link.
    selectedIndex.intValue = position
    // A null selected tab and a null deeplink are both reported as empty strings.
    analytics.trackBannerClick(
        sectionPosition = sectionPosition,
        sectionTitle = title,
        sectionId = sectionId,
        selectedTab = selectedTab.value ?: "",
        bannerPosition = position,
        bannerName = interpolate_name_cta,
        deeplink = cta.deeplink ?: "",
    )
    // With no deeplink, the click is only recorded and tracked; nothing navigates.
    val target: String = cta.deeplink ?: ""
    if (target.isNotEmpty()) {
      // The transaction source is set only for targets PoojaHistoryUtils accepts, and it is set
      // before navigate is called.
      if (PoojaHistoryUtils.isSupported(target)) {
        PoojaHistoryUtils.setSource(TransactionSource("teltaza", "l1", "banners", 1))
      }
      deeplinkHandler.navigate(target, false)
    }
  }

  /**
   * switchId 3 leads to PriceCalcKt.PriceBreakdown; the three composable contents come from third,
   * fifth and sixth.
   */
  private fun invoke(header: GradientHeaderData, cartSection: SkuCartSectionWidget, content: (Composer, Int) -> Unit, params: Map<Any?, Any?>, leadingContent: (Composer, Int) -> Unit, trailingContent: (Composer, Int) -> Unit, onAction: (String) -> Unit, modifier: Modifier2, composer: Composer, flags: Int) {
    PriceCalcKt.PriceBreakdown(header, cartSection, content, params, leadingContent, trailingContent, onAction, modifier, composer, updateChangedFlags(flags))
  }

  private fun invoke(analytics: PaywallAnalytics, params: Map<Any?, Any?>, downloadState: DownloadState, title: String, subtitle: String, buttonText: String, footnote: String, onClose: () -> Unit, composer: Composer, flags: Int) {
    PaywallScreenKt.PaywallScreen(analytics, params, downloadState, title, subtitle, buttonText, footnote, onClose, composer, updateChangedFlags(flags))
  }

  private fun invoke(title: String, subtitle: String, description: String, buttonText: String, onClick: () -> Unit, items: List<Any?>, onDismiss: () -> Unit, footer: String, composer: Composer, flags: Int) {
    ProfileComposablesKt.ProfileInfoCard(title, subtitle, description, buttonText, onClick, items, onDismiss, footer, composer, updateChangedFlags(flags))
  }

  /**
   * Any switchId outside 0 to 5 lands here and draws ProfileComposablesKt.ProfileHeader.
   */
  private fun invoke(icon: IconPainter, title: String, onClick: () -> Unit, subtitle: String, label: String, buttonText: String, footer: String, modifier: Modifier2, composer: Composer, flags: Int) {
    ProfileComposablesKt.ProfileHeader(icon, title, onClick, subtitle, label, buttonText, footer, modifier, composer, updateChangedFlags(flags))
  }
}
