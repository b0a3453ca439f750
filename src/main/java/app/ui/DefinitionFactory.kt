/*
 * Dispatches on the index fixed at construction, so one two-argument function type can stand in
 * for many different callbacks. Indices 6 to 21 produce objects from a Koin scope, mostly by
 * resolving dependencies with get and passing them to constructors. Several of these resolve types
 * that other indices build, so MqttAnalytics, MqttRepository and PayloadParser2 feed into the
 * session manager and sync use case. Indices 22 to 27 take a Composer and a flags value and emit
 * UI, and the remaining indices are small predicates and character lookups. Each branch casts its
 * arguments first, so an argument of the wrong type fails with ClassCastException before any work
 * is done.
 */
package app.ui

import app.localities.di.LocalityDataSource
import app.localities.di.LocalitySearchService
import app.theme.AppColors
import app.status.ListEntry
import app.status.ScreenContent
import app.talbevik.model.RemoteApi
import app.analytics.MqttAnalytics
import c3.ListItemState
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.google.firebase.analytics.FirebaseAnalytics
import com.fennevia.features.mqtt.persistence.MqttNotificationDatabase
import alribex.DatabaseHolder
import e4.BackgroundColor
import app.work2.ImageResource
import app.work2.ImageResources
import app.mqtt.MessageSyncRepository
import app.mqtt.MqttMessageDeduplicator
import app.mqtt.MqttRepository
import app.mqtt.MqttSyncUseCase
import app.mqtt.PayloadParser2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import io.ktor.client.HttpClient
import j3.BackgroundHelper
import app.coroutine.state.FoundationKit
import m3.Shapes
import n1.Orientation
import analytics4.ApiService
import r1.BoxKit
import r1.PaddingModifiers
import r1.SizeModifiers
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.logging2.DatabaseBuilders
import app.notification2.NotificationDisplayer
import org.koin.core.parameter.ParametersHolder
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.analytics7.SessionProvider
import wj.AppContextUtils
import app.strings.DrawableResources
import xb.ContextExtensions
import yq.MqttClient2
import yq.MqttService
import z1.Dp
import kotlinx.serialization.json.Json
import zc0.KoinScope
import app.mqtt2.MqttAuthConfig
import app.mqtt2.MqttSessionManager

/**
 * The index chooses the branch of invoke on every call and never changes after construction; an
 * index with no branch of its own falls through to the character lookup at the end.
 */
class DefinitionFactory(val index: Int) : Function2<Any?, Any?, Any?> {

  /**
   * The first argument is dropped, so instances built through either constructor behave the same
   * for a given index.
   */
  constructor(unusedTag: Int, index: Int) : this(index)

