/*
 * Declares the repository contract through which callers observe experiment config lists wrapped
 * in Resource.
 */
package com.fennevia.v2.splash.data.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.splash.data.model.ExperimentConfig

import network.Resource

interface GetExperimentConfigRepo {
    fun getExperimentConfig(): LiveData<Resource<List<ExperimentConfig>>>
}
