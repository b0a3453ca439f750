/*
 * Bundles many unrelated zero-argument callbacks into one Function0: caseId picks a branch of
 * invoke, and that branch casts the three stored values to the types it needs. The branches cover
 * cancelling account deletion, launching social login and phone-number hints, merging card ids
 * into click data, sharing, clearing filters with analytics, swapping paged state, a guarded
 * counter decrement and scrolling to a support card. Slots are read when invoke runs, so state
 * holders give their current value at call time. Most branches return Unit, cases 5 to 7 and 13
 * return their helper's result, and case 1 may return null.
 */
package app.profile2

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import analytics4.EventAction
import android.app.PendingIntent
import android.content.Context
import android.content.IntentSender
import app.auth.otp.OAuthSignInError
import app.auth.otp.ErrorType2 as OperationStatus
import app.dralarix.SwitchFunction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.HintRequest
import com.fennevia.common.navigation.CtaMetaData
import com.fennevia.common.navigation.CtaMetaDataCodec
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.moengage.inapp.internal.model.StatModel
import com.moengage.inapp.internal.repository.InAppCache
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl
import app.ui6.LoadingState
import app.ui6.ShareHelper
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.audio.PagedLoader
import puja.payload.L2PackageCardPayload as PackageCardPayload
import puja.payload.PackageListItemPayload
import analytics.puja.PujaEventTracker
import pujadetail.resolveStoreIdFromNav
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel
import app.ui3.DelayedUpdateCoroutine
import app.payload2.Bhl2SupportCardItem
import analytics.screens.SettingsTracker
import app.playback.SharingRequest

