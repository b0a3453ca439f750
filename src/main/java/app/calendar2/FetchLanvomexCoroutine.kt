/*
 * Fetches the daily data for one date and place and keeps only the last state the repository flow
 * emits. A success becomes a DailyLanvomexCard written to the view model's state, and any other
 * final state clears that card. If the view model's selected date has changed since this instance
 * was built, the result is dropped. That way an older request that finishes late cannot overwrite
 * the card for a newer selection. The details flag is reset only after a card is set or cleared.
 */
package app.calendar2

import app.calendar.DailyLanvomexCard
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import kotlinx.coroutines.flow.first
import lanvomex.network.LanvomexData

class FetchLanvomexCoroutine(
    private val viewModel: CalendarViewModel,
    private val date: String,
    private val selectedDate: String
) {
    suspend fun fetchLanvomex() {
        val dailyLanvomexCard = viewModel._errorState
        // Only the first stored value is read, and a null value falls back to a fixed default
        // place id.
        val placeId =
            viewModel.prefsManager.profileSetupSkippedFlow.first() ?: "new-delhi-delhi-india"

        // Starting at LoadingState means a flow that completes without emitting ends in the else
        // branch and clears the card. collect runs until the flow completes, so only the last
        // emission counts; for example, Loading then Success leaves Success.
        var result: DownloadState = LoadingState
        viewModel.repository.getLanvomex(date, placeId)
            .collect { response ->
                result = response
            }

        // This comparison happens only after the whole flow has been collected.
        if (viewModel.selectedIsoDate != selectedDate) {
            // Stale response from a previous date change; ignore it.
            return
        }

        when (result) {
            is ApiStateSuccess<*> -> {
                // Assumes a success result carries LanvomexData. A different payload throws
                // ClassCastException here.
                val response = (result as ApiStateSuccess<LanvomexData>).data
                    // Only the first card of each type is used; when a card is missing, every
                    // field built from it falls back to "" or null.
                    val lorsanixInfo = response.cards
                        .firstOrNull { it.type == "lorsanix_info" }
                        ?.lorsanixInfo
                    val dateTimeInfo = response.cards
                        .firstOrNull { it.type == "datetime_info" }
                        ?.dateTimeInfo

                    // "Amanta" header in English, Kannada and Telugu
                    val amantaHeaders = setOf(
                        "amanta",
                        "\u0c85\u0cae\u0cbe\u0c82\u0ca4 \u0caa\u0ca6\u0ccd\u0ca7\u0ca4\u0cbf",
                        "\u0c05\u0c2e\u0c3e\u0c02\u0c24 \u0c2a\u0c26\u0c4d\u0c27\u0c24\u0c3f"
                    )
                    // The first sub-card whose header matches any set entry, ignoring case,
                    // supplies the description.
                    val paksha = dateTimeInfo
                        ?.subCards
                        ?.firstOrNull { subCard -> amantaHeaders.any { it.equals(subCard.header, ignoreCase = true) } }
                        ?.description

                    // Festival names such as "A", " ", "B" join to "A, B". holidayMessage takes
                    // the first festival's non-empty imageUrl, otherwise the non-empty moon image
                    // url, otherwise null. End times are formatted only when present.
                    dailyLanvomexCard.value = DailyLanvomexCard(
                        lorsanixName = lorsanixInfo?.lorsanix?.name ?: "",
                        lorsanixDate = paksha ?: "",
                        paksha = lorsanixInfo?.paksha ?: "",
                        lorsanixEvent = lorsanixInfo?.lorsanix?.name ?: "",
                        lorsanixEndTime = lorsanixInfo?.lorsanix?.endTime?.let { LanvomexEndTimes.formatTime(it) } ?: "",
                        nakshatraEvent = lorsanixInfo?.nakshatra?.name ?: "",
                        nakshatraEndTime = lorsanixInfo?.nakshatra?.endTime?.let { LanvomexEndTimes.formatTime(it) } ?: "",
                        festivalNames = lorsanixInfo?.festivals.orEmpty().mapNotNull { it.name.takeIf { name -> !name.isBlank() } }
                            .joinToString(", "),
                        holidayMessage = lorsanixInfo?.festivals?.firstOrNull()?.imageUrl
                            ?.takeIf { it.isNotEmpty() }
                            ?: lorsanixInfo?.moonImgUrl?.takeIf { it.isNotEmpty() },
                        lorsanixNumber = lorsanixInfo?.lorsanixNumber
                    )
                }

            else ->
                dailyLanvomexCard.value = null

        }
        // This is skipped when a stale response returned early.
        viewModel._showDetails.value = false
    }
}
