/*
 * Watches the shared external image store and logs an analytics event each time a changed image
 * row looks like a screenshot. start registers a ContentObserver on the main looper for the
 * external images URI and its descendants. Each change callback queries the changed URI and
 * checks, ignoring case, for the word "screenshot", reading columns that depend on the API level.
 * stop unregisters the observer and clears the field so that start can register again.
 */
package com.fennevia.helper

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore

class ScreenshotDetector(
    private val context: Context?,
    val analyticsInstance: Analytics
) {
    private var contentObserver: ContentObserver? = null

    /**
     * From Android 10 (Q) the DATA file path column is deprecated, so the display name and
     * relative path columns are read instead.
     */
    private fun queryScreenshots(uri: Uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            queryRelativeDataColumn(uri)
        } else {
            queryDataColumn(uri)
        }
    }

    /**
     * Each row whose file path contains the word logs one event, so a change URI covering several
     * matching rows logs several times. Any exception is caught and dropped, including the one
     * thrown when a null path reaches contains.
     */
    private fun queryDataColumn(uri: Uri) {
        try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)

            context?.let { cxt ->
                cxt.contentResolver?.let { cr ->
                    val cursor = cr.query(uri, projection, null, null, null)
                    cursor?.use {
                        val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
                        while (it.moveToNext()) {
                            val path = it.getString(columnIndex)
                            if (path.contains("screenshot", true)) {
                                analyticsInstance.logEvent(
                                    "kundli_docViewer_screenshot", "app", null, "internal",
                                    null, null, null, null, null, null, null, null, null, null,
                                    true
                                )
                            }
                        }
                    }
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Matches on either the file name or its folder path. Unlike queryDataColumn, this has no
     * try/catch, so query exceptions propagate into onChange.
     */
    private fun queryRelativeDataColumn(uri: Uri) {
        val projection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.RELATIVE_PATH
        )

        context?.let { cxt ->
            cxt.contentResolver?.let { cr ->
                cr.query(uri, projection, null, null, null)?.use {
                    val relativePathColumn =
                        it.getColumnIndex(MediaStore.Images.Media.RELATIVE_PATH)
                    val displayNameColumn =
                        it.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)
                    while (it.moveToNext()) {
                        val name = it.getString(displayNameColumn).orEmpty()
                        val relativePath = it.getString(relativePathColumn).orEmpty()
                        // The non-short-circuit "or" evaluates both sides. A null column is
                        // read as an empty string, so it never matches.
                        if (name.contains("screenshot", true) or
                            relativePath.contains("screenshot", true)
                        ) {
                            analyticsInstance.logEvent(
                                "kundli_docViewer_screenshot", "app", null, "internal",
                                null, null, null, null, null, null, null, null, null, null,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    private fun registerObserver(contentResolver: ContentResolver): ContentObserver {
        // The main-looper handler makes onChange, and so the cursor queries, run on the main
        // thread.
        val handler = Handler(Looper.getMainLooper())

        val observer: ContentObserver = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                super.onChange(selfChange, uri)
                // Callbacks that arrive without a URI are skipped.
                uri?.let {
                    queryScreenshots(it)
                }
            }
        }
        // With notifyForDescendants set to true, changes to single image URIs under the collection
        // also trigger the observer, not only changes to the collection URI itself.
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            observer
        )
        return observer
    }

    fun start() {
        // A call made while an observer is registered does nothing. With a null context or
        // resolver the field stays null, and a later call tries again.
        if (contentObserver == null) {
            contentObserver = context?.contentResolver?.let {
                registerObserver(it)
            }
        }
    }

    fun stop() {
        // When no observer is registered this only clears the field.
        contentObserver?.let {
            context?.contentResolver?.unregisterContentObserver(it)
        }
        contentObserver = null
    }
}
