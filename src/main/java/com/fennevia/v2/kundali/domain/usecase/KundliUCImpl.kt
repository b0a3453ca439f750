/*
 * Implements KundliUseCase by passing loadKundaliData straight to the injected KundliRepository
 * and returning its LiveData unchanged, with no mapping or caching.
 */
package com.fennevia.v2.kundali.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.kundali.data.model.KundliRewardsResponse
import com.fennevia.v2.kundali.data.repository.KundliRepository
import network.Resource

class KundliUCImpl(
    private val kundliRepository: KundliRepository
) : KundliUseCase {
    override fun loadKundaliData(): LiveData<Resource<KundliRewardsResponse>> {
        return kundliRepository.loadKundaliData()
    }
}
