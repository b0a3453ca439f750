/*
 * Exposes the Navagrah timeline to its screen as LiveData of a Resource, fetched through the
 * timeline use case.
 */
package com.fennevia.v2.navagrah.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.helper.Analytics
import com.fennevia.v2.navagrah.data.model.TimeLineModel
import com.fennevia.v2.navagrah.domain.usecase.NavagrahTimeLineUseCase
import network.ApiClient
import network.Resource

class NavagrahTimeLineVM constructor(
    private val apiClient: ApiClient,
    val analyticsInstance: Analytics,
    val navagrahTimeLineUseCase: NavagrahTimeLineUseCase
) : ViewModel() {
    /**
     * A getter, so each read calls getNavagrahTimeLine() again. Read it once and keep that
     * instance while observing.
     */
    val navagrah: LiveData<Resource<TimeLineModel>>
        get() {
            return navagrahTimeLineUseCase.getNavagrahTimeLine()
        }
}
