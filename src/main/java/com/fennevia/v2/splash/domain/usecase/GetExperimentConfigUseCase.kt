/*
 * Declares the use-case boundary that the splash view model calls to observe experiment config
 * results.
 */
package com.fennevia.v2.splash.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.splash.data.model.ExperimentConfig

import network.Resource

interface GetExperimentConfigUseCase {
    fun getExperimentConfig(): LiveData<Resource<List<ExperimentConfig>>>
}
