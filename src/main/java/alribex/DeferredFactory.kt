/*
 * A function object that, on each call, casts target to the type its kind expects and runs one of
 * thirty branches (kinds 0 to 28 plus a fallback), returning that branch's value or Unit. Nothing
 * is cached, so every invoke repeats the work. Branches that launch coroutines return Unit at
 * once, without waiting for the launched work. A kind paired with a target of the wrong type fails
 * with a ClassCastException at the cast.
 */
package alribex

import alarm.ui.AlarmViewModel
import alarm.ui.PlaylistSelectionViewModel
import android.app.RemoteAction
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.viewModelScope
import app.checkout.CheckoutViewModel
import app.checkout.PaymentViewModel
import app.checkout.ProductOptionsViewModel
import app.compose2.DataSource
import app.ordertracker.ChatMessage
import app.paywall.PaywallAnalytics
import paywall3.PaywallCheckoutState
import app.preferences.AppPreferences
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.fennevia.common.navigation.Screen
import com.fennevia.features.mqtt.persistence.MqttNotificationDatabase_Impl
import com.moengage.campaigns.core.internal.observers.CampaignsCoreStateObserver
import com.moengage.pushamp.internal.observers.PushAmpAppStateObserver
import com.moengage.pushamp.internal.observers.PushAmpUserStateObserver
import com.moengage.pushamp.internal.repository.remote.ApiManager
import com.moengage.pushamp.internal.repository.remote.ResponseParser
import com.moengage.pushamp.internal.repository.remote.RemoteRepositoryImpl
import app.mandir.experiment.PayloadType
import androidx.navigation.NavBackStackEntry
import mandir.GodFilterViewModel
import app.ui.SuspendBlockLambda
import mandir.network.response.God
import mandir.network.response.ToolsData
import app.ui6.SpotlightBannerScrollState
import x80.launch
import java.io.File
import java.security.cert.X509Certificate

