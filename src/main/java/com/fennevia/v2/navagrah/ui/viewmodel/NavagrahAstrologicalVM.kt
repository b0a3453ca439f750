/*
 * Exposes the astrology bio details as LiveData of Resource by delegating straight to the use
 * case.
 */
package com.fennevia.v2.navagrah.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.helper.Analytics
import com.fennevia.v2.navagrah.data.model.NavagrahAstroBioModel
import com.fennevia.v2.navagrah.domain.usecase.NavagrahAstrologicalUseCase
import network.ApiClient
import network.Resource

class NavagrahAstrologicalVM(
    private val apiClient: ApiClient,
    val analyticsInstance: Analytics,
    private val navagrahAstrologicalUseCase: NavagrahAstrologicalUseCase,
) : ViewModel() {

    /**
     * Not set here; reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var astroDetails: NavagrahAstroBioModel

    fun getAstroDetailsResult(): LiveData<Resource<NavagrahAstroBioModel>> {
        return navagrahAstrologicalUseCase.getDetails()
    }
}
