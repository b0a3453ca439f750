package extensions

/**
 * The file name a downloaded document is kept under in filesDir: the last path segment of its url
 * or attachment id, without a query, so one document always maps to one cached file.
 */
fun String.toFileName(): String = substringBefore('?').substringAfterLast('/')