public class DispatchingAction(
  public val first: Any?,
  public val second: Any?,
  public val third: Any?,
  public val caseId: Int,
) : Function0<Any?> {
  // The state holder comes last here but is stored as [second].
  public constructor(first: Any?, third: Any?, second: r2.z0_2<*>, caseId: Int) :
      this(first, second, third, caseId)

  /**
   * A slot whose runtime type differs from what its case casts to throws ClassCastException, and
   * no branch checks types first.
   */
  public override fun invoke(): Any? {
    when (caseId) {
      0 -> {
        val tracker = first as SettingsTracker
        val deleteState: r2.d3_2<*> = second as r2.z0_2<*>
        @Suppress("UNCHECKED_CAST")
        val isOpen = third as r2.z0_2<Boolean>
        // While deletion is loading, Cancel is ignored: nothing is tracked and the open flag stays
        // true.
        if (deleteState.value !is LoadingState) {
          tracker.trackDeleteAccountClick("Cancel")
          isOpen.value = false
        }
        return Unit
      }
      1 -> {
        val node = first as x1.g
        val rect: l3.c_2? = x1.g.Z0(node, second as g4.r1_2, third as a4.d_2)
        // A null result from Z0 ends the branch with null and skips the placement check.
        if (rect == null) {
          return null
        } else {
          val coordinator: n1.f0_2 = node.v
          if (e5.l_2.a(coordinator.M, 0L)) {
            q1.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
          }
          // Flips the sign bit of both packed float halves, negating the offset.
          return rect.i(coordinator.c1(rect, coordinator.M, 0L) xor -0x7fffffff80000000L)
        }
      }
      2 -> {
        val started = first as AtomicBoolean
        val launcher = third as j0.m_2
        val onResult: r2.d3_2<*> = second as r2.z0_2<*>
        // The started flag is reset before launching, so it is already false if the launch throws.
        started.set(false)
        try {
          launcher.b(listOf("public_profile", "email"))
        } catch (e: Exception) {
          // The callback is read from the holder only on failure, so the one current at that
          // moment gets an ERROR with the exception message, or fixed text when the message is
          // null.
          @Suppress("UNCHECKED_CAST")
          (onResult.value as Function1<OAuthSignInError, Unit>).invoke(OAuthSignInError(OperationStatus.ERROR,
              e.message ?: "Facebook login failed"))
        }
        return Unit
      }
      3 -> {
        val context = first as Context
        val launcher = second as j0.m_2
        @Suppress("UNCHECKED_CAST")
        val onError = third as Function1<Exception, Unit>
        val hintRequest: HintRequest = HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build()
        val credentialsClient: CredentialsClient = Credentials.getClient(context)
        val intent: PendingIntent = credentialsClient.getHintPickerIntent(hintRequest)
        // Only reading the sender and launching are guarded; an exception from
        // Credentials.getClient or getHintPickerIntent reaches the caller instead of onError.
        try {
          val intentSender: IntentSender = intent.intentSender
          launcher.b(m0.j_2(intentSender, null, 0, 0))
        } catch (e: Exception) {
          onError.invoke(e)
        }
        return Unit
      }
      4 -> {
        val card = first as PackageCardPayload
        var metaData = (second as PackageListItemPayload).metaData
        @Suppress("UNCHECKED_CAST")
        val onClick = third as Function1<Map<String, Any?>, Unit>
        // Without a CTA or its metadata, the item's metaData goes to onClick unchanged.
        val ctaMetaData: CtaMetaData? = card.cta?.metaData
        if (ctaMetaData != null) {
          var storeId: String? = ctaMetaData.storeId
          if (storeId == null) {
            storeId = ""
          }
          val productId: String = ctaMetaData.productId ?: ""
          val ids: Map<String, String> = mapOf(Pair("store_id", storeId), Pair("product_id", productId))
          // Null ids become empty strings and filterValues drops blank ones, so no empty key is
          // added; for example storeId null and productId "p1" adds only product_id=p1, and a key
          // already in metaData is replaced.
          metaData = metaData + ids.filterValues { !it.isBlank() }
        }
        onClick.invoke(metaData)
        return Unit
      }
      // Cases 5 to 7 and 13 just forward the cast slots to a static helper and return its result.
      5 -> return InAppCache.b(first as InAppCache, second as String, third as String)
      6 -> return InAppFileManager.b(first as InAppFileManager, second as String, third as String)
      7 -> return InAppRepository.o(first as InAppRepository, second as String, third as String)
      8 -> {
        val loader = first as PagedLoader
        val expectedPages = second as Set<*>
        @Suppress("UNCHECKED_CAST")
        val newPages = third as Set<Int>
        // Replaces the pages only if they still equal the expected set, so an update based on an
        // older set is dropped.
        if (loader.pagesState.value == expectedPages) {
          loader.pagesState.value = newPages
        }
        return Unit
      }
      9 -> {
        val success = first as Screen.PujaPaymentSuccess
        val deeplinkHandler = second as DeeplinkHandler
        val navController: ga.p_2 = third as ga.e0_2
        // A non-blank CTA deeplink wins; an empty or whitespace-only one falls back to booking
        // history navigation.
        if (!success.ctaDeeplink.isBlank()) {
          deeplinkHandler.handleChain(success.ctaDeeplink, true)
        } else {
          navController.f(Screen.BookingHistoryWebView(), SwitchFunction(18))
        }
        return Unit
      }
      10 -> {
        (first as ShareHelper).shareDocumentText((second as Screen.PujaBillPdf).url, "puja_bill",
            third as String)
        return Unit
      }
      11 -> {
        val pdf = second as Screen.Pdf
        (first as ShareHelper).shareDocumentText(pdf.pdfUrl, pdf.title ?: "document", third as String)
        return Unit
      }
      12 -> {
        (first as z2.b_2).a()
        val counter: AtomicInteger = (second as z2.c_2).c
        val expected: Int = (third as Ref.IntRef).element
        // A failed compareAndSet means another thread changed the counter, so the loop rereads and
        // retests the field. When the field does not match, updated equals current and the swap
        // succeeds unchanged; for example expected 2 and current (2 shl 27) or 5 gives current
        // minus 1.
        while (true) {
          val current: Int = counter.get()
          // Decrements only while the 4-bit field at bit 27 still matches.
          val field: Int = current ushr 27 and 15
          var updated: Int = current
          if (field == expected) {
            updated = current - 1
          }

          if (counter.compareAndSet(current, updated)) {
            break
          }
        }

        return Unit
      }
      13 -> return LocalRepositoryImpl.E(first as LocalRepositoryImpl, second as Ref.LongRef, third as StatModel)
      14 -> {
        val eventTracker = first as PujaEventTracker
        val state = second as CheckoutSuccessState
        val viewModel = third as PujaViewModel
        // Counts and filter text are read before the state is cleared, so the event reports the
        // filters being removed.
        val clearedCount: Int = state.selectedFilters.size
        val filterDetails: String = viewModel.selectedEntriesText()
        val clearedCategories = ""
        val analyticsTracker: AnalyticsTracker = eventTracker.tracker
        val properties = buildMap {
          put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
          put(EventProperty.ELEMENT_TYPE, "Widget")
          put(EventProperty.ELEMENT_NAME, "Filter")
          put(EventProperty.SECTION_NAME, "Filters")
          put(EventProperty.SECTION_POSITION, "1")
          put(EventProperty.CURRENT_SCREEN, "Puja_L1")
          put(EventProperty.SERVICE_TYPE, "puja")
          put(EventProperty.FILTER_CATEGORY, "all")
          put(EventProperty.TOTAL_FILTERS_CLEARED, clearedCount.toString())
          put(EventProperty.TOTAL_FILTERS_SELECTED, "0")
          put(EventProperty.CLICK_TYPE, "clear_all")
          if (!clearedCategories.isBlank()) {
            put(EventProperty.CLEARED_FILTER_CATEGORIES, clearedCategories)
          }
          put(EventProperty.FILTER_DETAILS, PujaEventTracker.parseFilterDetails(filterDetails))
        }
        (analyticsTracker as CamAnalyticsTracker).trackWidget(ScreenName.PUJA_L1, Widget.FILTER, Action.CLICK,
            properties)

        val uiState = viewModel.uiState
        // Each pass rebuilds from the latest value, looping until j returns true; a state that is
        // not a CheckoutSuccessState is passed back unchanged.
        do {
          val value = uiState.value
          var newState = value
          if (newState is CheckoutSuccessState) {
            newState = newState.copy(selectedFilters = emptyMap())
          }
        } while (!uiState.j(value, newState))
        // The reload runs after the filters are cleared, with a query map taken from the view
        // model's route.
        viewModel.load(CtaMetaDataCodec.toQueryMap(viewModel.route), false)
        return Unit
      }
      15 -> {
        val metaData = first as CtaMetaData?
        val title = third as String?
        @Suppress("UNCHECKED_CAST")
        val shareRequest = second as r2.z0_2<SharingRequest?>
        // The request's store id comes from resolveStoreIdFromNav, while the properties add title
        // and the raw metadata store id only when each is non-null.
        val storeId: String? = resolveStoreIdFromNav(metaData)
        val properties = buildMap<String, String> {
          if (title != null) {
            put("title", title)
          }
          if (metaData != null) {
            val metaStoreId: String? = metaData.storeId
            if (metaStoreId != null) {
              put("store_id", metaStoreId)
            }
          }
        }
        shareRequest.value = SharingRequest(96, "puja", "l2_share", storeId, null, properties)
        return Unit
      }
      else -> {
        val state = first as CheckoutSuccessState
        val scope = second as CoroutineScope
        val listState = third as t1.w_2
        var index: Int = -1
        val components = state.page.components
        var position: Int = 0

        // Takes the first support card only; for components [A, B, support card] the index is 2,
        // and with no support card nothing is launched.
        for (item in components) {
          if (item is Bhl2SupportCardItem) {
            index = position
            break
          }

          position++
        }

        if (index >= 0) {
          x80.d0_2.B(scope, null, null, DelayedUpdateCoroutine(index, 2, null, listState), 3)
        }

        return Unit
      }
    }
  }
}
