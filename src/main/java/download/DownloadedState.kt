package download

/** A download that has finished: the file is saved at [filePath]. */
class DownloadedState(filePath: String) : DownloadState(false, 100, filePath, { _, _ -> })
