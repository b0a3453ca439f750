package app.ringtone2

import kotlinx.coroutines.flow.FlowCollector
import app.compose4.MutableState2
import app.navigation.Navigator
import app.perf2.RingtoneAnalytics
import app.perf2.RingtoneCategory
import app.player.AutoplayStarted
import app.player.DismissRequested
import app.player.OpenPaywall
import app.player.PermissionResult
import app.player.PlayerEvent
import app.player.RingtoneViewModel
import app.player.SetResult
import app.inapp.support.CommonHelpers
import com.a4b.cam.constants.Action
import com.fennevia.common.navigation.Screen

class RingtoneEventCollector(
	val analytics: RingtoneAnalytics,
	val viewModel: RingtoneViewModel,
	val networkMessage: String,
	val defaultMessage: String,
	val onDismiss: () -> Unit,
	val navigator: Navigator,
	val errorState: MutableState2,
	val sourceState: MutableState2
) : FlowCollector<Any?> {
    override suspend fun emit(event: Any?) {
		// A value that is not a PlayerEvent throws here, so the flow must carry only these events.
		when (val e = event as PlayerEvent) {
			is SetResult -> {
				if (e.success) {
					analytics.trackSetRingtoneResult(
						Action.SUCCESS,
						e.songId,
						e.position,
						null,
						viewModel.buildSettingsInfo()
					)
				} else {
					analytics.trackSetRingtoneResult(
						Action.FAILED,
						e.songId,
						e.position,
						when (e.failureReason) {
							"permission_denied", "network" -> e.failureReason
							else -> "other"
						},
						viewModel.buildSettingsInfo()
					)
				}
				// A permission denial shows no error message; a network failure gets its own text
				// and every other failure the default one.
				if (!e.success && e.failureReason != "permission_denied") {
					errorState.value = if (e.failureReason == "network") networkMessage else defaultMessage
				}
			}

			is PermissionResult -> {
				val granted = e.granted
				// The popup is always logged as SUCCESS; whether permission was granted goes only
				// through the lambda.
				val action = Action.SUCCESS
				analytics.trackPermissionPopup(
					action,
					action.value,
					"server_callback",
					"Ringtone_permission"
				) { granted }
			}

			is AutoplayStarted -> {
				// sourceState must hold a RingtoneCategory, or the cast throws.
				analytics.trackCardClick(
					e.song,
					null,
					sourceState.value as RingtoneCategory,
					"auto_play",
					viewModel.buildSettingsInfo()
				)
			}

			// DismissRequested is matched by equality, not by type, since it is a single object.
			DismissRequested -> onDismiss()
			is OpenPaywall -> Navigator.navigate(navigator, Screen.Paywall(
				source = "all",
				feature = "subscription",
				contentType = CommonHelpers.concat2("ringtone:", e.songId)
			))
		}
	}
}
