package com.fennevia.v2.uicomponents

/**
 * Argument keys for the PDF view fragment.
 */
private const val PDF_URL = "pdfUrl"
private const val SOURCE = "source"
private const val TITLE = "title"
