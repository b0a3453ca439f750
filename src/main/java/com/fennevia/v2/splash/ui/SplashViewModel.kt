/*
 * Exposes experiment config results to the splash screen. Each call delegates anew to the use
 * case, and the view model keeps no LiveData field of its own.
 */
package com.fennevia.v2.splash.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fennevia.v2.splash.data.model.ExperimentConfig
import com.fennevia.v2.splash.domain.usecase.GetExperimentConfigUseCase

import network.Resource

class SplashViewModel(private val getExperimentConfigUseCase: GetExperimentConfigUseCase) :
    ViewModel() {

    fun getExperimentConfig(): LiveData<Resource<List<ExperimentConfig>>> {
        return getExperimentConfigUseCase.getExperimentConfig()
    }

}
