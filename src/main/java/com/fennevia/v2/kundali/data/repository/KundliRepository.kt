/*
 * Contract for loading kundli rewards data as LiveData wrapped in a network Resource.
 */
package com.fennevia.v2.kundali.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.kundali.data.model.KundliRewardsResponse
import network.Resource

interface KundliRepository {
    fun loadKundaliData(): LiveData<Resource<KundliRewardsResponse>>
}
