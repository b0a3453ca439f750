/*
 * Declares one operation that returns Kundli reward data as LiveData wrapped in Resource.
 */
package com.fennevia.v2.kundali.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.kundali.data.model.KundliRewardsResponse
import network.Resource

interface KundliUseCase {

    fun loadKundaliData(): LiveData<Resource<KundliRewardsResponse>>
}