// Producer that runs the body selected by [kind] against [target]
class DeferredFactory(
  val target: Any?,
  val kind: Int,
) : () -> Any? {
  /**
   * Any kind outside 0 to 28, including negatives, reaches the else branch, which requires a
   * ToolsData target.
   */
  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        val database = target as MqttNotificationDatabase_Impl
        // Each call builds a new holder around the same database.
        DatabaseHolder(database)
      }
      1 -> CampaignsCoreStateObserver.f(target as CampaignsCoreStateObserver)
      2 -> {
        val activity = target as TransactionActivity
        // The transaction_id extra falls back to 0L when the intent lacks it.
        ef.d0_2(activity.intent.getLongExtra("transaction_id", 0L))
      }
      3 -> {
        val arguments = (target as ef.t_2).arguments
        // A null arguments bundle or a missing "type" entry makes this cast to a non-null
        // PayloadType throw.
        arguments?.getSerializable("type") as PayloadType
      }
      4 -> {
        val preferences = target as AppPreferences
        // Passes the inverse of isLoaded, so true while preferences are still unloaded.
        r2.i_2.y(!preferences.isLoaded)
      }
      5 -> {
        val dataSource = target as DataSource
        dataSource.getEventSource()
      }
      6 -> {
        (target as d2.g).close()
        Unit
      }
      7 -> {
        val action = target as RemoteAction
        f2.u_2.b(action)
      }
      8 -> PushAmpAppStateObserver.b(target as PushAmpAppStateObserver)
      9 -> PushAmpUserStateObserver.a(target as PushAmpUserStateObserver)
      10 -> {
        val viewModel = target as PlaylistSelectionViewModel
        // Collection lasts until viewModelScope is cancelled, and each emitted list replaces
        // playlistsState, so the latest emission wins.
        viewModel.viewModelScope.launch {
          viewModel.getAllPlayList().collect { playlists ->
            viewModel.playlistsState.value = playlists
          }
        }
        Unit
      }
      11 -> {
        val playlist = target as Screen.MusicPlaylist
        ry.b_2.G(playlist.id, playlist.audioTag)
      }
      12 -> {
        val viewModel = target as AlarmViewModel
        // Clears the current selection.
        viewModel.setSelectedAlarm(null)
        Unit
      }
      13 -> {
        val node: f3.q_2 = target as g2.k_2
        // The node's r flag chooses between the call on the node and the fixed d2.c_2.b value.
        if (node.r) g2.i_2.b(node) else d2.c_2.b
      }
      14 -> ApiManager.a(target as ApiManager)
      15 -> RemoteRepositoryImpl.a(target as RemoteRepositoryImpl)
      16 -> ResponseParser.a(target as ResponseParser)
      17 -> {
        // The entry's state object is checked twice before the handle is built: first it must
        // already be attached, then its lifecycle must not be DESTROYED.
        val impl = (target as NavBackStackEntry).h
        if (!impl.c) {
          throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
        }
        if ((impl.k as androidx.lifecycle.a0_2).d == androidx.lifecycle.q_2.DESTROYED) {
          throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
        }
        (lk.d_2.q(impl.d as NavBackStackEntry, (impl.n as v70.x_2).value as androidx.lifecycle.l1_2, 4)
          .a(ja.b_2::class) as ja.b_2).a
      }
      18 -> {
        val source = target as ca0.v_2
        // Every certificate from the source is cast, so a non-X509 entry throws here.
        source.a().map { it as X509Certificate }
      }
      19 -> {
        val message = target as ChatMessage
        // Returns only the count of products, not the list.
        message.teltazaProducts.size
      }
      20 -> {
        val viewModel = target as CheckoutViewModel
        // Fire-and-forget: the save runs in viewModelScope after invoke has returned.
        viewModel.viewModelScope.launch {
          viewModel.checkoutRepository.saveOrderTypeAccordingToAddress()
        }
        Unit
      }
      21 -> {
        val viewModel = target as PaymentViewModel
        // Resets the payment UI to a freshly constructed default state.
        viewModel.uiStateFlow.value = PaywallCheckoutState()
        Unit
      }
      22 -> {
        val viewModel = target as PaywallAnalytics
        PaywallAnalytics.update(viewModel, null)
        Unit
      }
      23 -> {
        val viewModel = target as ProductOptionsViewModel
        // The block runs inside viewModelScope, so it is cancelled along with the view model.
        viewModel.viewModelScope.launch(block = SuspendBlockLambda(viewModel, null, 25))
        Unit
      }
      24 -> {
        val viewModel = target as GodFilterViewModel
        // Ids are passed alongside the full list, in the same order; an empty selection passes two
        // empty lists.
        val gods = viewModel.mutableSelection.value as List<God>
        viewModel.repository.setGodSelection(gods.map { it.id }, gods)
        Unit
      }
      25 -> com.moengage.campaigns.core.internal.repository.remote.RemoteRepositoryImpl.a(
        target as com.moengage.campaigns.core.internal.repository.remote.RemoteRepositoryImpl
      )
      26 -> {
        val state = target as SpotlightBannerScrollState
        val progress = state.spotlightBannerProgress.value as Float
        // A progress of 0.3 gives true; 0.5 or more gives false.
        val belowHalf = progress < 0.5f
        belowHalf
      }
      27 -> {
        val deeplink = target as i0.d0_2
        i0.b0_2(deeplink)
      }
      28 -> {
        val helper = target as ib.h
        val db = helper.b
        // With a name set and helper.d true, the file is placed under noBackupFilesDir by absolute
        // path; otherwise the raw name, possibly null, is used as given.
        val openHelper: SQLiteOpenHelper = if (db != null && helper.d) {
          val noBackupFilesDir = helper.a.noBackupFilesDir
          val file = File(noBackupFilesDir, db)
          ib.g(helper.a, file.absolutePath, h6.f0_2(2), helper.c, helper.e)
        } else {
          ib.g(helper.a, db, h6.f0_2(2), helper.c, helper.e)
        }
        // The write-ahead logging setting from helper.g is applied before the helper is returned.
        openHelper.setWriteAheadLoggingEnabled(helper.g)
        openHelper
      }
      else -> {
        val mediaList = (target as ToolsData).mediaList
        // Never below 1: an empty list gives 1, three items give 3.
        val result = maxOf(mediaList.size, 1)
        result
      }
    }
  }
}
