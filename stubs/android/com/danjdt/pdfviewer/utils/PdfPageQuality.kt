// Stand-in for danjdt's android-pdfviewer (com.danjdt.pdfviewer; the registry serves it under no name asked):
// the page render qualities, each the width in pixels a page is rendered at.
package com.danjdt.pdfviewer.utils

enum class PdfPageQuality(val value: Int) {
    QUALITY_720(720),
    QUALITY_1080(1080),
    QUALITY_1440(1440),
}
