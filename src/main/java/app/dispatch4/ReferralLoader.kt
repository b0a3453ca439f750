/*
 * Loads registered-contact data for the given contact numbers into a flow collector, using
 * ReferralCache both for the API and as shared state. A completed cache is replayed as one
 * success. Otherwise Loading is emitted, then a growing success after each successful batch, and
 * the cache is marked complete at the end.
 */
package app.dispatch4

import kotlinx.coroutines.flow.FlowCollector
import app.serial.ReferralContactNumbersRequestBody
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import profile.response.ReferralRegisteredContact
import profile.response.ReferralRegisteredContactsData

class ReferralLoader(
    private val chunks: List<String>,
    private val referralCache: ReferralCache,
) {
    suspend fun load(collector: FlowCollector<DownloadState>) {
        // An empty list emits nothing and leaves the cache unchanged.
        if (chunks.isEmpty()) return

        if (referralCache.complete) {
            collector.emit(
                ApiStateSuccess(
                    ReferralRegisteredContactsData(
                        registeredContacts = referralCache.items
                    ),
                    isLastPage = true,
                )
            )
            return
        }

        collector.emit(LoadingState)

        val accumulated = mutableListOf<ReferralRegisteredContact>()
        // Requests are sent in batches of 10.
        chunks.chunked(10)
            .forEach { chunk ->
                val batch = referralCache.referralApiService.getUsersProperties(
                    ReferralContactNumbersRequestBody(
                        contactNumbers = chunk
                    )
                )

                // A failed batch emits nothing and is left out, yet the cache is still marked
                // complete; for example, 25 numbers make batches of 10, 10 and 5.
                if (batch is ApiStateSuccess) {
                    accumulated.addAll(batch.data.registeredContacts)
                    collector.emit(
                        ApiStateSuccess(
                            ReferralRegisteredContactsData(
                                registeredContacts = accumulated.toList()
                            ),
                            isLastPage = true,
                        )
                    )
                }
            }

        referralCache.complete = true
        referralCache.items = accumulated.toList()
    }
}
