/*
 * ViewModel that gives the home screen feed streams for a city by delegating straight to
 * HomeRepository. Each call returns a new LiveData from the repository, so callers should observe
 * one result rather than calling repeatedly.
 */
package com.fennevia.v2.home.base.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fennevia.v2.home.base.model.HomeResponse
import com.fennevia.v2.home.base.repo.HomeRepository

import app.preferences.AppPreferences

import network.Resource

class HomeViewModel
constructor(private val homeRepository: HomeRepository, val prefsInstance: AppPreferences) :
    ViewModel() {

    fun getHomeFeedList(
        city_id: String
    ): LiveData<Resource<HomeResponse>> {
        return homeRepository.loadHomeFeed(city_id)
    }

    fun getStaticHomeFeedList(
        city_id: String
    ): LiveData<Resource<HomeResponse>> {
        return homeRepository.loadStaticHomeFeed(city_id)
    }


}
