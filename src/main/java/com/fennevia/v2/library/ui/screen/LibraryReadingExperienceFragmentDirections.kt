package com.fennevia.v2.library.ui.screen

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.fennevia.R

/**
 * Navigation actions that start from the library reading page; each carries the arguments its
 * destination's Args read (LibraryFontBottomSheetArgs: title, subtitle, tagList, id;
 * HomeVideoPlayerFragmentArgs: title, subtitle, video_url).
 */
object LibraryReadingExperienceFragmentDirections {

    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionLibraryReadingExperienceFragmentToLibraryFontBottomSheet(
        title: String?,
        subtitle: String?,
        tagList: Array<String>?,
        attachmentId: String?
    ): NavDirections = Action(
        R.id.action_libraryReadingExperienceFragment_to_libraryFontBottomSheet,
        bundleOf("title" to title, "subtitle" to subtitle, "tagList" to tagList, "id" to attachmentId)
    )

    fun actionLibraryReadingExperienceFragmentToHomeVideoPlayerFragment2(
        title: String?,
        subtitle: String?,
        videoUrl: String?
    ): NavDirections = Action(
        R.id.action_libraryReadingExperienceFragment_to_homeVideoPlayerFragment2,
        bundleOf("title" to title, "subtitle" to subtitle, "video_url" to videoUrl)
    )
}
