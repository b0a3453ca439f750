package download

/**
 * A screen's download of one file: whether it is running, its progress (0-100), the saved file's
 * path once there is one, and [startDownload] (url, file name) that starts it.
 */
open class DownloadState(
    val isDownloading: Boolean,
    val progress: Int,
    val filePath: String?,
    val startDownload: (String, String) -> Unit,
)