  override fun invoke(first: Any?, second: Any?): Any? {
    // Only indices 25 and 26 use this value, as the start of their modifier chains.
    val modifier = ModifierCompanion
    when (index) {
      0 -> {
        first as ListItemState
        // Passes the current state value and a flag that is true only for a vertical orientation.
        val axisState = second as ScrollAxisState
        return kotlin.collections.c0_2.k(
          axisState.state.current(),
          (axisState.orientation.value as Orientation) == Orientation.Vertical
        )
      }
      1 -> {
        val pair = first as Pair<*, *>
        val position = second as Int
        // Reads the character at position in the pair's first element, which must be a String; for
        // example ("abc", 1) gives 'b', and a position outside the string throws.
        return (pair.first as String)[position]
      }
      2 -> {
        first as Char
        // Both arguments are type-checked but ignored, so this predicate answers false for every
        // character.
        second as Int
        return false
      }
      3 -> {
        val character = first as Char
        second as Int
        // Only the plain space matches; a tab or newline gives false.
        return character == ' '
      }
      4 -> {
        // Uses ==, so two nulls compare equal and non-null values go through equals.
        return first == second
      }
      5 -> {
        // Yields true when the first transaction is null or has the same content as the second; a
        // non-null first with different content gives false.
        val transaction = first as HttpTransaction?
        val other = second as HttpTransaction?
        return !(transaction != null && !transaction.hasTheSameContent(other))
      }
      // Koin single definitions: first is the scope, second the definition parameters
      6 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        // Every get here throws if the scope has no definition for the requested type.
        val httpClient = scope.get(HttpClient::class, null) as HttpClient
        return LocalitySearchService(httpClient)
      }
      7 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        val apiService = scope.get(ApiService::class, null) as ApiService
        return LocalityDataSource(apiService)
      }
      8 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        val httpClient = scope.get(HttpClient::class, null) as HttpClient
        return RemoteApi(httpClient)
      }
      9 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        val json = scope.get(Json::class, null) as Json
        val deduplicator = scope.get(MqttMessageDeduplicator::class, null) as MqttMessageDeduplicator
        val analytics = scope.get(MqttAnalytics::class, null) as MqttAnalytics
        return MqttRepository(json, deduplicator, analytics)
      }
      10 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        val httpClient = scope.get(HttpClient::class, null) as HttpClient
        val analytics = scope.get(MqttAnalytics::class, null) as MqttAnalytics
        return MessageSyncRepository(httpClient, analytics)
      }
      11 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        val json = scope.get(Json::class, null) as Json
        return PayloadParser2(json)
      }
      12 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        // getOrNull lets the session manager be built without a SessionProvider, passing null in
        // that case, while every other dependency here is required.
        val sessionProvider = scope.getOrNull(SessionProvider::class, null) as SessionProvider?
        val authConfig = scope.get(MqttAuthConfig::class, null) as MqttAuthConfig
        val analytics = scope.get(MqttAnalytics::class, null) as MqttAnalytics
        val repository = scope.get(MqttRepository::class, null) as MqttRepository
        val tokenManager = scope.get(TokenManager::class, null) as TokenManager
        val preferences = scope.get(AppPreferences::class, null) as AppPreferences
        return MqttSessionManager(sessionProvider, authConfig, analytics, repository, tokenManager, preferences)
      }
      13 -> {
        first as KoinScope
        second as ParametersHolder
        // Built with no dependencies and no use of the parameters.
        return MqttAuthConfig()
      }
      14 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        // Reuses whatever the scope returns for MqttSessionManager instead of building a new
        // object; the cast requires that object to implement MqttService, otherwise it throws.
        return scope.get(MqttSessionManager::class, null) as MqttService
      }
      15 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        // This is the largest dependency set in the file; any of the seven lookups failing stops
        // the use case from being created.
        val mqttService = scope.get(MqttService::class, null) as MqttService
        val databaseHolder = scope.get(DatabaseHolder::class, null) as DatabaseHolder
        val analytics = scope.get(MqttAnalytics::class, null) as MqttAnalytics
        val notificationDisplayer = scope.get(NotificationDisplayer::class, null) as NotificationDisplayer
        val syncRepository = scope.get(MessageSyncRepository::class, null) as MessageSyncRepository
        val tokenManager = scope.get(TokenManager::class, null) as TokenManager
        val payloadParser = scope.get(PayloadParser2::class, null) as PayloadParser2
        return MqttSyncUseCase(
          mqttService,
          databaseHolder,
          analytics,
          notificationDisplayer,
          syncRepository,
          tokenManager,
          payloadParser
        )
      }
      16 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        // Like index 14, it exposes an existing MqttSyncUseCase under the MqttClient2 type, and
        // the cast fails if that class does not implement it.
        return scope.get(MqttSyncUseCase::class, null) as MqttClient2
      }
      17 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        // The Android context comes from the Koin scope, so this only works where the scope has an
        // Android context registered.
        return FirebaseAnalytics.getInstance(ContextExtensions.androidContext(scope))
      }
      18 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        val firebaseAnalytics = scope.get(FirebaseAnalytics::class, null) as FirebaseAnalytics
        return MqttAnalytics(firebaseAnalytics)
      }
      19 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        val context = ContextExtensions.androidContext(scope)
        // The application context is passed to the database builder so the database does not keep
        // a reference to a shorter-lived context.
        val applicationContext = context.applicationContext
        return DatabaseBuilders.databaseBuilder(
          applicationContext,
          MqttNotificationDatabase::class.java,
          "mqtt_notifications.db"
        ).build() as MqttNotificationDatabase
      }
      20 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        // Gets the DAO from the database the scope already holds instead of opening the database
        // again.
        return (scope.get(MqttNotificationDatabase::class, null) as MqttNotificationDatabase).notificationDao()
      }
      21 -> {
        val scope = first as KoinScope
        second as ParametersHolder
        val context = ContextExtensions.androidContext(scope)
        // Unlike index 19, the context from the scope is passed as it is, without switching to the
        // application context.
        return MqttMessageDeduplicator(context)
      }
      22 -> {
        val composer = first as Composer
        second as Int
        // Indices 22, 23 and 24 are identical: the flags argument is ignored and the constant 1 is
        // passed through updateChangedFlags instead.
        AppContextUtils.render(composer, ComposeUtils.updateChangedFlags(1))
        return Unit
      }
      23 -> {
        val composer = first as Composer
        second as Int
        AppContextUtils.render(composer, ComposeUtils.updateChangedFlags(1))
        return Unit
      }
      24 -> {
        val composer = first as Composer
        second as Int
        AppContextUtils.render(composer, ComposeUtils.updateChangedFlags(1))
        return Unit
      }
      25 -> {
        val composer = first as Composer
        val flags = second as Int
        // changed is false only when the low two bits equal 2; for example flags 2 gives false,
        // while 0, 1 and 3 give true.
        val changed = (flags and 3) != 2
        val skipBit = flags and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(skipBit, changed)) {
          BoxKit.box(
            FoundationKit.background(
              BackgroundHelper.clip(
                SizeModifiers.height(PaddingModifiers.padding(modifier, 0.0f, 12, 1), 40, 4),
                Dp.roundedShape
              ),
              AppColors.placeholder,
              Shapes.rectangle
            ),
            composerImpl,
            0
          )
        } else {
          // When the body does not run, the composer skips to the end of the current group, so the
          // output from the earlier composition stays in place.
          composerImpl.skipToGroupEnd()
        }
        return Unit
      }
      26 -> {
        val composer = first as Composer
        val flags = second as Int
        val changed = (flags and 3) != 2
        val skipBit = flags and 1
        val composerImpl = composer as ComposerImpl
        if (composerImpl.shouldExecute(skipBit, changed)) {
          val resourceScope = DrawableResources.scope
          // Draws the icon at size 60 with no content description and fit scaling.
          FoundationKit.image(
            ImageResources.painter(DrawableResources.icon.value as ImageResource, composerImpl, 0),
            null,
            SizeModifiers.size(modifier, 60),
            null,
            BackgroundColor.fit,
            0.0f,
            null,
            composerImpl,
            25016,
            104
          )
        } else {
          // Same skipping rule as index 25.
          composerImpl.skipToGroupEnd()
        }
        return Unit
      }
      27 -> {
        val composer = first as Composer
        second as Int
        // As with indices 22 to 24, the flags argument is ignored and the constant 1 is used.
        ScreenContent.render(composer, ComposeUtils.updateChangedFlags(1))
        return Unit
      }
      28 -> {
        // Type-checks both arguments and does nothing else; a null String is accepted.
        first as ListEntry
        second as String?
        return Unit
      }
      else -> {
        // Also handles any index above 28 or below 0; for example ("hi", 1) gives 'i', and an
        // out-of-range position throws.
        val sequence = first as CharSequence
        val position = second as Int
        return sequence[position]
      }
    }
  }
}
