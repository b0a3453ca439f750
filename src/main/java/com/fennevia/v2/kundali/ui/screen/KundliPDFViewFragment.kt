package com.fennevia.v2.kundali.ui.screen

/**
 * Bundle key for the launch source passed to this screen.
 */
private const val SOURCE = "source"
private const val PDF_URL = "pdfUrl"
