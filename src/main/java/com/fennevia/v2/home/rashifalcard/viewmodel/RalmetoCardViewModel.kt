/*
 * Exposes the avatar repository's RalmetoData request as LiveData for a home card, with the
 * repository resolved lazily through Koin on first use.
 */
package com.fennevia.v2.home.rashifalcard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import fn.AvatarRepository
import network.Resource
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RalmetoCardViewModel : ViewModel(), KoinComponent {

    val repo: AvatarRepository by inject()

    fun getRalmetoData(
    ): LiveData<Resource<Any?>> {
        return repo.fetchData(AvatarRepository.RequestType.RalmetoData)
    }
}
