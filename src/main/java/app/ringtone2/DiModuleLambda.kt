/*
 * Maps an integer id to one of several two-argument functions: Compose content callbacks,
 * coroutine-context fold steps, a flags-to-list conversion, and factories that resolve their
 * inputs from a KoinScope. Each invoke call casts its arguments to the types its branch expects,
 * so passing the wrong kind of argument for an id fails with ClassCastException. The file-level
 * suppression lets the code construct CombinedContext, which the Kotlin standard library marks
 * internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ringtone2

import android.content.Context
import app.api.ReferralClientHolder
import app.api.ReferralClientProvider
import app.common.SavedFlags
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import io.ktor.client.HttpClient
import app.core.KoinScope
import org.koin.core.parameter.ParametersHolder
import app.core.Qualifiers
import app.dispatch4.MenuServiceHolder
import app.dispatch4.ProfileRepository
import app.feature.FeatureContent
import app.flow11.M3u8Resolver
import app.flow8.CoinsBalanceStore
import app.icons.IconViews
import app.image.Images
import app.imageres.DrawableResource
import app.imageres.Painters
import app.layout.Sizing
import app.membership.CampaignManager
import app.music.player.PlaybackController
import app.player.RingtoneViewModel
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.profile.ProfileViewModel
import app.res.Drawables
import kotlin.text.Strings
import app.api2.RingtoneApi
import app.ringtone.RingtoneHolder
import app.scale.ImageScales
import app.semantics.TestTags
import app.textres.StringResources
import app.vectors.BackArrows
import com.fennevia.common.navigation.DeeplinkHandler
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Several small two-argument lambdas, selected by id.
class DiModuleLambda(val id: Int) : Function2<Any?, Any?, Any?> {

	/**
	 * Accepts and discards a leading integer, so a caller passing two integers gets the same
	 * lambda as the primary constructor given the second one.
	 */
	constructor(ignored: Int, id: Int) : this(id)

	override fun invoke(first: Any?, second: Any?): Any? {
		// Base modifier that the image and icon branches extend with size and test-tag modifiers.
		val modifier = ModifierCompanion
		return when (id) {
			0 -> {
				// Ignores the second argument and renders RingtoneContent with the given composer;
				// branch 9 does the same for FeatureContent.
				val composer = first as Composer
				RingtoneContent.show(composer, ComposeUtils.updateChangedFlags(1))
				Unit
			}
			// Fold step that joins context elements into text: the first element is written alone
			// and later ones follow a comma, so "" then A then B gives "A, B".
			1 -> {
				val acc = first as String
				val element = second as CoroutineContext.Element
				if (acc.isEmpty()) element.toString() else "$acc, $element"
			}
			2 -> {
				val acc = first as CoroutineContext
				val element = second as CoroutineContext.Element
				var result: CoroutineContext = element
				val removed = acc.minusKey(element.key)
				val empty = EmptyCoroutineContext
				if (removed !== empty) {
					val key = ContinuationInterceptor.Key
					val interceptor = removed[key]
					if (interceptor == null) {
						result = CombinedContext(removed, element)
					} else {
						val left = removed.minusKey(key)
						// Only the interceptor remained besides the new element, so the result is
						// the pair (element, interceptor).
						if (left === empty) {
							result = CombinedContext(result, interceptor)
						} else {
							val combined = CombinedContext(left, element)
							result = CombinedContext(combined, interceptor)
						}
					}
				}
				result
			}
			3 -> {
				// The first argument is unused; the flags become three integers, count and then
				// each boolean as 1 or 0, so count 4, true, false gives [4, 1, 0].
				val flags = second as SavedFlags
				listOf(flags.count, if (flags.firstFlag) 1 else 0, if (flags.secondFlag) 1 else 0)
			}
			// Branches 4, 5, 6, 13, 14, 15 and the default fetch each dependency from the scope by
			// class, with no qualifier unless one is named, and pass them to a constructor.
			4 -> {
				val scope = first as KoinScope
				val client = scope.get(HttpClient::class, null) as HttpClient
				ReferralClientHolder(client)
			}
			5 -> {
				val scope = first as KoinScope
				val client = scope.get(HttpClient::class, null) as HttpClient
				ReferralClientProvider(client)
			}
			6 -> {
				val scope = first as KoinScope
				val repository = scope.get(ProfileRepository::class, null) as ProfileRepository
				val menuService = scope.get(MenuServiceHolder::class, null) as MenuServiceHolder
				val tokenManager = scope.get(TokenManager::class, null) as TokenManager
				val coinsBalance = scope.get(CoinsBalanceStore::class, null) as CoinsBalanceStore
				val campaignManager = scope.get(CampaignManager::class, null) as CampaignManager
				ProfileViewModel(repository, menuService, tokenManager, coinsBalance, campaignManager)
			}
			7 -> {
				val changed = second as Int
				// When the low two bits equal 2 the body may be skipped: changed = 2 gives force
				// false and flags 0, and changed = 3 gives force true and flags 1. shouldExecute
				// then decides whether to draw.
				val force = (changed and 3) != 2
				val flags = changed and 1
				val composer = first as ComposerImpl
				if (composer.shouldExecute(force, flags)) {
					Images.image(
						Painters.painterResource(Drawables.largeIcon.value as DrawableResource, composer, 0),
						null,
						Sizing.size(modifier, 60),
						null,
						ImageScales.fit,
						0.0f,
						null,
						composer,
						25016,
						104
					)
				} else {
					// Skipping must still close the group so the composer's slot positions stay
					// aligned with what follows.
					composer.skipToGroupEnd()
				}
				Unit
			}
			8 -> {
				val changed = second as Int
				val force = (changed and 3) != 2
				val flags = changed and 1
				val composer = first as ComposerImpl
				if (composer.shouldExecute(force, flags)) {
					// Requires a size of 36 and tags the icon so tests can find the back icon.
					val iconModifier = TestTags.testTag(Sizing.requiredSize(modifier, 36), "app_top_app_bar_ic_back")
					IconViews.icon(
						BackArrows.arrowBack(),
						StringResources.stringResource(Strings.backLabel(), composer),
						iconModifier,
						0L,
						composer,
						384,
						8
					)
				} else {
					composer.skipToGroupEnd()
				}
				Unit
			}
			9 -> {
				val composer = first as Composer
				FeatureContent.show(composer, ComposeUtils.updateChangedFlags(1))
				Unit
			}
			// Ids 10 to 12 ignore both arguments and return Unit.
			10 -> Unit
			11 -> Unit
			12 -> Unit
			13 -> {
				val scope = first as KoinScope
				val client = scope.get(HttpClient::class, null) as HttpClient
				RingtoneApi(client)
			}
			14 -> {
				val scope = first as KoinScope
				val params = second as ParametersHolder
				// The category id is the second parameter (index 1) supplied when the view model
				// is requested, and it must be a String.
				val categoryId = params.elementAt(1, String::class) as String
				val holder = scope.get(RingtoneHolder::class, null) as RingtoneHolder
				val ringtoneApi = scope.get(RingtoneApi::class, null) as RingtoneApi
				val performanceTracker = scope.get(PerformanceTracker::class, null) as PerformanceTracker
				val appPreferences = scope.get(AppPreferences::class, null) as AppPreferences
				// Two PlaybackController instances are injected: one under the "ringtone"
				// qualifier and one unqualified, passed to the view model in that order.
				val ringtoneQualifier = Qualifiers.named("ringtone")
				val ringtonePlayback = scope.get(PlaybackController::class, ringtoneQualifier) as PlaybackController
				val playbackController = scope.get(PlaybackController::class, null) as PlaybackController
				val campaignManager = scope.get(CampaignManager::class, null) as CampaignManager
				val deeplinkHandler = scope.get(DeeplinkHandler::class, null) as DeeplinkHandler
				RingtoneViewModel(
					holder,
					ringtoneApi,
					performanceTracker,
					appPreferences,
					ringtonePlayback,
					playbackController,
					categoryId,
					campaignManager,
					deeplinkHandler
				)
			}
			15 -> {
				val scope = first as KoinScope
				val context = scope.get(Context::class, null) as Context
				PerformanceTracker(context)
			}
			else -> {
				val scope = first as KoinScope
				val context = scope.get(Context::class, null) as Context
				val resolver = scope.get(M3u8Resolver::class, null) as M3u8Resolver
				PlaybackController(context, resolver)
			}
		}
	}
}
