package com.fennevia.v2.greetingscard.viewModel

import androidx.lifecycle.ViewModel
import fn.AvatarRepository

class GreetingCardsViewModel(private val repo: AvatarRepository) :
    ViewModel() {

    /**
     * The config string is passed as the one-item list the repository takes, which then loads it
     * as a GreetingCards request.
     */
    fun loadGreetingCards(config: String) =
        repo.request(
            AvatarRepository.RequestType.GreetingCards,
            listOf(config)
        )

}
