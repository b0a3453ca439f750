package io

import analytics4.AnalyticsTracker
import analytics4.EventAction
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Sends analytics events for the books screen.
 */
class BooksTracker(
    private val tracker: AnalyticsTracker,
) {
    fun trackBackClick(
        currentScreen: String,
        bookId: String,
        bookTitle: String,
    ) {
        tracker.trackWidget(
            screen = ScreenName.BOOKS,
            widget = Widget.BACK,
            action = Action.CLICK,
            properties =
                buildMap {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Button")
                    put(EventProperty.ELEMENT_NAME, "Back")
                    put(EventProperty.SECTION_NAME, "Header")
                    // The back button sits in the header, so its section position is always "0".
                    put(EventProperty.SECTION_POSITION, "0")
                    put(EventProperty.CURRENT_SCREEN, currentScreen)
                    // A blank id or title is sent as "NA", so the book details key is always
                    // present.
                    put(EventProperty.BOOK_DETAILS, buildBookDetails(bookId, bookTitle))
                },
        )
    }

    /** Back from the chapter list: the same event as the books screen's back button. */
    fun trackBackClicked(
        bookId: String,
        bookTitle: String,
    ) = trackBackClick(CHAPTERS_SCREEN, bookId, bookTitle)

    /** The chapter list has loaded; the load time runs from when the screen opened. */
    fun trackChapterListViewed(
        bookId: String,
        bookTitle: String?,
        openedAtMillis: Long,
    ) {
        tracker.trackWidget(
            screen = ScreenName.BOOKS,
            widget = Widget.PAGE,
            action = Action.ENTRY,
            properties =
                buildMap {
                    put(EventProperty.CURRENT_SCREEN, CHAPTERS_SCREEN)
                    put(EventProperty.BOOK_DETAILS, buildBookDetails(bookId, bookTitle.orEmpty()))
                    put(EventProperty.PAGE_LOAD_TIME_MS, (System.currentTimeMillis() - openedAtMillis).toString())
                },
        )
    }

    /** A chapter card came into view, once per position. */
    fun trackChapterImpression(
        bookId: String,
        bookTitle: String,
        position: Int,
    ) {
        tracker.trackWidget(
            screen = ScreenName.BOOKS,
            widget = Widget.CARD,
            action = Action.IMPRESSION,
            properties =
                buildMap {
                    put(EventProperty.CURRENT_SCREEN, CHAPTERS_SCREEN)
                    put(EventProperty.ELEMENT_POSITION, position.toString())
                    put(EventProperty.BOOK_DETAILS, buildBookDetails(bookId, bookTitle))
                },
        )
    }

    /** A chapter card was tapped. */
    fun trackChapterClicked(
        bookId: String,
        bookTitle: String,
        chapterTitle: String,
    ) {
        tracker.trackWidget(
            screen = ScreenName.BOOKS,
            widget = Widget.CARD,
            action = Action.CLICK,
            properties =
                buildMap {
                    put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
                    put(EventProperty.ELEMENT_NAME, chapterTitle)
                    put(EventProperty.CURRENT_SCREEN, CHAPTERS_SCREEN)
                    put(EventProperty.BOOK_DETAILS, buildBookDetails(bookId, bookTitle))
                },
        )
    }

    companion object {
        /** Current-screen value sent by the chapter list's events. */
        const val CHAPTERS_SCREEN = "book_chapters"

        /**
         * Builds the book details JSON, using "NA" for a blank id or title.
         *
         * @param bookId Book ID
         * @param bookTitle Book title
         * @return JSON string with book details
         */
        @JvmStatic
        fun buildBookDetails(
            bookId: String,
            bookTitle: String,
        ): String =
            buildJsonObject {
                // Checking with isBlank means a title made only of spaces also becomes "NA", for
                // example {"id":"42","title":"NA"}.
                put("id", if (bookId.isBlank()) "NA" else bookId)
                put("title", if (bookTitle.isBlank()) "NA" else bookTitle)
            }.toString()
    }
}
