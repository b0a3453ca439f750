/*
 * Passes the landing request for NavagrahModel straight to the use case and returns its LiveData
 * of Resource unchanged, keeping no state.
 */
package com.fennevia.v2.navagrah.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.navagrah.data.model.NavagrahModel
import com.fennevia.v2.navagrah.domain.usecase.NavagrahLandingUseCase
import network.Resource

class NavagrahLandingVM(private val navagrahLandingUseCase: NavagrahLandingUseCase) : ViewModel() {

    fun getNavagrah(): LiveData<Resource<NavagrahModel>> {
        return navagrahLandingUseCase.getNavagrah()
    }
}
