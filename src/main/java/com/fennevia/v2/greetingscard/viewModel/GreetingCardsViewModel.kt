package com.fennevia.v2.greetingscard.viewModel

import androidx.datastore.preferences.protobuf.j1_2
import androidx.lifecycle.ViewModel
import repository.AvatarRepository

class GreetingCardsViewModel(private val repo: AvatarRepository) :
    ViewModel() {

    /**
     * The config string is passed through j1_2.o before reaching the repository, which then loads
     * it as a GreetingCards request.
     */
    fun loadGreetingCards(config: String) =
        repo.load(
            AvatarRepository.RequestType.GreetingCards,
            j1_2.o(config)
        )

}
