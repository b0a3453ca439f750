/*
 * Builds NavDirections for the library list's three outgoing actions. Each is a private Action
 * pairing a navigation action id with a Bundle that bundleOf makes from the given values. Every
 * parameter is nullable, and a null value is put into the Bundle as null rather than left out, so
 * destinations find each key present.
 */
package com.fennevia.v2.library.ui.screen

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.fennevia.R

/**
 * Navigation actions that start from the library list; each carries the arguments its
 * destination's Args read (PDFViewFragmentArgs: id; LibraryReadingExperienceFragmentArgs: id,
 * source, tagName, tagDescription, positionV, positionH, positionTab, format;
 * HomeVideoPlayerFragmentArgs: title, subtitle, video_url).
 */
object LibraryTabListingFragmentDirections {

    /**
     * Holds the Bundle built once in the factory, so repeated reads of arguments return that same
     * Bundle instance.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionLibraryTabListingFragmentToPDFViewFragment(id: String?): NavDirections =
        Action(R.id.action_libraryTabListingFragment_to_PDFViewFragment, bundleOf("id" to id))

    /**
     * The three position values travel as strings, not ints.
     */
    fun libraryTabListingPageToLibraryReadingExperienceFragment(
        id: String?,
        source: String?,
        tagName: String?,
        tagDescription: String?,
        positionV: String?,
        positionH: String?,
        positionTab: String?,
        format: String?
    ): NavDirections = Action(
        R.id.libraryTabListingPageToLibraryReadingExperienceFragment,
        bundleOf(
            "id" to id, "source" to source, "tagName" to tagName, "tagDescription" to tagDescription,
            "positionV" to positionV, "positionH" to positionH, "positionTab" to positionTab, "format" to format
        )
    )

    fun actionLibraryTabListingToHomeVideoPlayerFragment2(
        title: String?,
        subtitle: String?,
        videoUrl: String?
    ): NavDirections = Action(
        R.id.action_libraryTabListing_to_homeVideoPlayerFragment2,
        bundleOf("title" to title, "subtitle" to subtitle, "video_url" to videoUrl)
    )
}
