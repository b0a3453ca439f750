package com.fennevia.v2.socialNew.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity
import com.fennevia.v2.socialNew.data.repository.SocialCommunityProfileRepo
import network.Resource

/**
 * Shared (activity-scoped) state of the community screens: the community profile, whether the
 * user is subscribed, and the message edited on the comments screen with its position in the
 * messages list.
 */
class SocialProfileCommunityViewModel(private val socialCommunityProfileRepo: SocialCommunityProfileRepo) : ViewModel() {

    val message = MutableLiveData<SocialMessagesChildEntity?>()

    var postPosition: Int? = null
        private set

    fun setPostPosition(position: Int) {
        postPosition = position
    }

    @get:JvmName("getSubscribed")
    var isSubscribed: Boolean? = null
        private set

    fun setSubscribed(subscribed: Boolean) {
        isSubscribed = subscribed
    }

    fun isSubscribed(): Boolean = isSubscribed == true

    fun getCommunityProfile(communityId: String): LiveData<Resource<SocialGetCommunityModel>> =
        socialCommunityProfileRepo.getCommunityProfile(communityId)
}
