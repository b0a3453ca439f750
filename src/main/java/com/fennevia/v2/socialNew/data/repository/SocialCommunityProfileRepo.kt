/*
 * Reads a community profile by tag, delivered as LiveData wrapped in a Resource.
 */
package com.fennevia.v2.socialNew.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel
import network.Resource

interface SocialCommunityProfileRepo {
    fun getCommunityProfile(tag: String): LiveData<Resource<SocialGetCommunityModel>>
}
