/*
 * Declares the lookup of a TimeLineModel by astroProfileId, observed as LiveData of Resource
 * states.
 */
package com.fennevia.v2.navagrah.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.navagrah.data.model.TimeLineModel
import network.Resource

interface NavagrahTimeLineRepo {

    fun getNavagrahTimeLine(astroProfileId: String): LiveData<Resource<TimeLineModel>>
}
