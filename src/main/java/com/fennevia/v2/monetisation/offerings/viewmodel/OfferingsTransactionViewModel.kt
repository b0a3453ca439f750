/*
 * Supplies transaction history screens with two repository-backed loads. Each takes a query map
 * and returns Resource-wrapped LiveData without changing it.
 */
package com.fennevia.v2.monetisation.offerings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.monetisation.offerings.domain.repoImpl.OfferingsRepository
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.AstroTransactionResponse
import com.fennevia.v2.monetisation.offerings.model.transactions.OfferingsTransactionsResponse
import network.Resource

class OfferingsTransactionViewModel(
    private val  offeringsRepository: OfferingsRepository
) : ViewModel() {
    fun loadTransactions(
        queryMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsTransactionsResponse>> {
        return offeringsRepository.loadTransactions(queryMap)
    }
    /**
     * Takes the same kind of query map as loadTransactions but yields an AstroTransactionResponse
     * from a separate repository call.
     */
    fun loadAstroTransactions(
        queryMap: HashMap<String, String>
    ): LiveData<Resource<AstroTransactionResponse>> {
        return offeringsRepository.loadAstroTransactions(queryMap)
    }

}
