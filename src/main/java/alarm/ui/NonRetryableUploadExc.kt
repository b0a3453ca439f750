package alarm.ui

/** The server refused a saved song for good (a 4xx answer), so saving it again would fail the same way. */
class NonRetryableUploadExc(message: String) : Exception(message)
