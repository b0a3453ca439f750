/*
 * Runs one of many small UI actions, chosen by the integer kind, against four untyped argument
 * slots that each branch casts to the types it needs. A caller builds an instance with a kind and
 * the matching values, then invokes it as a no-argument function, usually as a click or effect
 * callback. Branches cover paging, player setup, paywall and link routing, back navigation,
 * sign-in, OTP resend and PDF download, and many of them log analytics before acting. Most
 * branches return Unit; the paging, in-app, and key-building branches return the value of the call
 * they delegate to.
 */
package app.compose3

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.actions.PlayerInitAction
import app.analytics.AnalyticsEvent
import app.appopen.AppOpenInfo
import coins.CoinsUrlBuilder
import app.coinstask.OpenCoinsTask
import app.cta.CtaComponent
import app.ctaaction.ActionID
import app.focus.DialogState
import app.exit.ExitTracker
import app.exitoffer.ExitOffer
import app.format.toEventValue
import app.launcher.ResultLauncher
import app.links.LinkHandler
import app.list.ItemList
import app.listener.PlayerListener
import app.liststate.currentIndex
import app.loginanalytics.LoginAnalytics
import app.ui7.MediaUtils
import app.membership.MembershipAnalytics
import app.membership.MembershipCancelStep
import app.membership.MembershipState
import app.membership.MembershipUiModel
import app.membershipvm.MembershipViewModel
import app.nav.HostNavigator
import androidx.navigation.NavController as Navigator
import app.navactions.NavigatorAction
import app.option.ActionOption
import app.option.BasicActionOption
import app.otp.OtpRequester
import app.paging.ActiveState
import app.playback.isPlaying
import app.player.PlayerChromeClient
import app.player.WebPlayerHolder
import app.pricing.PlanScreenState
import app.pricing.PriceItem
import app.puja.BHL2Item
import app.puja.PaymentItem
import analytics.puja.PdfScreenTracker
import analytics.puja.PujaEventTracker2
import app.puja2.PujaSection
import app.pujastore.PujaStoreState
import app.reels.PlayerEngine
import app.reels3.ReelsSlot
import app.routeactions.RouteAction
import app.settings.SettingsAction
import app.settings.SettingsRow
import app.settingsanalytics.SettingsAnalytics
import app.auth.otp.OAuthSignInError
import app.auth.otp.OperationStatus
import app.unit.ScreenDensity
import app.webparams.PlayerParams
import app.state4.ItemListWidget
import app.widget.WidgetItem
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.fennevia.R
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.navigateUp
import com.moengage.inapp.internal.DeliveryLogger
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.meta.InAppCampaign
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds a deferred action: kind selects the branch in invoke, and first through fourth carry its
 * arguments. Slot types are fixed per kind, so a mismatched argument fails with a
 * ClassCastException only when the action is invoked, not when it is built.
 */
