/*
 * Declares one call that yields the Navagrah timeline as LiveData of a Resource.
 */
package com.fennevia.v2.navagrah.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.navagrah.data.model.TimeLineModel

import network.Resource

interface NavagrahTimeLineUseCase {
    fun getNavagrahTimeLine(): LiveData<Resource<TimeLineModel>>
}
