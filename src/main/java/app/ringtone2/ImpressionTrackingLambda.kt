/*
 * Sends the ringtone listing page impression to analytics at most once per impressionSent state.
 * It fires only after the list has items and the UI state reports the last set loaded, then sets
 * the flag so later calls do nothing. The event combines load time, category and counts, autoplay
 * details and a settings snapshot taken from the view model.
 */
package app.ringtone2

import app.compose4.MutableState2
import app.paging.DarshanList
import app.perf2.RingtoneAnalytics
import app.perf2.SettingsInfo
import app.player.RingtoneUiState
import app.player.RingtoneViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlin.time.TimeSource

fun impressionTrackingLambda(
    ringtoneRepository: DarshanList,
    loadStartTime: TimeSource.Monotonic.ValueTimeMark,
    selectedRingtoneId: String?,
    analytics: RingtoneAnalytics,
    entrySource: String,
    viewModel: RingtoneViewModel,
    impressionSent: MutableState2,
    libraryState: MutableState2,
    defaultCategory: MutableState2,
    ringtoneListState: MutableState2
) {
	// All three conditions must hold; an empty list or a state without lastSetLoaded leaves the
	// flag false, so a later call can still send.
	if (!(impressionSent.value as Boolean) && ringtoneRepository.itemCount() > 0 && (libraryState.value as RingtoneUiState).lastSetLoaded) {
		val pageLoadTimeMs: Long = loadStartTime.elapsedNow().inWholeMilliseconds
		// A blank or null selection counts as no autoplay: "" gives AUTO_PLAY off, and the
		// ringtone id falls back to the set ringtone's id or "NA".
		val autoPlaySongId = selectedRingtoneId.takeIf { !it.isNullOrBlank() }
		val effectiveCategory = (defaultCategory.value as String?) ?: "NA"
		val filteredCount = (ringtoneListState.value as List<*>).size
		val totalCount = ringtoneRepository.itemCount()
		// The title is used only when the active song is the autoplay song; any other active song
		// yields null, and the title becomes "NA".
		val activeSong = (libraryState.value as RingtoneUiState).activeSong?.takeIf { it.id == autoPlaySongId }
		val resolvedSongTitle = activeSong?.title
		val startSnapshot: SettingsInfo = viewModel.buildSettingsInfo()
		val entrySourceValue = entrySource
		analytics.tracker.trackWidget(
			ScreenName.RINGTONE,
			Widget.PAGE,
			Action.IMPRESSION,
			buildMap<EventProperty, Any?> {
				put(EventProperty.ACTION_TYPE, Action.IMPRESSION.value)
				put(EventProperty.ELEMENT_TYPE, "Page_load")
				put(EventProperty.ELEMENT_NAME, "Page")
				put(EventProperty.ELEMENT_POSITION, "NA")
				put(EventProperty.SECTION_NAME, "Page")
				put(EventProperty.SECTION_POSITION, "NA")
				put(EventProperty.CURRENT_SCREEN, "Ringtone_listing")
				put(EventProperty.PAGE_LOAD_TIME_MS, pageLoadTimeMs.toString())
				RingtoneAnalytics.putCategoryProperties(this, effectiveCategory, filteredCount, totalCount, startSnapshot)
				val currentSetRingtone = startSnapshot.setRingtone
				RingtoneAnalytics.putSetRingtoneState(this, startSnapshot)
				put(EventProperty.AUTO_PLAY, if (autoPlaySongId != null) "on" else "off")
				put(
					EventProperty.RINGTONE_ID,
					autoPlaySongId ?: currentSetRingtone?.id ?: "NA"
				)
				put(
					EventProperty.CONTENT_TITLE,
					when {
						autoPlaySongId != null -> resolvedSongTitle ?: "NA"
						currentSetRingtone != null -> currentSetRingtone.title ?: "NA"
						else -> "NA"
					}
				)
				put(EventProperty.ENTRY_SOURCE, entrySourceValue)
				put(EventProperty.MEMBERSHIP_STATUS, startSnapshot.membershipStatus)
				put(EventProperty.MEMBERSHIP_RANK, startSnapshot.membershipRank ?: "NA")
			}
		)
		// The flag is set after tracking, so if trackWidget throws, the impression stays unsent.
		impressionSent.value = true
	}
}
