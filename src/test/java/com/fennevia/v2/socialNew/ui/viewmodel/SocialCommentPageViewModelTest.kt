/*
 * Checks that when the post-comment use case throws an IOException, SocialCommentPageViewModel
 * publishes one null to its liv LiveData instead of letting the failure escape. The view model
 * gets one hand-written use case and proxies for the other four. An observer records every value
 * liv emits, and idling the main looper lets the posted work finish before the list is compared.
 */
package com.fennevia.v2.socialNew.ui.viewmodel

import android.os.Looper
import androidx.lifecycle.LiveData
import com.fennevia.v2.socialNew.data.model.PostCommentRequestBody
import com.fennevia.v2.socialNew.data.model.PostCommentResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentRelationResponse
import com.fennevia.v2.socialNew.domain.usecase.SocialCommentUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialJoinCommunityUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialMessagesUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialPostCommentUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialReactionUseCase
import com.google.gson.JsonObject
import java.io.IOException
import java.lang.reflect.Proxy
import network.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** The comment page's view model as SocialCommentFragment uses it: what a post hands to the observed liv. */
@RunWith(RobolectricTestRunner::class)
class SocialCommentPageViewModelTest {
    /**
     * Builds a dynamic proxy for interface T whose every call throws. A dependency the test
     * expects to stay untouched then fails loudly if it is used. Proxy works only for interfaces,
     * so T must be one.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("not used: ${method.name}") } as T

    /** A post whose call fails (no connection) reaches the screen as a not-successful (null) result. */
    @Test
    fun aFailedPostIsHandedToTheScreen() {
        val postUseCase = object : SocialPostCommentUseCase {
            // Throwing here, rather than returning an error Response, makes the network failure
            // reach the view model as an exception.
            override suspend fun postComment(communityID: String, messageID: String, commentData: PostCommentRequestBody): Response<PostCommentResponse> =
                throw IOException("no connection")
            override fun getMessageComment(communityID: String, messageID: String, hideDialogBox: Boolean): LiveData<Resource<SocialCommentRelationResponse>> =
                error("not used")
            override suspend fun deleteComment(postCommentID: String): Response<JsonObject?> = error("not used")
        }
        val viewModel = SocialCommentPageViewModel(
            unused<SocialCommentUseCase>(), postUseCase, unused<SocialReactionUseCase>(),
            unused<SocialJoinCommunityUseCase>(), unused<SocialMessagesUseCase>()
        )
        val results = mutableListOf<Response<PostCommentResponse>?>()
        // observeForever needs no lifecycle owner. Each emission is appended, so the list records
        // both how many values arrived and their order.
        viewModel.liv.observeForever { results.add(it) }

        viewModel.postComment("community", "message", PostCommentRequestBody("Jai Shri Ram", "Asha", "u1"))
        // Runs the pending main-looper tasks so the value set on liv is delivered before the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<Response<PostCommentResponse>?>(null), results)
    }
}
