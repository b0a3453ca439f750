package com.fennevia.v2.templetools.ui

import java.util.concurrent.Callable

/** Queues the download of the sheet's prayer tutorial video ([downloadVideoInBackground]). */
class DownloadVideoTask(
    private val videoUrl: String?,
    private val sheet: TempleToolsBottomSheet
) : Callable<Unit> {
    override fun call() = sheet.downloadVideoInBackground(videoUrl)
}