class ActionRunner(
  val kind: Int,
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?
) : () -> Any? {
  /**
   * Builds a kind 1 action, which updates the layout's density state and options. The slots are
   * filled as first = layout, second = firstOption, third = secondOption and fourth = density,
   * which is the order branch 1 reads them in. thirdOption is accepted but not stored.
   */
  constructor(
    layout: ComposeLayout,
    density: ScreenDensity,
    firstOption: BasicActionOption,
    secondOption: BasicActionOption,
    thirdOption: BasicActionOption
  ) : this(1, layout, firstOption, secondOption, density)

  /**
   * Every call re-reads the slots, so the same instance can be invoked repeatedly, for example on
   * each click. Any kind outside 0 to 22 falls through to the PDF download branch at the end.
   */
  override fun invoke(): Any? {
    when (kind) {
      // Copies three options into the group in one step, so all three are always replaced
      // together.
      0 -> {
        val group = first as OptionGroupState
        group.firstOption = second as ActionOption
        group.secondOption = third as ActionOption
        group.thirdOption = fourth as ActionOption
        return Unit
      }

      1 -> {
        // Density is taken from fourth, not second, to match the secondary constructor's slot
        // order.
        val layout = first as ComposeLayout
        val density = fourth as ScreenDensity
        layout.densityState.value = density
        layout.firstOption = second as ActionOption
        layout.secondOption = third as ActionOption
        return Unit
      }

      2 -> {
        val holder = first as WebPlayerHolder
        val playerParams = second as PlayerParams
        // A null path means no video is preselected. It is injected as the bare word undefined,
        // whereas a non-null path such as abc is injected quoted as 'abc'.
        val path = third as String?
        val listener = fourth as PlayerListener

        holder.webView.run {
          initListener = PlayerInitAction(listener, 28)

          settings.run {
            javaScriptEnabled = true
            mediaPlaybackRequiresUserGesture = false
            cacheMode = -1
          }

          // Both bridge objects are registered before the page is loaded, so the player script can
          // call them as soon as it runs.
          addJavascriptInterface(playerBridge, "YouTubePlayerBridge")
          addJavascriptInterface(playerCallbacks, "YouTubePlayerCallbacks")

          // use closes the resource stream even when reading fails. Any read error is rethrown as
          // a RuntimeException with a fixed message, so the original cause is not carried.
          val code = resources.openRawResource(R.raw.ayp_youtube_player).use {
            try {
              BufferedReader(InputStreamReader(it, "utf-8")).readLines().joinToString("\n")
            } catch (e: Exception) {
              throw RuntimeException("Can't parse HTML file.")
            }
          }.replace("<<injectedVideoId>>", if (path != null) "'$path'" else "undefined")
            .replace("<<injectedPlayerVars>>", playerParams.toString())
          // The origin from the player params becomes the page's base URL, and the HTML is passed
          // as inline data rather than fetched.
          loadDataWithBaseURL(playerParams.json.getString("origin"), code, "text/html", "utf-8", null)
          webChromeClient = PlayerChromeClient(this)
        }
        return Unit
      }

      3 -> {
        val list = first as ItemList
        val totalCount = second as State<Int>
        val visibleIndex = third as MutableState<Int>
        val forceLoad = fourth as State<Boolean>

        // Paging is requested only while the load state is active and not finished, and only when
        // either forceLoad is set or the user is near the end. Otherwise 0 is returned instead of
        // the requestNextPage result.
        val loadState = list.currentState().loadState
        // Near the end when the visible index is valid and within three items of the total
        val nearEnd = !(currentIndex(visibleIndex) < 0 || visibleIndex.value < totalCount.value - 3)
        // Example with a total of 20: a visible index of 17 counts as near the end because 17 < 17
        // is false, while 16 does not. A forceLoad value of true skips the position check.
        return if (loadState is ActiveState && !loadState.finished && (forceLoad.value || nearEnd)) {
          list.requestNextPage()
        } else {
          0
        }
      }

      4 -> {
        val item = first as WidgetItem
        val urlState = second as MutableState<String?>
        val action = third as ((CtaComponent, ItemListWidget) -> Unit)?
        val widget = fourth as ItemListWidget

        // A blank URL is treated like a missing one. In that case the CTA callback runs, but only
        // when both the CTA and the callback exist, so a widget with neither does nothing.
        val url = item.url
        if (url != null && !url.isBlank()) {
          urlState.value = item.resolvedUrl ?: item.url
        } else {
          val cta = item.cta
          if (cta != null && action != null) {
            action.invoke(cta, widget)
          }
        }
        return Unit
      }

      5 -> {
        val isSubscribed = first as Boolean?
        val action = second as ((CtaComponent, PriceItem) -> Unit)?
        val cta = third as CtaComponent
        val item = fourth as PriceItem

        // Only an explicit true counts as subscribed; both null and false take the paywall path.
        if (isSubscribed == true) {
          action?.invoke(cta, item)
        } else {
          // The paywall CTA keeps the original payloadMeta, so the receiver still knows which item
          // triggered it, and the same callback handles both cases.
          val paywallCta = CtaComponent(ActionID.PAYWALL_NEEDED.key, null, cta.payloadMeta)
          action?.invoke(paywallCta, item)
        }
        return Unit
      }

      6 -> {
        val screenState = first as PlanScreenState
        val linkHandler = second as LinkHandler
        val showSheet = third as MutableState<Boolean>
        val linkOpened = fourth as MutableState<Boolean>

        // The sheet is always closed. linkOpened is set only when a link existed and was handed to
        // the handler.
        showSheet.value = false
        val link = screenState.plan.link
        if (link != null) {
          linkHandler.open(link)
          linkOpened.value = true
        }
        return Unit
      }

      7 -> {
        val tracker = first as ExitTracker
        val offer = second as ExitOffer?
        val navigator = third as Navigator
        val showPopup = fourth as MutableState<Boolean>

        // The exit is logged before the decision, and its label records which path follows: the
        // popup label when an offer exists, the direct-home label otherwise.
        val showGuiltPopup = offer != null
        with(tracker) {
          analytics.logExit(
            "system",
            screen,
            toEventValue(source),
            if (showGuiltPopup) "guilt_popup_shown" else "direct_home",
            extra
          )
        }

        // When an offer exists, the screen stays put and only the popup flag is raised; navigation
        // happens only without an offer.
        if (offer != null) {
          showPopup.value = true
        } else {
          navigateUp(navigator)
        }
        return Unit
      }

      8 -> {
        return DeliveryLogger.b(first as DeliveryLogger, second as InAppCampaign, third as String, fourth as List<String>)
      }

      9 -> {
        return ViewHandler.V(first as InAppConfigMeta, second as ViewHandler, third as Context, fourth as View)
      }

      10 -> {
        val membershipAnalytics = first as MembershipAnalytics
        val viewModel = second as MembershipViewModel
        val cancelStep = third as MembershipCancelStep?
        val navigator = fourth as Navigator

        // The state snapshot is taken once and used for both element details and membership
        // properties, so the two agree within this event.
        val ms = viewModel.currentState()
        membershipAnalytics.tracker.logEvent(
          ScreenName.MEMBERSHIP,
          Widget.BACK,
          Action.CLICK,
          buildMap<Any, Any?> {
            put(EventProperty.ELEMENT_TYPE, "Icon")
            put(EventProperty.ELEMENT_POSITION, "NA")
            put(EventProperty.ELEMENT_NAME, "Back")
            put(EventProperty.ELEMENT_DETAILS, MembershipAnalytics.elementDetails(ms))
            put(EventProperty.SECTION_NAME, "Header")
            put(EventProperty.SECTION_POSITION, "NA")
            membershipAnalytics.addCommonProperties(this)
            MembershipAnalytics.addMembershipProperties(this, ms)
          }
        )
        // An open cancel step is closed first, keeping the user on the membership screen; only
        // when no step is open does back leave the screen.
        if (cancelStep != null) {
          viewModel.cancelStep.value = null
        } else {
          navigateUp(navigator)
        }
        return Unit
      }

      11 -> {
        val onToggle = first as () -> Unit
        val engine = second as PlayerEngine
        val slot = third as ReelsSlot
        val playingState = fourth as MutableState<Boolean>

        // The toggle callback runs before the playing state is read, so the logged label reflects
        // whatever state is current after the callback returns.
        onToggle.invoke()
        val action = if (isPlaying(playingState)) "pause" else "play"

        val section = "player"

        engine.trackPlayerAction(slot, action, section)
        return Unit
      }

      12 -> {
        val membershipAnalytics = first as MembershipAnalytics
        val uiModel = second as MembershipUiModel
        val onNavigate = third as (Any) -> Unit
        val navigator = fourth as Navigator

        val value = uiModel.stateHolder.state.value as MembershipState
        membershipAnalytics.trackAction(Action.CLICK, value)
        // No navigation happens here directly; a navigator action is handed to onNavigate, which
        // decides when to run it.
        onNavigate.invoke(NavigatorAction(navigator, 18))
        return Unit
      }

      13 -> {
        val action = first as SettingsAction?
        val onNavigate = second as (Any) -> Unit
        val onRoute = third as (String) -> Unit
        val navigator = fourth as Navigator

        // A null action, null link or blank route all fall back to the plain navigator action.
        val route = action?.link?.route
        if (route != null && !route.isBlank()) {
          onNavigate.invoke(RouteAction(onRoute, route, 12))
        } else {
          onNavigate.invoke(NavigatorAction(navigator, 22))
        }
        return Unit
      }

      14 -> {
        val settingsRow = first as SettingsRow
        val settingsAnalytics = second as SettingsAnalytics
        val deleteDialog = third as MutableState<Boolean>
        val openRoute = fourth as MutableState<String?>

        // The click is logged for every row, including rows with no route. After logging, a blank
        // or missing route does nothing further.
        val route = settingsRow.action?.link?.route
        settingsAnalytics.tracker.logEvent(
          ScreenName.SETTINGS,
          Widget.WIDGET,
          Action.CLICK,
          mapOf(
            EventProperty.ACTION_TYPE to AnalyticsEvent.CLICKED.value,
            EventProperty.ELEMENT_TYPE to "Widget",
            EventProperty.ELEMENT_NAME to settingsRow.title,
            EventProperty.CURRENT_SCREEN to "Settings_screen",
            EventProperty.LOGIN_STATUS to "true"
          )
        )
        if (route != null && !route.isBlank()) {
          // The matching is case-sensitive, so a route containing /delete or screen=delete opens
          // the confirmation dialog instead of being opened, while /Delete would be opened as an
          // ordinary route.
          if (!route.contains("/delete", ignoreCase = false) && !route.contains("screen=delete", ignoreCase = false)) {
            openRoute.value = route
          } else {
            deleteDialog.value = true
          }
        }
        return Unit
      }

      15 -> {
        val context = first as Context
        val onResult = second as (OAuthSignInError) -> Unit
        val loading = third as MutableState<Boolean>
        val launcher = fourth as ResultLauncher

        try {
          // getIdentifier returns 0 when the string resource is absent. That case is turned into
          // an exception so it reaches the same error callback as the other failures.
          val resId = context.resources.getIdentifier("default_web_client_id", "string", context.packageName)
          if (resId == 0) {
            throw IllegalStateException("default_web_client_id not found. Ensure google-services.json is configured correctly.")
          }
          val gOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(context.getString(resId))
            .requestEmail()
            .requestProfile()
            .build()
          val mGoogleSignInClient = GoogleSignIn.getClient(context, gOptions)
          // The client is signed out first, and the rest of the flow runs from the completion
          // listener, which receives the loading state, launcher, client and result callback.
          mGoogleSignInClient.signOut().addOnCompleteListener(
            com.facebook.login.f_2(loading, launcher, mGoogleSignInClient, onResult)
          )
        } catch (e: Exception) {
          // Any exception in the setup is reported through onResult with ERROR status, using the
          // generic text when the exception has no message.
          onResult.invoke(OAuthSignInError(OperationStatus.ERROR, e.message ?: "Google sign-in failed"))
        }
        return Unit
      }

      16 -> {
        val shown = first as MutableState<Boolean>
        val loginAnalytics = second as LoginAnalytics
        val onShown = third as () -> Unit
        val dialog = fourth as DialogState

        // The shown flag makes the impression log, callback and dismissal run at most once while
        // the flag stays true, even if this action is invoked again.
        if (!shown.value) {
          shown.value = true
          val appOpenSource = AppOpenInfo.appOpenSource
          var sourceLocation = AppOpenInfo.sourceLocation
          // A blank source location is replaced by the default before the UTM properties are
          // built.
          if (sourceLocation.isBlank()) {
            sourceLocation = AppOpenInfo.defaultSourceLocation
          }
          val utmSource = AppOpenInfo.utmSource
          val utmMedium = AppOpenInfo.utmMedium
          val utmCampaign = AppOpenInfo.utmCampaign
          loginAnalytics.tracker.logEvent(
            ScreenName.APP,
            Widget.POPUP,
            Action.IMPRESSION,
            buildMap<Any, Any?> {
              put(EventProperty.ELEMENT_TYPE, "Popup")
              put(EventProperty.ELEMENT_NAME, "Number_autofill")
              put(EventProperty.CURRENT_SCREEN, "App_login".ifBlank { "NA" })
              put(ScreenProperty.PREVIOUS_SCREEN, loginAnalytics.previousScreen.ifBlank { "Splash_screen" })
              putAll(LoginAnalytics.buildUtmProperties(appOpenSource, sourceLocation, utmSource, utmMedium, utmCampaign))
              put(EventProperty.ATTEMPT_COUNT, "1")
              put(EventProperty.LOGIN_METHOD, LoginAnalytics.normalizeLoginMethod("phone"))
            }
          )
          onShown.invoke()
          DialogState.dismiss(dialog)
        }

        return Unit
      }

      17 -> {
        val otpRequester = first as OtpRequester
        val phoneNumber = second as String
        val timer = third as MutableIntState
        val attempts = fourth as MutableIntState

        // The countdown restarts at 60 and the attempt counter increases before the request is
        // sent, so both change even if the request later fails.
        timer.intValue = 60
        attempts.intValue = attempts.intValue + 1

        otpRequester.requestOtp(phoneNumber)
        return Unit
      }

      18 -> {
        (first as (String, String, Any?) -> Any?).invoke(second as String, third as String, (fourth as PaymentItem).details)
        return Unit
      }

      19 -> {
        val scope = first as CoroutineScope
        val builder = second as CoinsUrlBuilder
        val layout = third as ComposeLayout
        val hostNavigator = fourth as HostNavigator
        // The coins task only starts in the given scope; this returns at once, and cancelling the
        // scope cancels the task.
        scope.launch(block = OpenCoinsTask(builder, layout, hostNavigator, null))
        return Unit
      }

      20 -> {
        val section = first as PujaSection
        val meta = second as CtaMetaData
        val title = third as String
        val extras = fourth as Map<*, *>
        // Returns the key built from the section's key, metadata, title and extras.
        return MediaUtils.buildKey(section.key, meta, title, extras)
      }

      21 -> {
        val section = first as PujaSection
        val tracker = second as PujaEventTracker2
        val title = third as String
        val onDone = fourth as () -> Unit
        // Only the package-list section is tracked, but onDone runs for every section.
        if (section == PujaSection.PUJA_PACKAGE_LIST) {
          tracker.trackPackageList(title)
        }
        onDone.invoke()
        return Unit
      }

      22 -> {
        val storeState = first as PujaStoreState
        val onDownload = second as (String, String) -> Unit
        val onOpen = third as (String) -> Unit
        val downloadStarted = fourth as MutableState<Boolean>

        // Only the first BHL2Item in the store content is used. Any null link in the chain down to
        // the invoice file gives an empty URL, which skips the download.
        val book = storeState.content.items.filterIsInstance<BHL2Item>().firstOrNull()
        val url = book?.booking?.billing?.invoice?.file?.url.orEmpty()
        // downloadStarted makes the download and open happen at most once per state.
        if (!url.isBlank() && !downloadStarted.value) {
          downloadStarted.value = true
          // The name is the last path segment when it ends in .pdf, ignoring case. For example, a
          // URL ending in /bill_42.PDF gives bill_42.PDF, while one ending in /get?id=1 gives
          // puja_bill.pdf.
          val name = url.substringAfterLast("/")
            .takeIf { it.endsWith(".pdf", ignoreCase = true) }
            ?: "puja_bill.pdf"
          onDownload.invoke(url, name)
          onOpen.invoke(url)
        }
        return Unit
      }

      else -> {
        val tracker = first as PdfScreenTracker?
        val str = second as String
        val secondParam = third as String

        // A null tracker skips logging, but the download below still runs.
        tracker?.logEvent("Download", "{url: " + str + ", title: " + secondParam + "}")

        val clickHandler = fourth as (String, String) -> Unit
        // The title becomes the file name with .pdf appended, so Invoice becomes Invoice.pdf.
        val fullFileName = secondParam + ".pdf"
        clickHandler.invoke(str, fullFileName)
        return Unit
      }
    }
  }
}
