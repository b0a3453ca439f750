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

    companion object {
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
